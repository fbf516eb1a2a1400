/*
 * Screen routed at /main/match that binds MatchingViewModel to its layout, pads the status bar on
 * the root ConstraintLayout, and asks the view model to start matching once data initialisation
 * runs.
 */
package com.live.module_main.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.module_main.MainBindingVariables
import com.live.module_main.R
import com.live.module_main.databinding.MainMatchActivityBinding
import com.live.module_main.viewModel.MatchingViewModel

@Route(path = "/main/match")
class MatchingActivity : BaseActivity<MainMatchActivityBinding, MatchingViewModel>() {

    // 缓存 findViewById 的结果
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use, and getOrPut runs the lookup again whenever the stored
     * value is null, so only views that were found are reused.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }

    override fun initStatusBar() {
        StatusBarPadding.setPadding(this, findViewCached(R.id.cl_layout) as ConstraintLayout)
    }

    override fun getVariableId(): Int {
        return MainBindingVariables.matchingViewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.main_match_activity
    }

    override fun initData() {
        // Nothing starts when viewModel is null.
        viewModel?.startMatching()
    }
}
