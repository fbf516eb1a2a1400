package com.live.andu.login.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose background is drawn as a shape: a plain colour background from the layout is
 * turned into a rounded rectangle with fully rounded ends (corner radius half the height).
 * Any other background is left as the layout gives it.
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var shape: GradientDrawable? = null

    init {
        val colorBackground = background as? ColorDrawable
        if (colorBackground != null) {
            shape = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(colorBackground.color)
            }
            background = shape
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shape?.cornerRadius = h / 2f
    }
}
