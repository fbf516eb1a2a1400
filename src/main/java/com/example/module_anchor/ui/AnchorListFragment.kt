/*
 * Shows recommended anchors in a two-column grid, with pull-to-refresh and paging on scroll.
 * requestData asks the view model for a page at offset. Every list that anchorList delivers comes
 * back through one observer, which advances offset, drops reported users, and either replaces or
 * appends adapter data depending on refresh. refresh and canLoadMore are shared by the listeners
 * and that observer, so each trigger sets refresh before it calls requestData. A report_user event
 * removes one uid from the current list and delivers the result as a refresh.
 */
package com.example.module_anchor.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_anchor.AnchorIds
import com.example.module_anchor.R
import com.example.module_anchor.bean.AnchorInfo
import com.example.module_anchor.adapter.AnchorAdapter
import com.example.module_anchor.databinding.AnchorFragmentBinding
import com.example.module_anchor.viewModel.AnchorFragmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseFragment
import com.live.base.utils.ReportBoxManager
import com.live.base.utils.Utils

@Route(path = "/Anchor/list")
class AnchorListFragment : BaseFragment<AnchorFragmentBinding, AnchorFragmentViewModel>() {
    /**
     * Counts the items fetched so far, before report filtering, and gives the start of the next
     * page.
     */
    private var offset = 0
    val mAdapter: AnchorAdapter by lazy { AnchorAdapter() }
    private var refresh = true
    /**
     * Cleared when a scroll page is requested and set again on any delivery, so reaching the
     * bottom again does not re-request before data returns.
     */
    private var canLoadMore = true
    /**
     * Looked up on every access; requireView throws if the fragment has no view.
     */
    private val recyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
    private val refreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!

    private fun requestData() {
        // A refresh restarts at 0; otherwise the next page starts after the fetched items, e.g. 36
        // fetched gives offset 36.
        if (refresh) offset = 0
        viewModel?.loadAnchors(offset)
    }

    override fun getViewModelId(): Int {
        return AnchorIds.MODULE_ID
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.anchor_fragment
    }

    override fun initView() {
        requireView().findViewById<android.view.View>(R.id.anchor_search)!!.setOnClickListener { viewModel?.command?.searchAction?.invoke() }
        mAdapter.setViewModel(viewModel)
        recyclerView.setLayoutManager(GridLayoutManager(activity, 2))
        recyclerView.setAdapter(mAdapter)
        // 设置scrollListener 用于分页加载
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (Utils.isSlideToBottom(recyclerView) && canLoadMore) {
                    //滑动到底部
                    canLoadMore = false
                    refresh = false
                    requestData()
                }
            }
        })
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh = true
                requestData()
            }
        })
        // The first load is a refresh, because refresh starts as true.
        requestData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.liveDatas?.anchorList?.observe(this, object : Observer<List<AnchorInfo>?> {
            override fun onChanged(anchors: List<AnchorInfo>?) {
                // For every delivery, including a null list (a failed page), the spinner stops and
                // the next scroll may ask again.
                refreshLayout.setRefreshing(false)
                canLoadMore = true
                var reportInfos = anchors
                if (reportInfos != null) {
                    // Counted before filtering, so reported users still advance paging. A refresh
                    // returning 18 gives 18, and a page of 5 after that gives 23.
                    offset = (if (refresh) 0 else offset) + reportInfos.size
                    val reportDatas = ReportBoxManager.reportInfos
                    if (reportDatas != null) {
                        val reportUids = reportDatas.map {
                            it.uid
                        }
                        reportInfos = reportInfos.filter {
                            // uid is compared as text, so a null uid becomes the string "null"
                            // here.
                            !reportUids.contains(it.uid.toString())
                        }
                    }

                    if (refresh) {
                        mAdapter.replaceData(reportInfos)
                    } else {
                        mAdapter.appendData(reportInfos)
                    }
                }

            }
        })

        LiveEventBus
            .get("report_user", Int::class.java)
            .observe(this, object : Observer<Int?> {
                // With no current list, list stays null and null is delivered, which only stops
                // the spinner and resets canLoadMore.
                override fun onChanged(integer: Int?) {
                    //直接修改整个数据源
                    var list: java.util.ArrayList<AnchorInfo>? = null
                    //筛选一下，过滤掉这个人
                    viewModel?.liveDatas?.anchorList?.value?.also { l ->
                        list = arrayListOf<AnchorInfo>()
                        l.forEach() {
                            // An item whose uid is null gives null here, so it is always kept.
                            if (it.uid?.toInt() != integer) {
                                list!!.add(it)
                            }
                        }
                    }
                    // Marks the delivery as a refresh, so the observer replaces the adapter data
                    // and sets offset to the remaining count; for example, 36 shown minus one
                    // gives 35.
                    refresh = true
                    viewModel?.liveDatas?.anchorList?.value = list

                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
