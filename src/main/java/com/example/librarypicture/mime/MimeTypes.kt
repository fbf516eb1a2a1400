package com.example.librarypicture.mime

import com.zhihu.matisse.MimeType

/**
 * The MIME type sets MediaPicker is started with: every image and video type, only videos, or
 * only images.
 */
object MimeTypes {
    @JvmStatic
    fun getInstance(): Set<MimeType> = MimeType.ofAll()

    @JvmStatic
    fun getVideoMode(): Set<MimeType> = MimeType.ofVideo()

    @JvmStatic
    fun ofImage(): Set<MimeType> = MimeType.ofImage()
}
