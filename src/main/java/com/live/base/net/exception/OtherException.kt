package com.live.base.net.exception

import androidx.annotation.Keep

/**
 * A response whose result was not SUCCESS when only its message was wanted
 * (RxHelper.responseData). Carries the server's message and result code.
 */
@Keep
class OtherException(message: String?, val code: Int) : Exception(message)
