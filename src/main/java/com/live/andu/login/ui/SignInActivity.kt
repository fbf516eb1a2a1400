package com.live.andu.login.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.f.b
import com.galnenor.idialog.keyboard.KeyboardUtils
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.bean.CountryCode
import com.live.andu.login.signup.SignInBindingBase
import com.live.andu.login.viewmodel.SignInViewModel
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding

@Route(path = "/login/phone_login")
class SignInActivity : BaseActivity<SignInBindingBase, SignInViewModel>() {

    private var countryPicker: b<CountryCode>? = null

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.login_activity_sign_in

    override fun initVariableId() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        // Both fields drop the keyboard before the picker opens, so it is not covered.
        getViewModel()?.liveDatas?.chooseAreaCodeData?.observe(this, Observer {
            val loginPhone = findViewById<EditText>(R.id.login_et_phone)
            KeyboardUtils.hideKeyboard(loginPhone)
            val loginPassword = findViewById<EditText>(R.id.login_et_password)
            KeyboardUtils.hideKeyboard(loginPassword)
            showCountryPicker()
        })
    }

    override fun initStatusBar() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById<View>(R.id.login_cl))
    }

    override fun initData() {
        // Until the codes load, showCountryPicker returns early because countryCodes is null.
        getViewModel()?.loadCountryCodes()
    }

    /**
     * The picker is built once and reused. Every open passes the current list again, so reloaded
     * codes appear.
     */
    fun showCountryPicker() {
        val countryCodes = getViewModel()?.countryCodes ?: return
        if (countryPicker == null) {
            // Only the first index o1 selects a country; the other indexes are ignored.
            val decoded: b<CountryCode>? = com.bigkoo.pickerview.b.a(this, com.bigkoo.pickerview.d.d_2 { o1, o2, o3, v ->
                getViewModel()?.selectCountryCode(o1)
            })
                .f(getString(R.string.base_picker_cancel))
                .k(getString(R.string.base_picker_submit))
                .o(14)
                .g(14)
                .h(-7829368)
                .i(0, 1)
                .d(-0x1)
                .m(-0x1)
                .n(-0x1)
                .e(-0xffff01)
                .j(-0xffff01)
                .l(-0x1000000)
                .c(true)
                .b(false)
                .a()
            countryPicker = decoded
            // The !! relies on countryCodes having been non-null at the top of this method.
            decoded?.z(getViewModel()!!.countryCodes)
            countryPicker?.u()
        } else {
            countryPicker?.z(getViewModel()!!.countryCodes)
            countryPicker?.u()
        }
    }
}
