/*
 * View model exposing one data-bound selection flag through state.
 */
package com.live.module_message.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import com.live.base.base.BaseViewModel
import com.live.module_message.BR

class FollowedViewModel(application: Application) : BaseViewModel(application) {


    val state = FollowedState()

    private val command = Command()

    inner class Command {

        private val toPicker = {
        }
    }

    inner class FollowedState : BaseObservable() {

        /**
         * The setter fires BR.selected, so bound views refresh on every assignment, even to the
         * current value.
         */
        var isSelected: Boolean = false
            set(value) {
                field=value
                notifyPropertyChanged(BR.selected)


            }
    }


}
