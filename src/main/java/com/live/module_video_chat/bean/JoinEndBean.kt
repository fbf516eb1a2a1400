/*
 * Serializable holder of video and gift totals as longs and a call time string that starts as
 * 00:00:00.
 */
package com.live.module_video_chat.bean

import java.io.Serializable

class JoinEndBean : Serializable {
    var video: Long = 0
    var gift: Long = 0
    var callTime: String = "00:00:00"

    override fun toString(): String {
        return "JoinEndBean(video=$video, gift=$gift,callTime=$callTime)"
    }
}
