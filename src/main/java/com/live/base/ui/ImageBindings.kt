package com.live.base.ui

import android.widget.ImageView
import com.live.base.R
import com.live.base.utils.ImageLoader

/**
 * 图片加载工具类
 */
class ImageBindings {

    companion object {

        /**
         * 加载图片
         */
        @JvmStatic
        fun loadImage(iv: ImageView, url: String?) {
            // Same call as loadAvatar. The nullable url goes to the loader unchanged.
            ImageLoader.loadUrl(iv.context, url, iv)
        }

        /**
         * 加载图片（指定占位图资源），url 为空时不加载
         */
        @JvmStatic
        fun loadImageWithRes(iv: ImageView, url: String?, emptyImage: Int) {
            // A null url skips loading, so the view keeps its previous image and emptyImage is
            // never shown.
            if (url != null) {
                ImageLoader.loadUrlWithPlaceholder(iv.context, url, iv, emptyImage)
            }
        }

        /**
         * 加载图片（支持动态占位图）
         * @param iv ImageView 控件
         * @param url 图片 URL
         * @param placeholderResId 占位图资源 ID (可为null)
         */
        @JvmStatic
        fun loadImageWithPlaceholder(iv: ImageView, url: String?, placeholderResId: Int?) {
            ImageLoader.loadAvatar(iv.context, url, iv, placeholderResId)
        }

        /**
         * 加载系统消息图标
         * @param iv ImageView 控件
         * @param url 图片 URL
         * @param placeholderResId 占位图资源 ID (可为null)
         * @param type 消息类型：
         *             - 9999: 使用 systemmsg_icon
         *             - 10000: 使用 cs_msg_icon
         *             - 其他: 按 url 加载，使用传入的 placeholderResId
         */
        @JvmStatic
        fun loadSystemMessageIcon(
            iv: ImageView,
            url: String?,
            placeholderResId: Int?,
            type: String
        ) {
            // type is compared as a string. For "9999" and "10000" a fixed drawable is loaded, and
            // url and placeholderResId are ignored.
            when (type) {
                "9999" ->
                    ImageLoader.loadResource(iv.context, iv, R.drawable.systemmsg_icon)
                "10000" ->
                    ImageLoader.loadResource(iv.context, iv, R.drawable.cs_msg_icon)
                else ->
                    ImageLoader.loadAvatar(iv.context, url, iv, placeholderResId)
            }
        }

        /**
         * 加载头像
         */
        @JvmStatic
        fun loadAvatar(iv: ImageView, url: String?) {
            ImageLoader.loadUrl(iv.context, url, iv)
        }

        /**
         * 设置在线状态背景
         * @param iv 目标 ImageView
         * @param status "1" 表示在线，使用 base_icon_online；其他表示离线，使用 base_icon_offline
         */
        @JvmStatic
        fun setOnlineBackground(iv: ImageView, status: String?) {
            // Only the exact string "1" counts as online. Null or any other value shows offline.
            // This sets the background, which draws behind any src image.
            iv.setBackgroundResource(
                if ("1" == status) R.drawable.base_icon_online else R.drawable.base_icon_offline
            )
        }

        /**
         * 设置在线/离线状态背景
         * @param iv 目标 ImageView
         * @param isOffline true 表示离线，使用 base_icon_offline；false 表示在线，使用 base_icon_online
         */
        @JvmStatic
        fun setStatusBackground(iv: ImageView, isOffline: Boolean) {
            // The flag is inverted relative to setOnlineBackground: false selects the online icon.
            iv.setBackgroundResource(
                if (!isOffline) R.drawable.base_icon_online else R.drawable.base_icon_offline
            )
        }
    }
}
