/*
 * Profile entry step that first calls ActivityStackManager.finishOthers with this activity in
 * onPreInit, before the rest of setup. The title back button, its right button and the hardware
 * back key all open the "/main/home" route. initData preloads the nickname stored under
 * "nick_name" into the view model state.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseActivity
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineProfile1BindingBase
import com.live.module_mine.viewModel.MineProfileViewModel

/**
 * 信息填写
 */
@Route(path = "/Mine/profile1")
class Profile1Activity : BaseActivity<MineProfile1BindingBase, MineProfileViewModel>() {

    override fun onPreInit() {
        ActivityStackManager.getInstance().finishOthers(this)
    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<View>(R.id.mine_cl))
    }

    override fun initData() {
        findViewById<TitleLayout>(R.id.mine_tl)!!.apply {
            setBackOnClickListener {
                navigateHome()
            }
            setRightButton(R.string.mine_profile_right, {
                navigateHome()
            })
            rightButton.setTextColor(this@Profile1Activity.resources.getColor(R.color.mine_color_text_2))
        }
        // state is reached through a nullable view model, so the nickname is only set when the
        // view model exists.
        viewModel?.state?.nickname = SharedPreferencesTools.getString("nick_name")
    }

    private fun navigateHome() {
        ARouter.getInstance().build("/main/home").navigation()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_activity_profile_1
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Returns false for every key, so no key is reported as consumed. For back, navigateHome has
     * already started the home route.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK -> {navigateHome()}
            else ->{}
        }
        return false
    }
}
