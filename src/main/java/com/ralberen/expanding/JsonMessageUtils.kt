@file:JvmName("JsonMessageUtils")

package com.ralberen.expanding

import com.google.gson.JsonIOException
import com.live.library_utils.GsonTools

/**
 * Returns error for null input, blank JSON or JsonIOException. Other exceptions propagate.
 */
fun jsonOrDefault(any: Any?, error: String = ""): String {
    if (any == null) return error
    return try {
        val json = GsonTools.toJson2(any)
        if (json.isNotBlank()) json else error
    } catch (e: JsonIOException) {
        error
    }
}
