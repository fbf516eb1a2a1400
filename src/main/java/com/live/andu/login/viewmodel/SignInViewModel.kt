/*
 * Drives phone-and-password sign-in. loadCountryCodes fetches dialling codes through SignModel and
 * selects the first one, which fills both the bound areaCode and the privately set countryCode.
 * The view writes phone and password directly. Command.signIn checks them in order, stops at the
 * first failure with an errorMessage, and otherwise raises the loading flag and calls userLogin.
 * On success it saves the ApiKeyResult and navigates home. A ServerException with code 20 sets
 * isResetRequired, and only that flag lets changePassword navigate.
 */
package com.live.andu.login.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.bean.ApiKeyResult
import com.live.andu.login.bean.CountryCode
import com.live.andu.login.model.SignModel
import com.live.andu.login.util.LoginUtils
import com.live.andu.login.util.PhoneNumberValidator
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.base.net.exception.ServerException
import com.ralberen.expanding.isNotNullOrEmpty

class SignInViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until the fetch succeeds; selectCountryCode does nothing while it is null.
     */
    var countryCodes: List<CountryCode>? = null
    var countryCode: String = ""
        private set

    val command = Command()
    val observableState = SignInObservable()
    val liveDatas = LiveDatas()

    val mModel by lazy { SignModel() }
    var phone: String = ""
    var password: String = ""
    var isResetRequired = false

    /** The base view model's loading-dialog flag (BaseActivity shows the dialog while it is true). */
    private fun loadingLiveData() = showDialog

    fun loadCountryCodes() {
        mModel.getCountryCode(object : BaseObserver<List<CountryCode>>() {
            override fun onNext(t: List<CountryCode>) {
                countryCodes = t
                if (countryCodes.isNotNullOrEmpty()) {
                    selectCountryCode(0)
                }
            }
        })
    }

    /**
     * Index is not range-checked, so an index outside the list throws. A null code becomes an
     * empty string, which attemptSignIn then rejects.
     */
    fun selectCountryCode(index: Int) {
        countryCodes?.let { codeList ->
            observableState.areaCode = codeList[index].code ?: ""
            countryCode = codeList[index].code ?: ""
        }
    }

    inner class Command {
        val signIn: () -> Unit = { attemptSignIn() }

        private fun attemptSignIn() {

            // An empty code, an empty phone and a failed number check all show the same
            // unable-to-number message.
            if (countryCode.isEmpty()) {
                observableState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            if (phone.isEmpty()) {
                observableState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            if (!PhoneNumberValidator.Companion.getInstance().isMobileNumber(countryCode, phone)) {
                observableState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            // A password shorter than six characters, for example five, is rejected before any
            // request is made.
            if (password.isEmpty() || password.length < 6) {
                observableState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_password) ?: ""
                return
            }

            // Each callback clears this flag first, so the dialog closes on both success and
            // failure.
            loadingLiveData().value = true
            mModel.userLogin(phone, password, countryCode, object : BaseObserver<ApiKeyResult>() {
                override fun onNext(t: ApiKeyResult) {
                    loadingLiveData().value = false
                    LoginUtils.saveApiKeyResult(t)
                    ARouter.getInstance().build("/main/home").navigation()
                }

                override fun onError(e: Throwable) {
                    loadingLiveData().value = false
                    // A null message sets the error text to an empty string.
                    observableState.errorMessage = e.message ?: ""

                    // server code 20 unlocks the change-password route
                    if (e is ServerException) {
                       val exception = e
                        if (exception.code == 20) {
                            isResetRequired = true
                        }
                    }
                }

            })

        }

        /**
         * Does nothing until a failed sign-in has set isResetRequired; this class never resets it
         * to false.
         */
        val changePassword: () -> Unit = {
            if (isResetRequired) {
                ARouter.getInstance().build("/login/phone").withString("type", "changePassword").navigation()
            }
        }

        /**
         * Sets an empty string, so observers receive an event whose payload carries no data.
         */
        val chooseAreaCode: () -> Unit = { liveDatas.chooseAreaCode.value = "" }
    }

    /**
     * Each setter calls notifyPropertyChanged on every assignment, even when the value is
     * unchanged, so bound views refresh.
     */
    inner class SignInObservable : BaseObservable() {
        var areaCode: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.areaCode)
            }

        var errorMessage: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.errorMessage)
            }
    }


    inner class LiveDatas {
        val chooseAreaCode by lazy { MutableLiveData<String>() }
    }

}
