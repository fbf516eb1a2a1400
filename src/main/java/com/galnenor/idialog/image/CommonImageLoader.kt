package com.galnenor.idialog.image

import android.widget.ImageView

/**
 * 通用图片加载器：对话框里的ImageView由调用方自己的图片库加载
 */
interface CommonImageLoader {

    /**
     * @return 要加载的图片来源，例如url、文件或资源id
     */
    fun getImageSource(): Any

    /**
     * 把图片来源加载到ImageView
     * @param imageView 对话框内的ImageView
     * @param imageSource getImageSource()返回的图片来源
     */
    fun loadImage(imageView: ImageView, imageSource: Any)
}
