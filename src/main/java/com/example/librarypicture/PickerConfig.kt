/*
 * Holds the image picker's options in one process-wide instance. MediaPicker writes to it, and
 * MediaFragment reads it both when a pick starts and when results return. Because the instance is
 * shared, creating another MediaPicker resets the options for any pick still in progress.
 */
package com.example.librarypicture

import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * 单例模式用于初始化选择器挑选配置
 */
class PickerConfig private constructor() {
    private var mimeTypes: Set<MimeType>? = null
    private var countable = false
    private var capture = false
    private var skipCrop = false
    private var captureStrategy: CaptureStrategy? = null
    private var compressEnabled = false
    private var compressQuality = 80 //压缩质量
    private var maxCompressSize = 800 //压缩后的最大大小(KB)
    private var cropEnabled = false

    /**
     * create() calls this for every new MediaPicker. Its defaults differ from the field
     * initializers, with quality 100 instead of 80 and a maximum size of 500 KB instead of 800.
     * After any create(), these reset values are the ones in effect.
     */
    private fun reset() {
        mimeTypes = null
        capture = false
        // Clearing the strategy makes selectMedia install its default FileProvider strategy again.
        captureStrategy = null
        compressEnabled = false
        compressQuality = 100
        maxCompressSize = 500
        cropEnabled = false
        countable = false
        skipCrop = false
    }

    /**
     * The holder object is created on first access to instance, which gives lazy, one-time
     * construction.
     */
    private object SingletonHolder {
        val config = PickerConfig()

    }


    companion object {
        val instance: PickerConfig
            get() = SingletonHolder.config

        /**
         * Returns the same shared instance after resetting it, not a new object.
         */
        fun create(): PickerConfig {
            val config = instance
            resetInstance(config)
            return config
        }

        private fun resetInstance(config: PickerConfig) {
            config.reset()
        }
    }


    fun setCountable(countable: Boolean) {
        this.countable = countable
    }

    fun setCompressQuality(compressQuality: Int) {
        this.compressQuality = compressQuality
    }

    fun setCaptureStrategy(captureStrategy: CaptureStrategy?) {
        this.captureStrategy = captureStrategy
    }


    fun setCompressEnabled(compressEnabled: Boolean) {
        this.compressEnabled = compressEnabled
    }

    fun setCropEnabled(cropEnabled: Boolean) {
        this.cropEnabled = cropEnabled
    }

    fun getCompressQuality(): Int {
        return compressQuality
    }

    fun getMimeTypes(): Set<MimeType>? {
        return mimeTypes
    }

    fun getCaptureStrategy(): CaptureStrategy? {
        return captureStrategy
    }

    fun setMimeTypes(mimeTypes: Set<MimeType>?) {
        this.mimeTypes = mimeTypes
    }

    fun isCountable(): Boolean {
        return countable
    }

    fun isCompressEnabled(): Boolean {
        return compressEnabled
    }

    fun isCropEnabled(): Boolean {
        return cropEnabled
    }

    fun isCapture(): Boolean {
        return capture
    }

    fun setCapture(capture: Boolean) {
        this.capture = capture
    }

    fun getMaxCompressSize() = maxCompressSize

    fun isSkipCrop() = skipCrop

    fun setSkipCrop(skipCrop: Boolean) {
        this.skipCrop = skipCrop
    }
}
