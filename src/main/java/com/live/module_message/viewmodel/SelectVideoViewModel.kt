/*
 * Loads the media a user may pick for a message, and exposes an empty-state flag and a close
 * action for data binding. getData asks MessageHttpHelper for the list and passes a non-empty
 * result to the adapter. A failed request is shown as a toast.
 */
package com.live.module_message.viewmodel

import android.app.Application
import com.live.module_message.adapter.setData
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.live.base.base.BaseApp
import com.live.base.base.BaseViewModel
import com.live.base.utils.ActivityStackManager
import com.live.module_message.BR
import com.live.module_message.adapter.SelectVideoAdapter
import com.live.module_message.api.MessageHttpHelper
import com.ralberen.expanding.showToast

class SelectVideoViewModel(application: Application) : BaseViewModel(application) {

    val emptyState = ObservableVisibility()
    val command = Command()

    inner class ObservableVisibility : BaseObservable() {
        // Set to false once any videos are loaded
        @get:Bindable
        var visible = true
            set(value) {
                field = value
                // Notifying the generated BR id makes bound views re-read visible, so the layout
                // updates when the value changes.
                notifyPropertyChanged(BR.visible)
            }
    }

    inner class Command {
        /**
         * Used as a bound click action; it finishes the activity that ActivityStackManager holds
         * as current.
         */
        val tofinsh: () -> Unit = {
            ActivityStackManager.getInstance().finishCurrent()
        }
    }


    fun getData(uid: String, adapter: SelectVideoAdapter) {

        MessageHttpHelper.instance.getSelectableMedia(uid,
            result = { data ->
                if (data.data.size > 0) {
                    // Only a non-empty list gets here; an empty result changes neither the flag
                    // nor the adapter.
                    emptyState.visible = false
                    adapter.setData(data.data)
                }

            },
            throwable = {
                BaseApp.INSTANCE.showToast(it.message ?: it.toString())
            }
        )

    }

}
