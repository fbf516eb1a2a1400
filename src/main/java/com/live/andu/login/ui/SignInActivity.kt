/*
 * Phone sign-in screen that lets the user choose a country code from a dialog picker. initData
 * asks the view model to load the country codes. When the view model posts chooseAreaCode, the
 * keyboard is hidden for both text fields and showCountryPicker opens the picker. The picker is
 * built on first use and reused afterwards, with its options reloaded from viewModel.countryCodes
 * each time. A selection passes the chosen index back through selectCountryCode.
 */
package com.live.andu.login.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.OptionsPickerView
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

    /**
     * Built on first use by showCountryPicker and kept for later opens.
     */
    private var countryPicker: OptionsPickerView<CountryCode>? = null

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.login_activity_sign_in

    override fun initVariableId() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.liveDatas?.chooseAreaCode?.observe(this, Observer {
            // The !! means the layout must contain both login_et_phone and login_et_password, or
            // the observer throws.
            val loginPhone = findViewById<EditText>(R.id.login_et_phone)!!
            KeyboardUtils.hideKeyboard(loginPhone)
            val loginPassword = findViewById<EditText>(R.id.login_et_password)!!
            KeyboardUtils.hideKeyboard(loginPassword)
            showCountryPicker()
        })
    }

    override fun initStatusBar() {
        StatusBarPadding.applyStatusBarPadding(this, findViewById<View>(R.id.login_cl))
    }

    override fun initData() {
        viewModel?.loadCountryCodes()
    }

    /**
     * Returns without showing anything when the view model or its country list is null. Only the
     * first-column index o1 is passed on; o2 and o3 are ignored.
     */
    fun showCountryPicker() {
        val countryCodes = viewModel?.countryCodes ?: return
        if (countryPicker == null) {
            val decoded: OptionsPickerView<CountryCode>? = com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, com.bigkoo.pickerview.listener.OnOptionsSelectListener { o1, o2, o3, v ->
                viewModel?.selectCountryCode(o1)
            })
                .setCancelText(getString(R.string.base_picker_cancel))
                .setSubmitText(getString(R.string.base_picker_submit))
                .setTitleSize(14)
                .setContentTextSize(14)
                .setDividerColor(-7829368)
                .setSelectOptions(0, 1)
                .setBgColor(-0x1)
                .setTitleBgColor(-0x1)
                .setTitleColor(-0x1)
                .setCancelColor(-0xffff01)
                .setSubmitColor(-0xffff01)
                .setTextColorCenter(-0x1000000)
                .isDialog(true)
                .isCenterLabel(false)
                .build()
            countryPicker = decoded
            // Both branches load the current list before showing, so codes that arrive after the
            // first open appear on the next open.
            decoded?.setPicker(viewModel!!.countryCodes)
            countryPicker?.show()
        } else {
            countryPicker?.setPicker(viewModel!!.countryCodes)
            countryPicker?.show()
        }
    }
}
