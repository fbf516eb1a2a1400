package com.example.librarypicture.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers for picked media.
 */
object FileUtils {

    /**
     * The file behind a picked uri: file:// uris and plain paths directly; content:// uris are
     * copied into the cache folder first.
     */
    @JvmStatic
    fun uriToFile(context: Context?, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path!!)
        }
        val target = File(context!!.cacheDir, "${System.nanoTime()}_" + (uri.lastPathSegment ?: "picked"))
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
        return target
    }
}
