package com.live.base.bean

/**
 * The IM token the server hands out (rongCloudToken, and inside ApiKeyResult at login).
 */
class RCToken {
    var token: String? = null
}
