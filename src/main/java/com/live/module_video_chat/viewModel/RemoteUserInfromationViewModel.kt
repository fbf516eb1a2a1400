/*
 * Holds the remote broadcaster shown on the call screen as a data-binding observable, plus a
 * command that posts the hang-up text as a toast.
 */
package com.live.module_video_chat.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import com.live.base.base.BaseApp
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.module_video_chat.BR
import com.live.module_video_chat.R

class RemoteUserInfromationViewModel(application: Application) : BaseViewModel(application) {
    val broadcasterState = BroadcasterState()

    val command = Command()

    inner class Command() {

        val onEnCall: () -> Unit = {
            toastString.setValue(BaseApp.INSTANCE.getString(R.string.video_hang_up))
        }
    }

    inner class BroadcasterState() : BaseObservable() {
        var broadcaster: Broadcaster? = null
            set(value) {
                field = value
                // Fires BR.broadcaster on every assignment, including null, so bound views rebind
                // to the new broadcaster.
                notifyPropertyChanged(BR.broadcaster)
            }
    }
}
