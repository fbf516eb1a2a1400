/*
 * Exposes a bindable phone number and a handler that leaves this screen for the phone route in
 * bind mode.
 */
package com.live.module_mine.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.utils.ActivityStackManager
import com.live.module_mine.BR

class PhoneNumberViewModel(application: Application) : BaseViewModel(application) {
    val observable = PhoneObservable()

    inner class PhoneObservable : BaseObservable() {
        private var phoneNumber = ""

        fun getPhoneNumber(): String {
            return phoneNumber
        }

        fun setPhoneNumber(phoneNumber: String) {
            this.phoneNumber = phoneNumber
            notifyPropertyChanged(BR.phoneNumber)
        }
    }

    /**
     * The route is requested before the current activity is finished, so this screen closes only
     * after the phone screen has been asked for.
     */
    val gotoChangeNumber: () -> Unit = {
        ARouter.getInstance().build("/login/phone").withString("type", "bind").navigation()
        ActivityStackManager.getInstance().finishCurrent()
    }
}
