/*
 * Wraps one RtmGiftMessageContent under the message field, which is null until set.
 */
package com.live.module_video_chat.bean

class RtmGiftMessage {
    var message: RtmGiftMessageContent? = null
}
