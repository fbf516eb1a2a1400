package com.live.base.bean

import io.objectbox.annotation.Entity

@Entity
class VideoVirtualMessage {
    var id: Long = 0
    var receivedTime: Long = 0
    /**
     * Unlike myUid and url, uid is non-null and defaults to "0".
     */
    var uid: String = "0"
    var myUid: String? = "0"
    var url: String? = ""
}
