/*
 * Holds two private counters, video and gift, both starting at zero and with no accessors.
 */
package com.live.module_video_chat.bean

class GiftAndVideoBean {
    private var video = 0
    private var gift = 0
}
