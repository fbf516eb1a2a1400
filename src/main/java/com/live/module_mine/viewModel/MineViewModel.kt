/*
 * Holds the broadcaster shown on the profile screen in a bindable observable; whoever owns this
 * view model must call setBroadcaster, since nothing here loads it.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.module_mine.BR

class MineViewModel(application: Application) : BaseViewModel(application) {
    val observable = MineObservable()

    inner class MineObservable : BaseObservable() {
        private var broadcaster: Broadcaster? = null

        fun getBroadcaster(): Broadcaster? {
            return broadcaster
        }

        fun setBroadcaster(broadcaster: Broadcaster?) {
            this.broadcaster = broadcaster
            // Null is stored as given. Notifying BR.broadcaster refreshes bindings that read the
            // broadcaster.
            notifyPropertyChanged(BR.broadcaster)
        }
    }
}
