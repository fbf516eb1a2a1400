/*
 * Wraps a nullable list of Tags returned together as one result.
 */
package com.live.module_video_chat.bean

class TagResult {
    var tags: List<Tags>? = null
}
