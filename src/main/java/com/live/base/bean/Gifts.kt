/*
 * Wraps a nullable, mutable list of Gift objects.
 */
package com.live.base.bean

class Gifts {
    val gifts: MutableList<Gift>? = null
}
