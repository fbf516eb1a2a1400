/*
 * Pairs a nullable currency string with a float value that defaults to 1.0f.
 */
package com.live.base.bean

class ScaleItem(var currency: String? = "", var value: Float = 1.0f)
