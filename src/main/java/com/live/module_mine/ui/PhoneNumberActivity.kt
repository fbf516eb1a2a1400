/*
 * Shows the broadcaster's phone number. initData formats the number into the login_sign_area
 * string and passes the result to the view model's observable for binding.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.base.BaseActivity
import com.live.base.utils.BoxDataManager
import com.live.base.utils.StatusBarPadding
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.PhoneNumberBindingBase
import com.live.module_mine.viewModel.PhoneNumberViewModel

/**
 * 手机号
 */
@Route(path = "/Mine/Phone")
class PhoneNumberActivity : BaseActivity<PhoneNumberBindingBase, PhoneNumberViewModel>() {

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.mine_cl))
    }

    override fun initData() {
        // A missing broadcaster or phone becomes an empty format argument, so the template text is
        // still set.
        viewModel?.observable?.setPhoneNumber(getString(R.string.login_sign_area, BoxDataManager.instance.broadcaster?.phone?:""))

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_activity_phone_number
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
