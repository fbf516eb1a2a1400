/*
 * Keeps a persistent device ID. It checks the in-memory cache, then a file under the
 * FileUtil.getSdDir path. Only if both are empty does it make a new UUID-plus-timestamp ID and
 * write it back. If that write fails, the Android ID is cached but not saved.
 */
package com.live.base.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID

object MobileUtils {
    /**
     * Lazy, so the storage path is resolved on first use and not when the object loads.
     */
    private val DREV_PATH by lazy {
        FileUtil.getSdDir().path
    }
    private const val drevFileName = "/system_android_ds_drveid"

    // 内存中缓存的设备ID
    private var cachedId: String? = null

    private fun getAndroidId(context: Context): String {
        return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Errors are ignored here; writeIdToFile reports failure through its own return value.
     */
    fun createDrevFiles() {
        val file = File(DREV_PATH)
        if (!file.exists()) {
            try {
                file.mkdirs()
            } catch (_: Exception) {}
        }
        val drevFile = File("$DREV_PATH$drevFileName")
        if (!drevFile.exists()) {
            try {
                drevFile.createNewFile()
            } catch (_: Exception) {}
        }
    }

    /**
     * 获取设备id（随机数+时间戳，写入失败时使用安卓id）
     */
    fun getDeviceId(context: Context): String? {
        // 如果在内存中有，直接返回
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId
        }
        // 从本地文件读取ID
        cachedId = readIdFromFile()
        // readIdFromFile returns an empty string, not null, when the file is missing or
        // unreadable, so this check covers both cases.
        if (!TextUtils.isEmpty(cachedId)) {
        } else {
            // 本地没有ID，则生成随机数+时间戳
            cachedId = UUID.randomUUID().toString() + "" + System.currentTimeMillis()

            // 将新ID写入文件
            if (!writeIdToFile(cachedId)) {
                // 如果创建新ID失败，则返回安卓ID
                cachedId = getAndroidId(context)
            }
        }
        return cachedId
    }

    /**
     * 读取ID文件
     */
    fun readIdFromFile(): String? {
        var content = ""
        val path = "$DREV_PATH$drevFileName"
        val file = File(path)
        // A directory at this path yields the empty string, which makes getDeviceId generate a new
        // ID.
        if (file.isDirectory) {
        } else {
            try {
                val instream = FileInputStream(file)
                val inputreader = InputStreamReader(instream)
                val buffreader = BufferedReader(inputreader)
                var line: String?

                while (buffreader.readLine().also { line = it } != null) {
                    content += line
                }
                instream.close()
                return content
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
                val messsgae = (e.message)
            }
        }
        return content
    }

    /**
     * 写入id文件
     */
    fun writeIdToFile(id: String?): Boolean {
        createDrevFiles()
        var isSuccess = false
        var fileWriter: FileWriter? = null
        var bw: BufferedWriter? = null
        try {
            // false means overwrite, so the file holds only the latest ID.
            fileWriter = FileWriter("$DREV_PATH$drevFileName", false)
            bw = BufferedWriter(fileWriter)
            bw.write(id)
            bw.newLine()
            bw.flush()
            bw.close()
            fileWriter.close()
            isSuccess = true
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                bw?.close()
                fileWriter?.close()
            } catch (_: IOException) {}
        }
        return isSuccess
    }
}
