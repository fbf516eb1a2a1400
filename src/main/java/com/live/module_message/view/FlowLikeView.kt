package com.live.module_message.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.live.module_message.R
import kotlin.random.Random

/**
 * Hearts that float up from the bottom of the view and fade out, one per startLikeAnimation.
 */
class FlowLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val hearts = intArrayOf(
        R.drawable.heart0, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3,
        R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8
    )

    fun startLikeAnimation() {
        val heart = ImageView(context)
        heart.setImageResource(hearts[Random.nextInt(hearts.size)])
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        val rise = (if (height > 0) height else 300).toFloat()
        val drift = (Random.nextFloat() - 0.5f) * (if (width > 0) width else 100)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise),
            ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
            ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1f),
            ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1f)
        )
        set.duration = 1500
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeView(heart)
            }
        })
        set.start()
    }
}
