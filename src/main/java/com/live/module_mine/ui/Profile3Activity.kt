/*
 * Shows a profile page whose title depends on the "type" extra that ARouter injects in initParam.
 * With "bind" it shows the bind-phone title and calls getUseInfo on a new BaseModel. With
 * "changePassword" it shows the reset-password title. Any other type leaves the title as the
 * layout sets it. The title bar's back button, the hardware back key and each gotoPage emission
 * from the view model all route to /main/home.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseActivity
import com.live.base.model.BaseModel
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineProfileHeaderBinding
import com.live.module_mine.viewModel.MineProfileViewModel
import kotlin.jvm.JvmField

@Route(path = "/Mine/profile3")
class Profile3Activity : BaseActivity<MineProfileHeaderBinding, MineProfileViewModel>() {

    /**
     * Stays null until initParam calls inject, and initView reads it, so injection has to come
     * first.
     */
    @Autowired(name = "type")
    @JvmField
    var type: String? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.mine_activity_profile_3

    override fun getViewModelId(): Int = BR.viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.liveDatas?.gotoPage?.observe(this, Observer {
            goHome()
        })
    }

    override fun initParam() {
        ARouter.getInstance().inject(this)
    }

    override fun initStatusBar() {
        val root = findViewById<View>(com.live.module_mine.R.id.mine_cl)
        StatusBarPadding.applyStatusBarPadding(this, root)
    }

    override fun initView() {
        super.initView()
        val titleLayout=findViewById<TitleLayout>(com.live.module_mine.R.id.mine_tl)!!
        titleLayout.setBackOnClickListener {
            goHome()
        }
        when (type) {
            "bind" -> {
                titleLayout.setTitle(getString(com.live.module_mine.R.string.login_bind_phone_title))
                BaseModel().getUseInfo()
            }
            "changePassword" -> {
                titleLayout.setTitle(getString(com.live.module_mine.R.string.login_reset_password_title))
            }
        }
    }

    /**
     * For the back key it routes home. It returns false for every key without calling super, so
     * Activity's own onKeyDown handling is not run from here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome()
        }
        return false
    }

    private fun goHome() {
        ARouter.getInstance().build("/main/home").navigation()
    }

}
