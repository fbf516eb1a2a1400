/*
 * Plain holder of a push notice: type, call id, duration, action code and text content, all zero
 * or empty by default.
 */
package com.live.module_video_chat.bean

class Notify {
    var type = 0
    var call_id = 0
    var duration: Long = 0
    var action = 0
    var content: String = ""
}
