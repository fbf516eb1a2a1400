/*
 * Exception carrying the server message and result code, raised when offline.
 */
package com.live.base.net.exception

import androidx.annotation.Keep

@Keep

class NotNetException(message: String,code : Int) : Exception(message) {

   private var code = code
    fun getCode(): Int? {
        return code
    }
}
