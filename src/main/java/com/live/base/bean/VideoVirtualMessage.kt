/*
 * ObjectBox entity recording a received time, a uid, an optional own uid and a url.
 */
package com.live.base.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class VideoVirtualMessage {
    @Id var id: Long = 0
    var receivedTime: Long = 0
    var uid: String = "0"
    var myUid: String? = "0"
    var url: String? = ""
}
