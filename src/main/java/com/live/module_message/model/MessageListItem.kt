/*
 * Plain mutable row for the recent-chats list, holding one peer's profile, latest message, unread
 * count and pin flag; only toString has behaviour.
 */
package com.live.module_message.model

/**
 * 消息列表项（最近聊天列表）
 */
class MessageListItem {
    /** 用户 ID */
    var uid: String? = null

    /** 是否有效 */
    var isValid: Boolean = false

    /** 认证类型 */
    var auth: Int = 0

    /** 头像 */
    var portrait: String = ""

    /** 昵称 */
    var nickname: String = ""

    /** 发送时间 */
    var sendTime: Long = 0

    /** 未读消息数量 */
    var unreadMessageCount: Int = 0

    /** 最新一条消息内容 */
    var message: String = ""

    /** 目标 ID */
    var targetId: String = ""

    /** 最新消息 ID */
    var latestMessageId: Int = 0

    /** 是否置顶 */
    var isTop: Boolean = false

    override fun toString(): String {
        // Lists all eleven fields and wraps every string field except uid in single quotes, so a
        // null uid prints as null.
        return "MessageListItem(uid=$uid, isValid=$isValid, auth=$auth, portrait='$portrait', " +
                "nickname='$nickname', sendTime=$sendTime, unreadMessageCount=$unreadMessageCount, " +
                "message='$message', targetId='$targetId', latestMessageId=$latestMessageId, isTop=$isTop)"
    }
}
