/*
 * Message body whose fields default to event "gift", id and request "-1", isRongCloud "have", and
 * empty content and time.
 */
package com.live.module_video_chat.bean

class RtmGiftMessageContent {
    var messageID: String = "-1"
    var event: String = "gift"
    var content: String = ""
    var time: String = ""
    var isRongCloud: String = "have"
    var request: String = "-1"
}
