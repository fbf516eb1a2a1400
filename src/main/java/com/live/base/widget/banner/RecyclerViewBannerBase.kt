package com.live.base.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.live.base.R

/**
 * 轮播图基类
 * A RecyclerView that snaps one page at a time, plays itself every autoPlayDuration ms while more
 * than one banner is set (paused while touched or detached) and shows one dot per banner.
 * Subclasses give the adapter and layout manager and keep mCurrentIndex in step while scrolling.
 */
abstract class RecyclerViewBannerBase<L : RecyclerView.LayoutManager, A : RecyclerView.Adapter<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    protected val mRecyclerView: RecyclerView = RecyclerView(context)
    protected val mLayoutManager: L = createLayoutManager(context, RecyclerView.HORIZONTAL)
    protected var mAdapter: A? = null
    private val indicatorContainer = LinearLayout(context)

    // 当前页在适配器中的位置（无限轮播时远大于数据个数）
    protected var mCurrentIndex = 0

    // 轮播图个数
    protected var mDataCount = 0

    // 自动轮播间隔
    protected var autoPlayDuration = 4000L
    private var isPlaying = false
    private val playHandler = Handler(Looper.getMainLooper())
    private val playTask = object : Runnable {
        override fun run() {
            mRecyclerView.smoothScrollToPosition(++mCurrentIndex)
            refreshIndicator()
            playHandler.postDelayed(this, autoPlayDuration)
        }
    }

    init {
        mRecyclerView.layoutManager = mLayoutManager
        PagerSnapHelper().attachToRecyclerView(mRecyclerView)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@RecyclerViewBannerBase.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@RecyclerViewBannerBase.onScrolled(recyclerView, dx, dy)
            }
        })
        addView(mRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        indicatorContainer.orientation = LinearLayout.HORIZONTAL
        indicatorContainer.gravity = Gravity.CENTER
        val indicatorParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        indicatorParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        indicatorParams.bottomMargin = dp(8)
        addView(indicatorContainer, indicatorParams)
    }

    protected abstract fun createAdapter(
        context: Context,
        datas: List<String>,
        listener: OnBannerItemClickListener
    ): A

    protected abstract fun createLayoutManager(context: Context, orientation: Int): L

    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    /**
     * 设置轮播图片地址; clicks report the index into datas.
     */
    fun setBanners(datas: List<String>, listener: OnBannerItemClickListener) {
        setPlaying(false)
        mDataCount = datas.size
        mAdapter = createAdapter(context, datas, listener)
        mRecyclerView.adapter = mAdapter
        // With more than one banner the adapter is endless; starting in its middle on a multiple
        // of the count lets the user scroll both ways from the first banner.
        mCurrentIndex = if (mDataCount > 1) {
            Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % mDataCount
        } else {
            0
        }
        mRecyclerView.scrollToPosition(mCurrentIndex)
        createIndicators()
        setPlaying(true)
    }

    /**
     * 刷新指示器: highlights the dot of the banner at mCurrentIndex.
     */
    protected fun refreshIndicator() {
        if (mDataCount <= 1) return
        val selected = mCurrentIndex % mDataCount
        for (i in 0 until indicatorContainer.childCount) {
            (indicatorContainer.getChildAt(i) as ImageView).setImageResource(
                if (i == selected) R.mipmap.base_icon_dot_select else R.mipmap.base_icon_dot_normal
            )
        }
    }

    private fun createIndicators() {
        indicatorContainer.removeAllViews()
        if (mDataCount <= 1) return
        for (i in 0 until mDataCount) {
            val dot = ImageView(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = dp(3)
            params.rightMargin = dp(3)
            indicatorContainer.addView(dot, params)
        }
        refreshIndicator()
    }

    /**
     * 开始或停止自动轮播; only plays with more than one banner.
     */
    @Synchronized
    protected fun setPlaying(playing: Boolean) {
        if (playing && mDataCount > 1) {
            if (!isPlaying) {
                playHandler.postDelayed(playTask, autoPlayDuration)
                isPlaying = true
            }
        } else if (isPlaying) {
            playHandler.removeCallbacks(playTask)
            isPlaying = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger on the banner stops the autoplay until it is lifted.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> setPlaying(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setPlaying(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlaying(true)
    }

    override fun onDetachedFromWindow() {
        setPlaying(false)
        super.onDetachedFromWindow()
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * 轮播图点击回调
     */
    interface OnBannerItemClickListener {
        fun onBannerClick(position: Int)
    }
}
