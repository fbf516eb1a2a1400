/*
 * Clears the locally kept call records once the report request succeeds; on error they are not
 * cleared.
 */
package com.live.module_video_chat

import com.live.base.net.BaseObserver
import com.live.module_video_chat.utils.VideoCallRecordUtils

class VideoRecordReportCallback: BaseObserver<String>() {
    override fun onNext(t: String) {
        VideoCallRecordUtils.clearRecords()
    }
}
