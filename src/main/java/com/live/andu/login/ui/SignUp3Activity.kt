/*
 * Takes phone number, area code and mode from the launching intent, copies them into the view
 * model as non-null strings and sets the title by mode. initParam must inject the extras before
 * initData reads them.
 */
package com.live.andu.login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.signup.PasswordResetBinding
import com.live.andu.login.viewmodel.SignUpViewModel
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout

@Route(path = "/login/set_password")
class SignUp3Activity : BaseActivity<PasswordResetBinding, SignUpViewModel>() {
    
    @JvmField @Autowired(name = "phone_number")
    var phoneNumber: String? = null
    
    @JvmField @Autowired(name = "area_code")
    var areaCode: String? = null
    
    @JvmField @Autowired(name = "type")
    var loginType: String? = null
    
    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.login_cl))
    }
    
    override fun initData() {
        // Null extras become empty strings, so the view model never receives null here.
        viewModel?.phone = phoneNumber ?: ""
        viewModel?.areaCode = areaCode ?: ""
        
        val headTitleLayout = findViewById<TitleLayout>(R.id.login_tl)!!
    
        // There is no email case, so email and unknown modes keep the layout's default title.
        when (loginType) {
            "register" -> {
                headTitleLayout.setTitle(getString(R.string.login_sign_up_title))
            }
            "bind" -> {
                headTitleLayout.setTitle(getString(R.string.login_bind_phone_title))
            }
            "changePassword" -> {
                headTitleLayout.setTitle(getString(R.string.login_reset_password_title))
            }
            else -> {
        
            }
        }
        
        // A null mode becomes an empty string before it reaches the view model.
        viewModel?.type = loginType ?: ""
    }
    
    
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.login_activity_sign_up_3
    }
}
