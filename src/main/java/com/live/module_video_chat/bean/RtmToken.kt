package com.live.module_video_chat.bean

/**
 * Payload of getRTMToken: the token the RTM client logs in (or renews) with.
 */
class RtmToken {
    var token: String = ""
}
