package com.galnenor.idialog.listener

import android.view.View

/**
 * 对话框内子View的点击事件
 */
fun interface HugoDialogClickListener {

    /**
     * @param view 被点击的View
     * @return true 点击后关闭对话框
     */
    fun onClick(view: View): Boolean
}
