/*
 * One selectable tag: a numeric id, its text content and an isCheck flag that starts false.
 */
package com.live.module_video_chat.bean

class Tags {
    var id: Int = 0
    var content: String? = null
    var isCheck: Boolean = false
}
