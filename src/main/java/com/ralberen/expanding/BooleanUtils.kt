package com.ralberen.expanding

/**
 * Boolean helpers for nullable results.
 */
object BooleanUtils {

    /**
     * The value itself, or false when it is null.
     */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
