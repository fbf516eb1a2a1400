package com.live.base.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Where the app keeps its files: one storage root (the app's external files folder once init has
 * run, the shared storage root before that), a download folder for update APKs, and one folder
 * per registered channel (the message module registers its chat channels).
 */
object ChannelRegistry {

    private const val DOWNLOAD_FOLDER = "download"

    private var storageDir: File? = null

    /**
     * Channel name to its folder under the storage root.
     */
    private val channels = LinkedHashMap<String, File>()

    /**
     * Chooses the storage root for this app. Called once from App.onCreate.
     */
    @JvmStatic
    fun init(context: Context) {
        storageDir = context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * The storage root; before init it is the shared storage root.
     */
    @JvmStatic
    fun getStorageDir(): File = storageDir ?: FileUtil.getSdDir()

    /**
     * Folder the update APK is downloaded into (the caller creates it).
     */
    val downloadDir: String
        get() = File(getStorageDir(), DOWNLOAD_FOLDER).path

    /**
     * Same folder as downloadDir.
     */
    val DOWNLOAD_DIR: String
        get() = downloadDir

    /**
     * Registers a channel and creates its folder under the storage root; returns the folder.
     * Registering a channel again returns the same folder.
     */
    @JvmStatic
    fun register(channel: String): File {
        return channels.getOrPut(channel) {
            File(getStorageDir(), channel).apply { mkdirs() }
        }
    }

    /**
     * Writes data to the file at path, creating its folder; returns false when writing fails.
     */
    @JvmStatic
    fun saveToFile(path: String, data: ByteArray): Boolean {
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { it.write(data) }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
