// Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud), which no registry here serves.
// Only the members MyDialog calls, written from those calls: a small dimmed dialog with a spinning
// kprogresshud_spinner image.
package com.live.base.view.loaddialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.live.base.R

/**
 * A chainable loading dialog: each setter returns this instance. The Dialog is built lazily on the
 * first show and reused after that, so setters called after the first show work differently:
 * cancellable is applied at once, the speed applies at the next show, and the dim is never
 * applied.
 */
class KProgressHUD(private val context: Context) {

    enum class Style {
        SPIN_INDETERMINATE
    }

    private var style = Style.SPIN_INDETERMINATE
    private var cancellable = false
    private var animationSpeed = 1
    private var dimAmount = 0f
    private var dialog: Dialog? = null
    private var spinner: ImageView? = null

    fun setStyle(style: Style): KProgressHUD {
        this.style = style
        return this
    }

    fun setCancellable(isCancellable: Boolean): KProgressHUD {
        cancellable = isCancellable
        // Before the first show there is no dialog yet, so the stored value is applied in
        // createDialog.
        dialog?.setCancelable(isCancellable)
        return this
    }

    /**
     * @param scale 1 turns the spinner once a second, 2 twice as fast
     */
    fun setAnimationSpeed(scale: Int): KProgressHUD {
        // It is read only in startSpin, so the new speed takes effect at the next show.
        animationSpeed = scale
        return this
    }

    /**
     * @param dimAmount 0 leaves the screen behind as it is, 1 makes it black
     */
    fun setDimAmount(dimAmount: Float): KProgressHUD {
        // It is read only in createDialog, so once the dialog exists, changing this value no
        // longer changes the dim.
        this.dimAmount = dimAmount
        return this
    }

    fun show(): KProgressHUD {
        if (!isShowing()) {
            val hud = dialog ?: createDialog().also { dialog = it }
            hud.show()
            // The spin is restarted on every show, because the dismiss listener clears the
            // animation.
            startSpin()
        }
        return this
    }

    fun isShowing(): Boolean {
        // Before the first show there is no dialog, so this returns false.
        return dialog?.isShowing == true
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun createDialog(): Dialog {
        val density = context.resources.displayMetrics.density
        val spinner = ImageView(context).apply {
            setImageResource(R.drawable.kprogresshud_spinner)
        }
        this.spinner = spinner
        // Example: at density 3, the spinner is 144px and the padding is 60px on each side, which
        // makes a 264px box.
        val size = (48 * density).toInt()
        val padding = (20 * density).toInt()
        val container = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#B0000000"))
                cornerRadius = 10 * density
            }
            setPadding(padding, padding, padding, padding)
            addView(spinner, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
        return Dialog(context).apply {
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            setContentView(container)
            setCancelable(cancellable)
            // A touch outside never dismisses the dialog. The back key cancels it only when
            // cancellable is true.
            setCanceledOnTouchOutside(false)
            window?.let {
                // The window background is transparent, so only the rounded translucent box shows
                // over the dimmed screen.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val params = it.attributes
                params.dimAmount = dimAmount
                params.gravity = Gravity.CENTER
                it.attributes = params
            }
            // Clearing the animation stops the endless rotation once the dialog goes away.
            setOnDismissListener { spinner.clearAnimation() }
        }
    }

    private fun startSpin() {
        // spinner is assigned in createDialog, so it is null only before the dialog exists.
        val spinner = spinner ?: return
        when (style) {
            Style.SPIN_INDETERMINATE -> {
                val rotate = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    // Example: a speed of 2 gives 500ms per turn. A speed of 0 or below is raised
                    // to 1, which gives 1000ms and avoids dividing by zero.
                    duration = 1000L / animationSpeed.coerceAtLeast(1)
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
                spinner.startAnimation(rotate)
            }
        }
    }
}
