/*
 * Drives the phone sign-up, phone binding, password change and email code-login screens from one
 * view model, with the string `type` picking which branch each command takes. Text typed into the
 * bound `UiState` is copied by its setters into the outer fields, and the `Command` lambdas read
 * those outer fields when they validate input and call `SignModel`. The expected order is: pick an
 * area code, send a code, verify it, then register or change the password. Every failure is
 * written to `uiState.errorMessage`, which notifies the layout. Most requests set `loading` to
 * true before they start and back to false in both callbacks.
 */
package com.live.andu.login.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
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
import com.live.base.utils.Utils
import com.ralberen.expanding.CollectionUtils
import com.ralberen.expanding.isNotEmpty

/**
 * Holds the flow state for the sign-up, bind and change-password pages; each page works only with
 * the fields that its own `type` uses.
 */
class SignUpViewModel(application: Application) : BaseViewModel(application) {
    val uiState = UiState()
    val command = Command()
    val liveDatas = LiveDatas()

    val model: SignModel by lazy {
        SignModel()
    }

    /**
     * Filled only through `selectCountry`. `sendMsm2` rejects the request while this is still
     * empty.
     */
    var areaCode = ""
    var email = ""
    var phone = ""
    var verifyCode = ""
    var password = ""
    /**
     * Only the `UiState.email` setter updates this. Setting the outer `email` directly leaves the
     * flag stale.
     */
    var emailValid = false
    /**
     * Compared against "email", "register", "bind" and "changePassword". Any other value,
     * including the initial empty string, goes down the phone branch of `sendMsmCallback` and does
     * nothing in `registerCallback` or `navigateNext`.
     */
    var type = ""

    var countryCodes: List<CountryCode>? = null

    /**
     * The base view model's loading-dialog flag (BaseActivity shows the dialog while it is true).
     */
    val loading get() = showDialog

    /**
     * The server's message from the last code sent or phone bound.
     */
    val resultData by lazy { MutableLiveData<String>() }

    /**
     * email login
     */
    private fun emailLogin2(email: String, verify: String) {
        // Set before the request starts; both `onNext` and `onError` clear it, so the dialog
        // closes whatever the outcome.
        loading.value = true
        model.emailLogin(email, verify, object : BaseObserver<ApiKeyResult>(loading) {
            override fun onNext(t: ApiKeyResult) {
                this@SignUpViewModel.loading.value = false
                // The key result is saved before navigating to home, so the home screen starts
                // with it already stored.
                LoginUtils.saveApiKeyResult(t)
                // 跳转到app主界面
                ARouter.getInstance().build("/main/home").navigation()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                this@SignUpViewModel.loading.value = false
                // When the throwable has no message, calling `toString` on the null gives the text
                // "null". The phone handlers below fall back to an empty string instead.
                uiState.errorMessage = e.message.toString()
            }
        })
    }

    /**
     * 发送邮箱验证码
     */
    private fun sendEmail2(emailAddress: String) {
        loading.value = true
        model.sendEmail(emailAddress, type, object : BaseObserver<String>(loading) {
            override fun onError(e: Throwable) {
                super.onError(e)
                this@SignUpViewModel.loading.value = false
                uiState.errorMessage = e.message.toString()
            }

            override fun onNext(t: String) {
                this@SignUpViewModel.loading.value = false
                // Published before navigating, so observers get the server message while the code
                // page opens.
                resultData.value = t
                // Passes the address and `type` to the code page, so that page can repeat the
                // email flow.
                ARouter.getInstance()
                        .build("/login/msm_code")
                        .withString("emailAddress", emailAddress)
                        .withString("type", type)
                        .navigation()
            }
        })
    }

