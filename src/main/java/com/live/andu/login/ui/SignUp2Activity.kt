/*
 * Takes phone, email, area code and mode from the launching intent, copies them into the view
 * model as non-null strings, and starts a countdown whose ticks update the view model's UI state.
 * The title follows the mode. Email mode also shows a hint, replaces the prompt and button text
 * and hides the resend button. initParam must inject the extras before initData reads them.
 */
package com.live.andu.login.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.andu.login.BR
import com.live.andu.login.R
import com.live.andu.login.signup.SignUpVerifyBinding
import com.live.andu.login.viewmodel.SignUpViewModel
import com.live.base.base.BaseActivity
import com.live.base.utils.CountdownTimer
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import java.util.HashMap

@Route(path = "/login/msm_code")
class SignUp2Activity : BaseActivity<SignUpVerifyBinding, SignUpViewModel>() {
    
    /**
     * Created lazily by findViewCached and maps view ids to looked-up views.
     */
    private var viewCache: HashMap<Int, View?>? = null
    
    /**
     * Set by initParam from the intent; initData copies it into the view model.
     */
    @JvmField @Autowired(name = "phone_number")
    var phoneNumber: String? = null
    
    @JvmField @Autowired(name = "emailAddress")
    var emailAddress: String? = null
    
    @JvmField @Autowired(name = "area_code")
    var areaCode: String? = null
    
    @JvmField @Autowired(name = "type")
    var loginType: String? = null
    
    override fun initParam() {
        // Fills the four fields from the intent; initData depends on them, so it must run first.
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.login_cl))
    }
    
    override fun initData() {
        
        // Null values become empty strings, so the view model never receives null contact fields.
        viewModel?.phone = phoneNumber ?: ""
        viewModel?.email = emailAddress ?: ""
        viewModel?.areaCode = areaCode ?: ""
    
        val countdownTimer = CountdownTimer()
        // Every tick sets uiState.isAgreementChecked to true and ignores timeLeft, so the flag is
        // true from the first tick on.
        countdownTimer.start(60, object : CountdownTimer.TickListener{
            override fun onTick(timeLeft: Long) {
                viewModel?.uiState?.isAgreementChecked = true
            }

        })
        
        val headTitleLayout = findViewById<TitleLayout>(R.id.login_tl)!!
    
        // Email mode shows tv_hint, replaces the prompt and button text and hides
        // login_btn_again_send; the other known modes only set the title.
        when (loginType) {
            "register" -> {
                headTitleLayout.setTitle(getString(R.string.login_sign_up_title))
            }
            "bind" -> {
                headTitleLayout.setTitle(getString(R.string.login_bind_phone_title))
            }
            "email" -> {
                (findViewCached(R.id.tv_hint) as TextView).visibility = View.VISIBLE
                headTitleLayout.setTitle(getString(R.string.login_bind_email_title))
                
                (findViewCached(R.id.login_tv_prompt) as TextView).text =
                    getString(R.string.login_sign_up_email_prompt_2)
                
                (findViewCached(R.id.login_btn_again_send) as Button).visibility = View.GONE
                
                (findViewCached(R.id.button2) as Button).text = getString(R.string.base_login)
                
            }
            "changePassword" -> {
                headTitleLayout.setTitle(getString(R.string.login_reset_password_title))
            }
            else -> {
            
            }
        }
        
        
        
        // A null mode becomes an empty string.
        viewModel?.type = loginType ?: ""
    }
    
    override fun initVariableId(): Int {
        return BR.viewModel
    }
    
    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.login_activity_sign_up_2
    }
    
    // Looks a view up once and keeps it by id for later calls.
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A null result is stored but counts as a miss, so the next call looks the id up again.
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
