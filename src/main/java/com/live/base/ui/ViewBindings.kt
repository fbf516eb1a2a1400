package com.live.base.ui

import android.view.View
import android.widget.ImageView
import com.ralberen.expanding.BooleanUtils

/**
 * 控件工具类
 */
class ViewBindings {

    companion object {

        /**
         * 设置背景资源
         * 传入 0 表示删除背景
         * @param v 目标 View 对象
         * @param resourceId 背景资源 ID (0表示删除背景)
         */
        @JvmStatic
        fun setBackgroundRes(v: View, resourceId: Int) {
            // Zero clears the background directly instead of being treated as a resource id.
            if (resourceId == 0) {
                v.background = null
            } else {
                v.setBackgroundResource(resourceId)
            }
        }

        /**
         * 设置图片资源
         */
        @JvmStatic
        fun setImageRes(view: ImageView, resourceId: Int) {
            view.setImageResource(resourceId)
        }

        /**
         * 设置单击操作
         * @param v 目标 View
         * @param action 点击时执行的函数 (() -> Unit 或 null)
         */
        @JvmStatic
        fun setClickAction(v: View, action: (() -> Unit)?) {
            // A listener is always installed, even for a null action, so the view becomes
            // clickable and clicks are consumed silently.
            v.setOnClickListener { action?.invoke() }
        }

        /**
         * 设置带参数的单击操作
         */
        @JvmStatic
        fun <T> setClickActionWithArg(v: View, action: ((T) -> Unit)?, arg: T) {
            // arg is captured when this is called, not read at click time.
            v.setOnClickListener { action?.invoke(arg) }
        }

        /**
         * 设置长按操作，未设置操作时返回 false
         */
        @JvmStatic
        fun <T> setLongClickAction(v: View, action: ((View, T) -> Boolean)?, arg: T) {
            // Returning false leaves the long press unconsumed, so the click listener can still
            // fire.
            v.setOnLongClickListener { BooleanUtils.orFalse(action?.invoke(it, arg)) }
        }

        /**
         * 设置可见性
         * @param v 目标 View
         * @param isVisible true 显示，false 隐藏
         */
        @JvmStatic
        fun setVisible(v: View, isVisible: Boolean) {
            // Hidden views use GONE and take no layout space. INVISIBLE is never used.
            v.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
