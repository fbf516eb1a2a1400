/*
 * Backs a login entry screen. Command exposes click lambdas that either navigate through ARouter
 * to the phone, email, register, sign-in or web routes, or set a marker string on LoginView's
 * LiveData so the observing screen can react to a Facebook or Google choice. LoginView creates
 * each LiveData lazily on first access. LoginObservable is held privately but declares no bindable
 * properties.
 */
package com.live.andu.login.viewmodel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel(application) {
    private val loginObservable = LoginObservable()

    val command = Command()
    val loginView = LoginView()

    inner class Command {
        // Register and EMail share the /login/phone route and differ only in the type extra.
        val register: () -> Unit = { ARouter.getInstance().build("/login/phone").withString("type", "register").navigation() }

        val signIn: () -> Unit = { ARouter.getInstance().build("/login/phone_login").navigation() }

        // The view model does not start the third-party login itself; it only sets the LiveData
        // value, which must happen on the main thread because it uses value rather than postValue.
        val facebookLogin: () -> Unit = { loginView.toFacebookLogin.value = "face登录" }

        val googleLogin: () -> Unit = { loginView.toGoogleLogin.value = "google登录" }

        val EMail: () -> Unit = { ARouter.getInstance().build("/login/phone").withString("type", "email").navigation() }

        // The terms and privacy commands open the same /web/Web route, passing the page address in
        // the web_url extra.
        val termsCondition: () -> Unit = {
            val path = "https://www.docs-host.example/legal/Terms_and_Conditions.html"
            ARouter.getInstance().build("/web/Web").withString("web_url", path).navigation()
        }

        val privacyPolicy: () -> Unit = {
            val path = "https://www.docs-host.example/legal/Privacy_Policy.html"
            ARouter.getInstance().build("/web/Web").withString("web_url", path).navigation()

        }
    }

    inner class LoginObservable : BaseObservable()


    inner class LoginView {
        val toFacebookLogin by lazy { MutableLiveData<String>() }

        val toGoogleLogin by lazy { MutableLiveData<String>() }
    }
}
