@file:JvmName("JsonMessageUtils")

package com.ralberen.expanding

import com.google.gson.JsonIOException
import com.live.library_utils.GsonTools

/**
 * Returns error for null input, blank JSON or JsonIOException. Other exceptions propagate.
 */
fun Any?.jsonOrDefault(error: String = ""): String {
    val any = this ?: return error
    return try {
        val json = GsonTools.toJson2(any)
        if (json.isNotBlank()) json else error
    } catch (e: JsonIOException) {
        error
    }
}

/**
 * JSON of this object through GsonTools.
 */
fun Any.toJson(): String = GsonTools.toJson2(this)

/**
 * An SDK callback payload (such as an attribution) as JSON text for reporting, or "" when it
 * cannot be serialised.
 */
fun payloadString(payload: Any?): String = payload.jsonOrDefault()
