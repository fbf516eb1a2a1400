package com.live.base.utils

import android.app.Activity
import android.view.View

object StatusBarPadding {

    /**
     * The object itself, for callers that reach it as StatusBarPadding.instance.
     */
    val instance: StatusBarPadding
        get() = this

    /**
     * 用于Status状态栏透明，Toolbar顶部设置
     * padding使得间距显示正常
     */
    fun applyStatusBarPadding(activity: Activity, toolbar: View?) {
        // Padding is only added when transparency was applied (API 19+). The top padding equals
        // the status bar height, so the toolbar content sits below it.
        if (activity.setStatusTransparent()) {
            val message = "StatusBarHeight   ${activity.getStatusBarHeight()}"
            toolbar?.setPadding(0, activity.getStatusBarHeight(), 0, 0)
        }
    }

    /**
     * Same as applyStatusBarPadding.
     */
    fun setPadding(activity: Activity, toolbar: View?) = applyStatusBarPadding(activity, toolbar)

}
