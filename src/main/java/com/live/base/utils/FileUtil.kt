package com.live.base.utils

import android.os.Environment
import java.io.File

/**
 * 文件工具类
 */
object FileUtil {

    /**
     * Root of the shared external storage, so files written there (such as MobileUtils' device id)
     * outlive a reinstall of the app.
     */
    @JvmStatic
    fun getSdDir(): File {
        return Environment.getExternalStorageDirectory()
    }
}
