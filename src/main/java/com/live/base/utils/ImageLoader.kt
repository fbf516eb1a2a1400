/*
 * Glide helpers load URLs, URIs and resources into ImageViews, with an optional circle crop,
 * rounded corners, placeholders or thumbnails. getSampleUrl adds an OSS processing style parameter
 * to URLs from matching hosts. The avatar, placeholder and thumbnail loaders use it, while
 * loadUrl, loadRounded and loadThumbnailPreview load the URL as given.
 */
package com.live.base.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.live.base.R
import com.live.base.transform.CircleCropTransformation
import com.live.base.transform.RoundedCornersTransformation

object ImageLoader {
    @JvmField
    val instance = this

    fun getSampleUrl(url: String): String {
        return if (!TextUtils.isEmpty(url)) {
            // The separator depends on an existing query. Example: a matching URL ending in a.jpg
            // becomes a.jpg?x-oss-process=style/ttm-600, and one ending in a.jpg?v=1 becomes
            // a.jpg?v=1&x-oss-process=style/ttm-600.
            if (url.contains("aliyuncs") || url.contains("cdn.image-host.example")) {
                "$url${if (url.contains("?")) "&" else "?"}x-oss-process=style/ttm-600"
            } else {
                url
            }
        } else {
            // An empty string is returned unchanged.
            url
        }
    }

    fun loadAvatar(context: Context?, url: String?, img: ImageView, sex: Int?) {
        // Only sex == 1 picks the male default; null and every other value pick the female one.
        val defaultResId = if (sex == 1) {
            R.mipmap.base_icon_man // 默认头像（男性）
        } else {
            R.mipmap.base_icon_woman // 默认头像（女性）
        }

        // A null context skips the load and leaves the view unchanged, and any exception thrown
        // while starting the request is swallowed.
        try {
            context?.let {
                Glide.with(it)
                    .load(getSampleUrl(url ?: ""))
                    .apply(
                        RequestOptions.bitmapTransform(CircleCropTransformation())
                            .error(defaultResId)
                            .placeholder(defaultResId)
                    )
                    .into(img)
            }
        } catch (e: Exception) {
        }

    }

    fun loadUri(context: Context, uri: Uri?, imageView: ImageView) {
        Glide.with(context)
            .load(uri)
            .into(imageView)
    }

    fun loadResource(context: Context, imageView: ImageView, resourceId: Int) {
        Glide.with(context)
            .load(resourceId)
            .into(imageView)
    }

    // 加载图片到ImageView
    fun loadUrl(context: Context, imageUrl: String?, imageView: ImageView) {
        Glide.with(context)
            .load(imageUrl) // 图片的URL
            .into(imageView) // 目标ImageView
    }

    // 加载图片并显示占位图
    fun loadUrlWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderResId: Int
    ) {
        Glide.with(context)
            .load(getSampleUrl(url))
            .placeholder(placeholderResId) // 占位图
            .error(placeholderResId) // 错误图
            .into(imageView)
    }

    // 加载图片并应用圆角
    fun loadRounded(context: Context, url: String, radius: Int, img: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().transform(RoundedCornersTransformation(context, radius)))
            .into(img)
    }

    // 加载图片并显示缩略图
    fun loadWithThumbnail(
        context: Context,
        url: String,
        img: ImageView,
        placeholderResId: Int
    ) {
        // The thumbnail request uses the same sampled URL with no options, so the view shows
        // whichever result is ready first.
        val thumbnailRequest = Glide.with(context).load(getSampleUrl(url))
        Glide.with(context)
            .load(getSampleUrl(url))
            .thumbnail(thumbnailRequest)
            .apply(RequestOptions().placeholder(placeholderResId).error(placeholderResId))
            .into(img)
    }

    // 加载大图并显示缩略图
    fun loadThumbnailPreview(context: Context, url: String, img: ImageView) {
        val request = Glide.with(context)
            .load(url)
        request.thumbnail(0.1f) // 缩略图的大小比例

        // centerInside scales the image to fit wholly inside the view without cropping.
        request
            .centerInside()
            .into(img)

    }
}
