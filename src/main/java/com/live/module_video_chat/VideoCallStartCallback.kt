/*
 * Turns the start-call response into a yes/no result: on success it saves the returned channel
 * under "channel_id" and reports true, and on any error it reports false.
 */
package com.live.module_video_chat

import com.live.base.net.BaseObserver
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.bean.ChannelData

class VideoCallStartCallback(private val callback: (Boolean) -> Unit) : BaseObserver<ChannelData>() {
    override fun onNext(t: ChannelData) {
        SharedPreferencesTools.putString2("channel_id", t.channel)
        callback(true)
    }

    override fun onError(e: Throwable) {
        callback(false)
    }
}
