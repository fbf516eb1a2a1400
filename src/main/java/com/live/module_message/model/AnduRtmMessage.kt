/*
 * Holds one RTM message around an optional content entity, along with its type codes and helpers
 * that build message IDs of the form sender, underscore, time.
 */
package com.live.module_message.model

import com.live.library_utils.SharedPreferencesTools

/**
 * RTM 消息
 */
class AnduRtmMessage {

    var message: AnduRtmMessageContent? = null

    companion object {
        object MsgType {
            const val TEXT = 1           // 文本
            const val IMAGE = 2          // 图片
            const val GIFT = 8           // 礼物
            const val TIPS = 10          // 提示
            const val VIDEO = 14         // 视频
            const val SHARE = 15         // 分享
            const val GAME = 16          // 游戏
            const val CALL_STATE = 18    // 通话状态
        }

        const val MESSAGE_CONNECTOR = "_"
        const val GIFT = "gift"
        const val request_gift = "-3"

        /**
         * The sender is the stored my_userid, so if that is 42 and time is 1000, the ID is
         * 42_1000.
         */
        fun getMessageID(time: Long): String {
            return SharedPreferencesTools.getString("my_userid") + MESSAGE_CONNECTOR + time
        }

        fun getMessageID(uid: String, time: Long): String {
            return uid + MESSAGE_CONNECTOR + time
        }
    }
}
