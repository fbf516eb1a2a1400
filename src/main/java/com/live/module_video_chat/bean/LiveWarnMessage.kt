/*
 * Wraps a single Notify payload in its push field, which stays null when absent.
 */
package com.live.module_video_chat.bean

class LiveWarnMessage {
    var push: Notify? = null
}
