package com.live.base.net.exception

import androidx.annotation.Keep

/**
 * The server answered, but with a result code other than the expected one. Carries the server's
 * message and result code.
 */
@Keep
class ServerException(message: String?, val code: Int) : Exception(message)
