/*
 * Stores the content of one message with ObjectBox. Because id is 0, ObjectBox assigns a new id on
 * put, while messageID and type start at -1 until they are set.
 */
package com.live.module_message.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 消息内容（ObjectBox Entity）
 */
@Entity
class AnduRtmMessageContent {
    
    @Id
    var id: Long = 0
    
    var messageID: String = "-1"
    var event: String = ""
    var content: String = ""
    var image: String? = null
    var type: Int = -1
    var time: Long = 0
    var request: String? = null
    var isRongCloud: String = "have"
}
