package com.live.base.utils

import android.content.Context

/**
 * dp 与 px 转换
 */
object DisplayUtil {

    /**
     * dp 转 px, rounded to the nearest pixel
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
