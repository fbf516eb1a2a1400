package com.live.base.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 加载更多的底部视图
 * BaseRvDBAdapter inflates getLayoutId() for its load-more row, calls bindView when that row is
 * bound and moves the status from STATUS_DEFAULT to STATUS_LOADING when the last row shows.
 */
interface LoadMoreView {

    fun getLayoutId(): Int

    fun setStatus(status: Int)

    fun getStatus(): Int

    fun bindView(holder: RecyclerView.ViewHolder)

    companion object {
        const val STATUS_DEFAULT = 0   // 默认
        const val STATUS_LOADING = 1   // 加载中
        const val STATUS_FAILED = 2    // 加载失败
        const val STATUS_END = 3       // 没有更多
    }
}
