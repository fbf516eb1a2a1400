/*
 * Lists shell bill entries in a vertical RecyclerView with dividers. initView asks the view model
 * to load the bills and sets up the list. The entries reach the screen only through the view
 * model's list LiveData, whose observer replaces the adapter's items on each emission.
 */
package com.live.module_mine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.module_mine.BR
import com.live.module_mine.R
import com.live.module_mine.adapter.ShellAdapter
import com.live.module_mine.databinding.BaseShellBillBinding
import com.live.module_mine.viewModel.ShellBillViewModel

@Route(path = "/Mine/shellBill")
class ShellBillActivity: BaseActivity<BaseShellBillBinding,ShellBillViewModel>() {

    /**
     * Created together with the activity, so the observer can always pass it data, even before
     * initView attaches it to the RecyclerView.
     */
    val adapter = ShellAdapter()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.mine_shell_bill_activity

    override fun getViewModelId(): Int = BR.viewModel

    override fun initStatusBar() {
        val root = findViewById<View>(R.id.shell_cl)
        StatusBarPadding.applyStatusBarPadding(this, root)
        setDarkStatusIcon(this, true)
    }

    override fun initView() {
        super.initView()
        // The load is started before the RecyclerView is set up. This is fine because results come
        // through the list observer and not from a return value.
        viewModel?.loadBills()
        binding?.recyclerBill?.adapter = adapter
        binding?.recyclerBill?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerBill?.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        binding?.recyclerBill?.itemAnimator = DefaultItemAnimator()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null emission is skipped, leaving the items shown before. A non-null list, even an
        // empty one, replaces them all.
        viewModel?.list?.observe(this, Observer { list ->
            list?.let { adapter.replaceItems(it) }
        })
    }
}
