/*
 * View model exposing profile text fields through a data-binding observable; each setter fires its
 * own BR id, so only views bound to that field rebind.
 */
package com.live.module_message.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import com.live.base.base.BaseViewModel
import com.live.module_message.BR

/**
 * 编辑资料
 */
class MessageProfileViewModel(application: Application) : BaseViewModel(application) {


    val state = ProfileState()


    /**
     * 编辑资料 State
     */
    inner class ProfileState : BaseObservable() {


        // Starts empty; assigning fires BR.name even when the value is unchanged.
        var name = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.name)
            }

        var email = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.email)
            }

        var bio = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.bio)
            }

        var city = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.city)
            }

        // Fixed at 1, read-only and never notified, so bound views only ever see this value.
        val gender: Int = 1

    }
}
