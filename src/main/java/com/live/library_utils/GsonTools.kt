/*
 * Supplies one shared Gson, built lazily on the first getGson call. It leaves HTML characters
 * unescaped, allows NaN and infinite floats, and reads primitive booleans from either 1/0 numbers
 * or true/false. The parse helpers return null for null input. The Class variant also turns parse
 * errors into null, while the Type variant lets them propagate.
 */
package com.live.library_utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object GsonTools {

    private val gsonLazy = lazy {
        // The adapter is registered only for primitive boolean, so fields typed as nullable
        // Boolean (boxed) use Gson's default handling instead.
        GsonBuilder().registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanDeserializer)
            .disableHtmlEscaping()
            .serializeSpecialFloatingPointValues()
            .create()
    }

    fun getGson(): Gson = gsonLazy.value

    // 兼容 1/0 形式的布尔值
    private object BooleanDeserializer : JsonDeserializer<Boolean> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Boolean {
            return try {
                // For example, 1 gives true and 2 gives false. For `true`, asInt throws
                // NumberFormatException, and the value is then read with asBoolean.
                json.asInt == 1
            } catch (e: NumberFormatException) {
                json.asBoolean
            }
        }

    }

    fun <T> fromJson2(json: String?, classOfT: Class<T>): T? {
        val value = json?.let {
            try {
                getGson().fromJson(json, classOfT)
            } catch (e: Exception) {
                null
            }
        }
        return value
    }

    fun <T> fromJson2(json: String?, typeOfT: Type): T? {
        // An empty string returns null here before Gson is called.
        if (json.isNullOrEmpty()) return null
        val value = getGson().fromJson<T>(json, typeOfT)
        return value
    }

    /**
     * Same as fromJson2 with a Type, under the name its callers use.
     */
    fun <T> fromJsonType(json: String?, typeOfT: Type): T? = fromJson2(json, typeOfT)

    fun toJson2(src: Any): String {
        return getGson().toJson(src)
    }

    fun toJson(src: Any): String = toJson2(src)
}
