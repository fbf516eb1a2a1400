/*
 * String checks built on regular expressions.
 */
package com.ralberen.expanding

import java.util.regex.Pattern

fun hasFiveDigits(input: String): Boolean {
    // Spaces and hyphens are removed first, so "12-345" becomes "12345" and matches, because the
    // five digits must be consecutive.
    val trimmedInput = input.replace(" ", "").replace("-", "")
    val regex = "^.*\\d{5}.*\$".toRegex()
    return regex.matches(trimmedInput)
}

// True when the string is neither null nor empty.
fun String?.isNotEmpty(): Boolean = !(this == null || this.length == 0)

fun String?.isDigits(): Boolean = this != null && this.matchesRegex("^\\d+$")

fun String.matchesRegex(regex: String): Boolean {
    val pattern = Pattern.compile(regex)
    return pattern.matcher(this).matches()
}
