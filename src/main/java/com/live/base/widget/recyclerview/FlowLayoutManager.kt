/*
 * Lays items out left to right and wraps to a new row when the next item would pass the right
 * padding; the result scrolls vertically. onMeasure does the real work: it attaches and measures
 * every item, stores each item's rectangle in rectCache, sums the content height and picks its own
 * height from the spec. onLayoutChildren only places the cached views at those rectangles, shifted
 * up by verticalOffset. scrollVerticallyBy moves them within 0..totalHeight−viewHeight, and
 * fullyLayout makes scrolls report the whole requested distance as consumed.
 */
package com.live.base.widget.recyclerview

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FlowLayoutManager @JvmOverloads constructor(private val fullyLayout: Boolean = false) : RecyclerView.LayoutManager() {

    /**
     * Measured width minus left and right padding; the limit a row may fill.
     */
    private var availableWidth = 0
    /**
     * Visible content height: the chosen measured height minus top and bottom padding.
     */
    private var viewHeight = 0
    /**
     * Distance from paddingTop to the lowest item bottom.
     */
    private var totalHeight = 0
    /**
     * How far the content is scrolled up, kept between 0 and totalHeight−viewHeight.
     */
    private var verticalOffset = 0
    /**
     * Both caches are keyed by adapter position and filled in onMeasure for every item.
     */
    private val viewCache: SparseArray<View> = SparseArray()
    private val rectCache: SparseArray<Rect> = SparseArray()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onAdapterChanged(old: RecyclerView.Adapter<*>?, `new`: RecyclerView.Adapter<*>?) {
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val childCount = getItemCount()
        // Clamps the offset when a remeasure shrinks the content; offset 300 with totalHeight 500
        // and viewHeight 400 becomes 100.
        verticalOffset = minOf(verticalOffset, maxOf(0, totalHeight - viewHeight))
        for (i in 0 until childCount) {
            // Relies on onMeasure having cached a view and a rect for every position, since no
            // views are fetched here.
            val view = viewCache[i]
            val rect = rectCache[i]
            layoutDecoratedWithMargins(view, rect.left, rect.top - verticalOffset, rect.right, rect.bottom - verticalOffset)
        }
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        val widthMode: Int = View.MeasureSpec.getMode(widthSpec)
        val heightMode: Int = View.MeasureSpec.getMode(heightSpec)
        val widthSize: Int = View.MeasureSpec.getSize(widthSpec)
        val heightSize: Int = View.MeasureSpec.getSize(heightSpec)
        // Every item is scrapped and fetched again on each measure, so all items stay attached
        // whether visible or not.
        detachAndScrapAttachedViews(recycler)
        recycler.clear()
        viewCache.clear()
        totalHeight = 0
        availableWidth = widthSize - paddingRight - paddingLeft
        val childCount = getItemCount()
        var left = paddingLeft
        var top = paddingTop
        var right: Int
        var bottom: Int
        var width: Int
        var height: Int
        // Bottom of the lowest item placed so far; it becomes the top of the next row.
        var maxHeight: Int = top
        for (i in 0 until childCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            viewCache.put(i, view)
        }
        for (i in 0 until getItemCount()) {
            val view = viewCache[i]
            width = getDecoratedMeasuredWidth(view)
            height = getDecoratedMeasuredHeight(view)
            // Example with paddingLeft 10, availableWidth 300 and items 120 wide: the first spans
            // 10–130, the second 130–250, and the third would end at 370 > 310, so it starts a new
            // row at left 10.
            if (left + width > availableWidth + paddingLeft) {
                left = paddingLeft
                top = maxHeight
            }
            right = left + width
            bottom = top + height
            val rect = Rect(left, top, right, bottom)
            rectCache.put(i, rect)
            left = right
            if (bottom > maxHeight) {
                maxHeight = bottom
            }
        }
        totalHeight = maxHeight - paddingTop
        val desired: Int = totalHeight + paddingTop + paddingBottom
        var resultHeight: Int
        when (heightMode) {
            View.MeasureSpec.EXACTLY -> resultHeight = heightSize
            // AT_MOST takes the smaller of the content height and the offered size.
            View.MeasureSpec.AT_MOST -> resultHeight = if (desired < heightSize) desired else heightSize
            else -> resultHeight = desired
        }
        viewHeight = resultHeight - paddingTop - paddingBottom
        setMeasuredDimension(widthSize, resultHeight)
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // When the content fits, nothing moves; with fullyLayout the full dx is still reported as
        // consumed.
        if (totalHeight - viewHeight <= 0) {
            return if (fullyLayout) dx else 0
        }
        var scrollY = verticalOffset + dx
        if (scrollY < 0) {
            scrollY = 0
        } else if (scrollY > totalHeight - viewHeight) {
            scrollY = totalHeight - viewHeight
        }
        // Example: offset 50, dx 80, limit 100 gives scrollY 100, so views move up 50 and 50 is
        // returned unless fullyLayout is set.
        val offsetY = scrollY - verticalOffset
        offsetChildrenVertical(-offsetY)
        verticalOffset = scrollY
        return if (fullyLayout) dx else offsetY
    }

    override fun scrollHorizontallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Reports the whole horizontal delta as consumed without moving any view.
        return dy
    }
}
