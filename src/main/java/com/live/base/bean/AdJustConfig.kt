/*
 * Holds two nullable strings, appToken and eventToken, both null until set.
 */
package com.live.base.bean

class AdJustConfig(
    var appToken: String? = null,
    var eventToken: String? = null
)
