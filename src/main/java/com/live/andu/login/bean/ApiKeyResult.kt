/*
 * Holds the account data that SignModel's login, registration and password-change calls deliver to
 * their observers. Its numeric and boolean fields start at 0 and false, and its other fields start
 * as null.
 */
package com.live.andu.login.bean

import com.live.base.bean.RCToken

class ApiKeyResult {
    var uid: Int = 0
    var jpushAlias: String? = null
    var appkey: String? = null
    var token: String? = null
    var expire: Long = 0
    var newCreated: Boolean = false
    var nickname: String? = null
    var portrait: String? = null
    var RTMToken: String? = null
    var RCToken: RCToken? = null

    override fun toString(): String {
        return "ApiKeyResult(uid=$uid, jpushAlias=$jpushAlias, appkey=$appkey, token=$token, expire=$expire, newCreated=$newCreated, nickname=$nickname, portrait=$portrait, RCToken=$RCToken)"
    }
}
