package com.live.module_main.widget.tag3D

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Lays the adapter's views out on a slowly turning sphere. Nearer views are drawn larger, more
 * opaque and above the others; a drag turns the sphere in the drag's direction.
 */
class TagCloudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), TagAdapter3D.OnDataSetChangeListener {

    private var adapter: TagAdapter3D? = null

    /** Unit-sphere position of each child, as x, y, z triples. */
    private var points = FloatArray(0)

    /** Rotation per frame, in radians, about the x and y axes. */
    private var speedX = 0.004f
    private var speedY = 0.006f

    private var running = false
    private var resumeOnAttach = false
    private var lastX = 0f
    private var lastY = 0f

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            rotate(speedX, speedY)
            postDelayed(this, FRAME_MS)
        }
    }

    fun setAdapter(adapter: TagAdapter3D?) {
        this.adapter?.setOnDataSetChangeListener(null)
        this.adapter = adapter
        adapter?.setOnDataSetChangeListener(this)
        onChange()
    }

    override fun onChange() {
        removeAllViews()
        val a = adapter ?: return
        val count = a.getCount()
        points = FloatArray(count * 3)
        for (i in 0 until count) {
            // Even spread over the sphere (golden-angle spiral).
            val phi = acos(-1.0 + (2.0 * i + 1.0) / count)
            val theta = sqrt(count * PI) * phi
            points[i * 3] = (cos(theta) * sin(phi)).toFloat()
            points[i * 3 + 1] = (sin(theta) * sin(phi)).toFloat()
            points[i * 3 + 2] = cos(phi).toFloat()
            val child = a.createView(context, i, this) ?: View(context)
            addView(child)
        }
        requestLayout()
        startAnimation()
    }

    fun startAnimation() {
        if (running) return
        running = true
        postDelayed(frame, FRAME_MS)
    }

    fun stopAnimation() {
        running = false
        removeCallbacks(frame)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) startAnimation()
    }

    override fun onDetachedFromWindow() {
        resumeOnAttach = running
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private fun rotate(ax: Float, ay: Float) {
        val cx = cos(ax); val sx = sin(ax)
        val cy = cos(ay); val sy = sin(ay)
        var i = 0
        while (i < points.size) {
            val x = points[i]; val y = points[i + 1]; val z = points[i + 2]
            // about x
            val y1 = y * cx - z * sx
            val z1 = y * sx + z * cx
            // about y
            points[i] = x * cy + z1 * sy
            points[i + 1] = y1
            points[i + 2] = -x * sy + z1 * cy
            i += 3
        }
        placeChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        for (i in 0 until childCount) {
            getChildAt(i).measure(spec, spec)
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
        placeChildren()
    }

    /** Projects every child to its sphere point; depth sets scale, alpha and drawing order. */
    private fun placeChildren() {
        val a = adapter ?: return
        val n = min(childCount, points.size / 3)
        if (n == 0) return
        val radius = min(width, height) / 2f * 0.75f
        val centerX = width / 2f
        val centerY = height / 2f
        for (i in 0 until n) {
            val child = getChildAt(i)
            val x = points[i * 3]; val y = points[i * 3 + 1]; val z = points[i * 3 + 2]
            // 0 at the back, 1 at the front
            val near = (z + 1f) / 2f
            val scale = a.getItemScale(i) * (0.5f + 0.5f * near)
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = max(0.2f, near)
            child.translationX = centerX + x * radius - child.measuredWidth / 2f
            child.translationY = centerY + y * radius - child.measuredHeight / 2f
            child.translationZ = near
            a.transformPage(child, i, near)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x; lastY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x; lastY = event.y
                val r = max(1f, min(width, height) / 2f)
                // A horizontal drag turns about the y axis, a vertical one about the x axis; the
                // sphere keeps turning that way afterwards.
                val ay = dx / r
                val ax = -dy / r
                rotate(ax, ay)
                if (dx != 0f || dy != 0f) {
                    speedX = (ax.coerceIn(-0.01f, 0.01f))
                    speedY = (ay.coerceIn(-0.01f, 0.01f))
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = ev.x; lastY = ev.y
        }
        // Hand the gesture to the cloud once it turns into a drag, so taps still reach the tags.
        return ev.actionMasked == MotionEvent.ACTION_MOVE &&
                (kotlin.math.abs(ev.x - lastX) > 8 || kotlin.math.abs(ev.y - lastY) > 8)
    }

    private companion object {
        /** About 60 turns a second. */
        const val FRAME_MS = 16L
    }
}
