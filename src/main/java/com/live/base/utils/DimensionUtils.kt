package com.live.base.utils

import android.content.Context
import android.content.res.Resources

/**
 * 尺寸转换
 */
object DimensionUtils {

    /**
     * dp 转 px. Without a context the system display metrics are used.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }
}
