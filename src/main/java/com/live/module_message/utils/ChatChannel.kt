package com.live.module_message.utils

import android.graphics.Bitmap
import com.live.base.utils.ChannelRegistry
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The message module's storage channels. Each name is registered with ChannelRegistry at module
 * start and becomes a folder under the app's storage root; media of this module (video covers,
 * compressed videos, picked photos) live in those folders.
 */
object ChatChannel {
    const val PRIVATE = "private"
    const val GROUP = "group"
    const val SYSTEM = "system"

    private const val CACHE_FOLDER = "cache"

    /**
     * Folder for temporary media (compressed videos) of the private chat channel.
     */
    val cachePath: String
        get() = File(ChannelRegistry.register(PRIVATE), CACHE_FOLDER).apply { mkdirs() }.path

    /**
     * Where a video cover named coverName is saved.
     */
    fun buildCoverPath(coverName: String): String =
        File(ChannelRegistry.register(PRIVATE), coverName).path

    /**
     * The cover as JPEG bytes for ChannelRegistry.saveToFile; an empty array without a bitmap.
     */
    fun saveCover(cover: Bitmap?): ByteArray {
        if (cover == null) return ByteArray(0)
        val out = ByteArrayOutputStream()
        cover.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /**
     * The copy of a picked file kept in the given channel's folder when there is one, else the
     * picked path itself.
     */
    fun resolveLocalPath(channel: String, path: String): String {
        val local = File(ChannelRegistry.register(channel), File(path).name)
        return if (local.exists()) local.path else path
    }

    /**
     * Remote file name for an upload: the current millis and the picked file's name, or
     * defaultName when the path has none.
     */
    fun getFileName(defaultName: String, path: String?): String {
        val name = if (path.isNullOrEmpty()) "" else File(path).name
        return "${System.currentTimeMillis()}_" + (if (name.isEmpty()) defaultName else name)
    }
}
