/*
 * Runs the settings screen: it shows the app version, seeds the do-not-disturb state from the
 * shared broadcaster and displays the stored language name. Two view-model events drive actions.
 * showLogout sets up a confirm step through b whose confirm action creates a MyDialog and calls
 * logout. gotoPermission calls Utils.toSelfSetting.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnenor.idialog.dialog.a.b
import com.live.base.base.BaseActivity
import com.live.base.utils.BoxDataManager
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.Utils
import com.live.base.utils.setDarkStatusIcon
import com.live.base.view.MyDialog
import com.live.library_utils.SharedPreferencesTools
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.databinding.MineSetBinding
import com.live.module_mine.viewModel.MineSetViewModel

/**
 * 设置
 */
@Route(path = "/Mine/set")
class MineSetActivity : BaseActivity<MineSetBinding, MineSetViewModel>() {
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.liveData
            ?.showLogout
            ?.observe(this, {
                b(this).apply {
                    setContentText(getString(R.string.mine_logout_confirm))
                    setCancelText(getString(R.string.base_cancel))
                    setConfirmButton(getString(R.string.base_confirm), {
                        MyDialog.createDialog(this@MineSetActivity)
                        viewModel?.logout()
                        true
                    })
                    show()
                }
            })
        viewModel?.liveData
            ?.gotoPermission
            ?.observe(this, {
                Utils.toSelfSetting(this)
            })

    }

    override fun initStatusBar() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById<ConstraintLayout>(R.id.mine_cl))
        setDarkStatusIcon(this, true)
    }

    override fun initData() {
        findViewById<TextView>(R.id.mine_tv_version)!!.text = Utils.getVersionName(this)
        // When the broadcaster or its isDND value is null, the dnd state starts as true.
        viewModel?.dndObservable?.setDnd(BoxDataManager.instance.broadcaster?.isDND?:true)
    }

    override fun onStart() {
        super.onStart()
        // The label is read in onStart, not initData, so that coming back from LanguageActivity
        // shows the "language_name" value it just rewrote.
        findViewById<TextView>(R.id.mine_tv_language)!!.text = SharedPreferencesTools.getString("language_name")
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.mine_set_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


}
