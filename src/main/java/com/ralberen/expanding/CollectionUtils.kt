package com.ralberen.expanding

/**
 * Null-safe collection checks.
 */
object CollectionUtils {

    /**
     * True for a null or empty collection.
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /**
     * True for a collection with at least one element.
     */
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)
}

/**
 * True for a collection with at least one element; false for null or empty.
 */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = CollectionUtils.isNotEmpty(this)
