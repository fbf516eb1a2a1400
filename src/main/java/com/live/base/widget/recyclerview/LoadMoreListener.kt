package com.live.base.widget.recyclerview

/**
 * 加载更多回调, called by a LoadMoreView each time it switches to the loading status.
 */
interface LoadMoreListener {
    fun onLoadMore()
}
