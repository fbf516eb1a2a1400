/*
 * Issues the login flow's network requests. Each method takes a Retrofit service from the shared
 * RetrofitManager, builds one request, composes RxHelper transformers onto it and subscribes the
 * caller's BaseObserver. Results and errors therefore reach the caller only through that observer.
 * The class keeps no state, so its methods may be called in any order, and each call starts its
 * own request when it subscribes. Calls that yield ApiKeyResult or the country list compose
 * successData, while calls that yield a String compose responseData.
 */
package com.live.andu.login.model

import com.live.andu.login.api.AccountApi
import com.live.andu.login.api.PhoneApi
import com.live.andu.login.bean.ApiKeyResult
import com.live.andu.login.bean.CountryCode
import com.live.base.api.ApiService
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper

import androidx.collection.ArrayMap

class SignModel {

    /**
     * Requests the dial-code list and hands it to the observer as List<CountryCode>, ready for a
     * picker.
     */
    fun getCountryCode(observer: BaseObserver<List<CountryCode>>) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .countryCodes
                .compose(RxHelper.successData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * Asks the server to email a code. The type argument is forwarded as given. Here
     * applySchedulers is composed before responseData, the opposite order to sendMsm.
     */
    fun sendEmail(email: String, type: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[PhoneApi::class.java].sendEmailCode(
                email,
                type)
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.responseData())
                .subscribe(observer)
    }

    /**
     * Requests an SMS code for the country code and number. The type argument is forwarded
     * unchanged.
     */
    fun sendMsm(countryCode: String, phoneNumber: String, type: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .sendSmsCode(
                countryCode,
                phoneNumber,
                type)
                .compose(RxHelper.responseData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * Submits a received SMS code together with its country code and number. The reply reaches the
     * observer as a String.
     */
    fun verify(countryCode: String, phoneNumber: String, code: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .verifyPhoneCode(
                countryCode,
                phoneNumber,
                code)
                .compose(RxHelper.responseData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * Email counterpart of verify, which sends only the address and the code.
     */
    fun verifyEmailCode(email: String, code: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .verifyEmailCode(
                        email,
                        code
                )
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.responseData())
                .subscribe(observer)
    }

    /**
     * The service receives number, password, the literal "phoneNumber" and then country code,
     * which is not the order of this method's own parameters.
     */
    fun userLogin(
            phoneNumber: String,
            password: String,
            countryCode: String,
            observer: BaseObserver<ApiKeyResult>
    ) {
        RetrofitManager.getInstance()[AccountApi::class.java]
                .phoneLogin(
                        phoneNumber,
                        password,
                        "phoneNumber",
                        countryCode)
                .compose(RxHelper.successData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * The service takes phoneNumber before countryCode, which is the reverse of this method's
     * parameter order.
     */
    fun register(
            countryCode: String,
            phoneNumber: String,
            password: String,
            observer: BaseObserver<ApiKeyResult>
    ) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .registerByPhone(
                        phoneNumber,
                        countryCode,
                        password)
                .compose(RxHelper.successData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)

    }

    /**
     * Sends number then country code, matching this method's order. The reply arrives as a String.
     */
    fun bindPhone(phoneNumber: String, countryCode: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[PhoneApi::class.java].bindPhone(phoneNumber, countryCode)
                .compose(RxHelper.responseData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * Unlike the other calls, this one goes through the shared ApiService's bindVisitor with a
     * string map instead of PhoneApi.
     */
    fun bindEmail(email: String, observer: BaseObserver<String>) {
        val params = ArrayMap<String, String>()
        params["type"] = "email"
        params["email"] = email
        RetrofitManager.getInstance().get(ApiService::class.java).bindVisitor(params)
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.responseData())
                .subscribe(observer)
    }

    /**
     * Sends number, country code and new password in that order, and delivers an ApiKeyResult like
     * the login calls.
     */
    fun changePassword(
            phoneNumber: String,
            countryCode: String,
            password: String,
            observer: BaseObserver<ApiKeyResult>
    ) {
        RetrofitManager.getInstance()[PhoneApi::class.java]
                .changePhonePassword(phoneNumber, countryCode, password)
                .compose(RxHelper.successData())
                .compose(RxHelper.applySchedulers())
                .subscribe(observer)
    }

    /**
     * Sends the literal "email" as the third argument, the way userLogin sends "phoneNumber".
     */
    fun emailLogin(email: String, code: String, observer: BaseObserver<ApiKeyResult>) {
        RetrofitManager.getInstance()[AccountApi::class.java]
                .emailLogin(email, code, "email")
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.successData())
                .subscribe(observer)
    }
}
