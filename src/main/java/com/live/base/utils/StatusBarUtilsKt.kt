/*
 * Adds status bar extensions: reading the bar's height, switching its icons between dark and
 * light, and making it transparent so content draws beneath it. The last two functions expose the
 * same behaviour to Java as setDarkStatusIconOf and setStatusTransparentOf.
 */
package com.live.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 获取状态栏高度
 */
fun <T : Context> T.getStatusBarHeight(): Int {
    val resources = resources
    val resourceId: Int =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // If the platform dimen status_bar_height is not found, the result is 0.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * @param dark 是否使用深色状态栏图标
 */
fun <T : Activity> T.setDarkStatusIcon(dark: Boolean) {
    if (Build.VERSION.SDK_INT >= 23) { //android6.0以后可以对状态栏文字颜色和图标进行修
        val window = window
        val decorView = window.decorView
        if (decorView != null) {
            var vis = decorView.systemUiVisibility
            vis = if (dark) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clearing the flag with and inv leaves every other visibility flag intact.
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = vis
        }
    }
}


/**
 * 设置状态栏透明
 *
 * @return 是否设置成功
 */
fun <T : Activity> T.setStatusTransparent(): Boolean {

    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21表示5.0

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val window = getWindow()
        val decorView = window.decorView
        // This replaces all visibility flags so the layout extends under the bar; StatusBarPadding
        // then pads the toolbar by the bar height.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        return true
    } else if (Build.VERSION.SDK_INT >= 19) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        return true
    }

    //其他情况，返回默认
    return false
}

/**
 * The same as the extensions above, with the activity passed as the first argument.
 */
@JvmName("setDarkStatusIconOf")
fun setDarkStatusIcon(activity: Activity, dark: Boolean) = activity.setDarkStatusIcon(dark)

@JvmName("setStatusTransparentOf")
fun setStatusTransparent(activity: Activity): Boolean = activity.setStatusTransparent()
