/*
 * Serializable holder for a key with a deposit amount, two sustain counts (own and peer) and an
 * expiry string that starts empty; toString prints every field.
 */
package com.live.module_video_chat.bean

import java.io.Serializable

class JoinKey : Serializable {
    var key: String? = null
    var deposit: Long = 0
    var sustain: Int = 0
    var peerSustain: Int = 0
    var expireAt: String = ""

    override fun toString(): String {
        return "JoinKey(key=$key, deposit=$deposit, sustain=$sustain, peerSustain=$peerSustain, expireAt='$expireAt')"
    }
}