    /**
     * 传入了合法的邮箱才继续
     */
    private fun sendEmailIfValid() {
        // Both checks are needed: `emailValid` reflects the last value set through
        // `UiState.email`, and an empty address fails the first check whatever the flag says.
        if (email.isNotEmpty() && emailValid) {
            sendEmail2(email)
        } else {
            uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_email) ?: ""
        }
    }

    fun loadCountryCodes() {
        // Only `onNext` is overridden here, and `countryCodes` is assigned only on success, so
        // after a failed load it keeps its previous value (null at first) and no area code is
        // chosen.
        model.getCountryCode(object : BaseObserver<List<CountryCode>>() {
            override fun onNext(t: List<CountryCode>) {
                countryCodes = t
                // Picks the first entry as the default area code. With an empty list nothing is
                // selected and `areaCode` stays "".
                if (CollectionUtils.isNotEmpty(countryCodes)) {
                    selectCountry(0)
                }
            }
        })
    }

    /**
     * `position` must be within the list bounds, or indexing throws. While `countryCodes` is null
     * the call does nothing.
     */
    fun selectCountry(position: Int) {
        countryCodes?.let {
            // The bound copy updates the screen; the outer copy on the next line is what the
            // requests send.
            uiState.areaCode = it[position].code ?: ""
            areaCode = it[position].code ?: ""
        }
    }

    inner class LiveDatas {
        // Choose the area code
        val chooseAreaCodeLiveData by lazy {
            // Only the fact that a value arrives matters; the chooser callback always posts "" to
            // make the observer open the area-code picker.
            MutableLiveData<String>()
        }
    }

    inner class UiState : BaseObservable() {

        /**
         * Error message
         */
        @get:Bindable
        var errorMessage = ""
            set(errorMessage) {
                field = errorMessage
                notifyPropertyChanged(BR.errorMessage)
            }

        @get:Bindable
        var areaCode = ""
            set(areaCode) {
                field = areaCode
                notifyPropertyChanged(BR.areaCode)
            }

        /**
         * register page email
         */
        var email = ""
            set(email) {
                // Validity is worked out from the new text before it is stored, so
                // `sendEmailIfValid` always sees the flag that matches the outer `email`.
                emailValid = Utils.isEmail(email)
                field = email
                this@SignUpViewModel.email = email
            }

        /**
         * register page phone number
         */
        var phone = ""
            set(phone) {
                field = phone
                // No validation happens here; `sendMsm2` checks the area code and the number when
                // a code is requested.
                this@SignUpViewModel.phone = phone
            }

        /**
         * Verification code from the code page; updates whether the next button is available
         */
        var verifyCode = ""
            set(verifyCode) {
                field = verifyCode
                this@SignUpViewModel.verifyCode = verifyCode
                // Any non-empty code enables the next button, but `verify2` accepts exactly six
                // characters. For example, "123" enables the button, and pressing it then shows
                // the code error.
                isPasswordValid = this@SignUpViewModel.verifyCode.isNotEmpty()
            }

        /**
         * Whether the next button is available
         */
        @get:Bindable
        var isPasswordValid = false
            set(passwordValid) {
                field = passwordValid
                // Data binding drops the "is" prefix of the boolean property, so the generated id
                // is `BR.passwordValid`.
                notifyPropertyChanged(BR.passwordValid)
            }

        /**
         * Whether the user agreement is checked
         */
        @get:Bindable
        var isAgreementChecked = false
            set(agreementChecked) {
                // The field is always stored; only the binding notification is skipped when `type`
                // is "email", so a bound view keeps showing its old state until something else
                // refreshes it.
                field = agreementChecked
                // Not notified for the email type
                if (type != "email") {
                    notifyPropertyChanged(BR.agreementChecked)
                }
            }
    }

    /**
     * 点击发送验证码之后的操作：注册、绑定手机和修改密码
     */
    inner class Command {
        // next step command
        val sendMsmCallback = {
            if (type == "email") {
                // 邮箱注册
                sendEmailIfValid()
            } else {
                // `true` makes the send open the code-entry page once the server accepts it.
                sendMsm2(true)
            }
        }

        // Re-send the command
        val sendMsm2Callback = {
            // Resending resets the agreement state
            uiState.isAgreementChecked = false
            sendMsm2(false)
        }

        // Check the code and call the next button command
        val verifyCallback = {
            if (type == "email") {
                // Uses the outer `email` and `verifyCode`, which the `UiState` setters keep in
                // step with the inputs.
                emailLogin2(email, verifyCode)  // 验证邮箱
            } else {
                // The phone path checks the code on the server first; `navigateNext` then decides
                // where to go.
                verify2()
            }
        }

        // 完成注册，重置密码，跳转到对应的界面
        val registerCallback = {
            when (type) {
                "register" -> register2()
                "changePassword" -> changePassword2()
            }
        }

        // Choose the command of the area code
        val chooseAreaCodeCallback = {
            liveDatas.chooseAreaCodeLiveData.value = ""
        }

        /**
         * Send Verification Code
         *
         * @param navigate Whether to navigate to enter the verification code interface
         */
        private fun sendMsm2(navigate: Boolean) {
            // The three checks below are tried in order, and each one shows the same message:
            // empty area code, empty number, then a number the validator rejects for that area
            // code.
            if (areaCode.isEmpty()) {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            if (phone.isEmpty()) {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            if (!PhoneNumberValidator.getInstance().isMobileNumber(areaCode, phone)) {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_unable_to_number) ?: ""
                return
            }

            // Unlike the other requests, this one never touches `loading`, so no dialog is shown
            // while the code is sent.
            model.sendMsm(areaCode, phone, type, object : BaseObserver<String>() {
                override fun onError(e: Throwable) {
                    uiState.errorMessage = e.message ?: ""
                }

                override fun onNext(t: String) {
                    // When resending (`navigate` false), only `resultData` is updated and the user
                    // stays on the current page.
                    resultData.value = t
                    if (navigate) {
                        ARouter.getInstance()
                                .build("/login/msm_code")
                                .withString("phone_number", phone)
                                .withString("area_code", areaCode)
                                .withString("type", type)
                                .navigation()
                    }
                }

            })
        }

        /**
         * Goes to the next step according to the type:
         * register and changePassword open the set password page, bind binds the phone number
         */
        private fun navigateNext() {
            // A `type` outside the three cases below leaves the user where they are.
            when (type) {
                "register" -> {
                    ARouter.getInstance()
                            .build("/login/set_password")
                            .withString("phone_number", phone)
                            .withString("area_code", areaCode)
                            .withString("type", type)
                            .navigation()
                }
                "bind" -> {
                    // Binding needs no password, so it calls the server right away instead of
                    // opening the set-password page.
                    bindPhone2()
                }
                "changePassword" -> {
                    ARouter.getInstance()
                            .build("/login/set_password")
                            .withString("phone_number", phone)
                            .withString("area_code", areaCode)
                            .withString("type", type)
                            .navigation()
                }
            }
        }

        /**
         *  Check the Verification Code
         */
        private fun verify2() {
            // Only a code of exactly six characters reaches the server. For example, "12345" and
            // "1234567" both show `login_sign_up_err_code`; the empty check is already covered by
            // the length test.
            if (verifyCode.isNotEmpty() && verifyCode.length == 6) {
                loading.value = true
                model.verify(areaCode, phone, verifyCode, object : BaseObserver<String>() {
                    override fun onError(e: Throwable) {
                        this@SignUpViewModel.loading.value = false
                        uiState.errorMessage = e.message ?: ""
                    }

                    override fun onNext(t: String) {
                        this@SignUpViewModel.loading.value = false
                        navigateNext()
                    }
                })
            } else {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_code) ?: ""
            }
        }

        /**
         * Registers with the phone number and password
         */
        private fun register2() {
            // The password needs at least six characters. For example, "abcde" shows the password
            // error and "abcdef" is sent.
            if (password.isNotEmpty() && password.length >= 6) {
                loading.value = true
                model.register(areaCode, phone, password, object : BaseObserver<ApiKeyResult>() {

                    override fun onNext(t: ApiKeyResult) {
                        this@SignUpViewModel.loading.value = false

                        // The key result is stored before the profile page opens, as in the email
                        // login.
                        LoginUtils.saveApiKeyResult(t)
                        // After registering, open the profile page
                        ARouter.getInstance().build("/Mine/profile1").navigation()
                    }

                    override fun onError(e: Throwable) {
                        this@SignUpViewModel.loading.value = false
                        uiState.errorMessage = e.message ?: ""
                    }
                })
            } else {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_password) ?: ""
            }
        }

        /**
         * Resets the password
         */
        private fun changePassword2() {
            if (password.isNotEmpty() && password.length >= 6) {
                loading.value = true
                // `changePassword` takes the phone before the area code, the opposite order to
                // `register` and `verify`.
                model.changePassword(phone, areaCode, password, object : BaseObserver<ApiKeyResult>() {

                    override fun onNext(t: ApiKeyResult) {
                        this@SignUpViewModel.loading.value = false

                        LoginUtils.saveApiKeyResult(t)
                        // Passes `type` on, so the profile page can tell a password change from a
                        // bind.
                        ARouter.getInstance()
                                .build("/Mine/profile3")
                                .withString("type", type)
                                .navigation()
                    }

                    override fun onError(e: Throwable) {
                        this@SignUpViewModel.loading.value = false
                        uiState.errorMessage = e.message ?: ""
                    }
                })
            } else {
                uiState.errorMessage = getApplication<Application>().getString(R.string.login_sign_up_err_password) ?: ""
            }
        }

        /**
         * Called only from `navigateNext`, after the server has accepted the code for this phone
         * and area code.
         */
        private fun bindPhone2() {

            loading.value = true
            model.bindPhone(phone, areaCode, object : BaseObserver<String>() {
                override fun onError(e: Throwable) {
                    this@SignUpViewModel.loading.value = false
                    uiState.errorMessage = e.message ?: ""
                }

                override fun onNext(t: String) {
                    this@SignUpViewModel.loading.value = false
                    // The server message is published before opening the same profile page that
                    // the change-password flow uses.
                    resultData.value = t
                    ARouter.getInstance().build("/Mine/profile3").withString("type", type).navigation()
                }
            })
        }
    }
}
