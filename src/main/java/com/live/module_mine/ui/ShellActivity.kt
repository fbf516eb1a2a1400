/*
 * Shows the shell balance screen. initView reads the broadcaster once from the global
 * BoxDataManager and passes its shells count and the broadcaster itself to the view model. The
 * screen does not subscribe to later changes in that global.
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
import com.live.module_mine.databinding.MineShellBinding
import com.live.module_mine.viewModel.MineShellViewModel

@Route(path = "/Mine/shell")
class ShellActivity: BaseActivity<MineShellBinding, MineShellViewModel>(){
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.mine_shell_activity

    override fun getViewModelId(): Int = BR.viewModel

    override fun initStatusBar() {
        val root = findViewById<View>(com.live.module_mine.R.id.cl_title)
        StatusBarPadding.applyStatusBarPadding(this, root)
    }

    override fun initView() {
        super.initView()
        // 直接从广播员全局属性里获取“贝壳”数量
        val broadcaster = BoxDataManager.instance.broadcaster
        // If no broadcaster is stored yet, neither the count nor the view model's broadcaster is
        // set, and the view model keeps its own initial values.
        broadcaster?.let {
            val count = it.shells
            viewModel?.updateShells(count)
            viewModel?.broadcaster = it
        }
    }
}
