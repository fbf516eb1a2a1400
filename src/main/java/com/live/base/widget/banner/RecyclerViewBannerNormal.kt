/*
 * Builds a linear banner on RecyclerViewBannerBase by supplying a BannerImageAdapter and a
 * LinearLayoutManager in the given orientation. It keeps mCurrentIndex in step with the scroll and
 * calls refreshIndicator whenever that index changes. The index is updated on two paths: when the
 * scroll state changes and exactly one item is fully visible, and during a scroll, from where the
 * first fully visible item's right edge sits across the view.
 */
package com.live.base.widget.banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBannerNormal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RecyclerViewBannerBase<LinearLayoutManager, BannerImageAdapter>(context, attrs, defStyle) {
    override fun createAdapter(
        context: Context,
        datas: List<String>,
        listener: RecyclerViewBannerBase.OnBannerItemClickListener
    ): BannerImageAdapter {
        return BannerImageAdapter(context, datas, listener)
    }

    override fun createLayoutManager(context: Context, orientation: Int): LinearLayoutManager {
        return LinearLayoutManager(context, orientation, false)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val firstCompletelyVisiblePos = mLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisiblePos = mLayoutManager.findLastCompletelyVisibleItemPosition()
        // The page is only unambiguous when one item fills the view, so the first and last fully
        // visible positions match; NO_POSITION means no item is fully visible.
        if (firstCompletelyVisiblePos != RecyclerView.NO_POSITION && firstCompletelyVisiblePos == lastCompletelyVisiblePos) {
            if (mCurrentIndex != firstCompletelyVisiblePos) {
                mCurrentIndex = firstCompletelyVisiblePos
                refreshIndicator()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With fewer than two items nothing loops, so there is no page change to track.
        if (mDataCount < 2) return

        val firstCompletelyVisiblePos = mLayoutManager.findFirstCompletelyVisibleItemPosition()
        val item = mLayoutManager.findViewByPosition(firstCompletelyVisiblePos)
        // Uses the banner's own width as the item width, which treats each page as spanning the
        // whole view.
        val itemWidth = width.toFloat()
        if (itemWidth == 0f || item == null) return

        // 右边缘位置比例大于 0.8 视为当前页, 小于 0.2 视为下一页
        val ratioLeft = item.right / itemWidth
        // Example with width 1000: a right edge at 900 gives 0.9 and keeps the first fully visible
        // position; at 100 it gives 0.1 and the next position becomes current; between 0.2 and 0.8
        // nothing changes.
        var pos = 0
        var update = if (ratioLeft > 0.8) {
            pos = firstCompletelyVisiblePos
            mCurrentIndex != pos
        } else if (ratioLeft < 0.2) {
            pos = firstCompletelyVisiblePos + 1
            mCurrentIndex != pos
        } else false
        if (update) {
            mCurrentIndex = pos
            refreshIndicator()
        }
    }
}
