package com.live.module_video_chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.live.base.bean.Gift

/**
 * The column of received/sent gifts over the call video: each showGift adds a row (icon, name and
 * "x quantity") that is removed again after SHOW_MS; at most MAX_ROWS rows are kept, the oldest
 * goes first. The callback hears of every gift shown, so the screen can play its big animation.
 */
class GiftShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface GiftAnimationCallback {
        fun onGiftShown(gift: Gift)
    }

    private var callback: GiftAnimationCallback? = null

    init {
        orientation = VERTICAL
    }

    fun setCallBack(callback: GiftAnimationCallback?) {
        this.callback = callback
    }

    fun showGift(gift: Gift?) {
        if (gift == null) return
        val density = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val icon = ImageView(context)
        val size = (40 * density).toInt()
        row.addView(icon, LayoutParams(size, size))
        if (!gift.icon.isNullOrEmpty()) {
            Glide.with(context).load(gift.icon).into(icon)
        }
        val text = TextView(context)
        text.text = "${gift.name ?: ""} x${if (gift.quantity > 0) gift.quantity else 1}"
        text.setPadding((8 * density).toInt(), 0, 0, 0)
        row.addView(text)
        if (childCount >= MAX_ROWS) removeViewAt(0)
        addView(row)
        postDelayed({ removeView(row) }, SHOW_MS)
        callback?.onGiftShown(gift)
    }

    companion object {
        private const val SHOW_MS = 3000L
        private const val MAX_ROWS = 3
    }
}
