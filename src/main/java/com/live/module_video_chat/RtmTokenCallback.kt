/*
 * Handles a fetched RTM token by saving it under the "token" preference key and then asking
 * RtmManager to log in again.
 */
package com.live.module_video_chat

import com.live.base.net.BaseObserver
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.bean.RtmToken
import com.live.module_video_chat.rtm.RtmManager

class RtmTokenCallback : BaseObserver<RtmToken>() {
    override fun onNext(t: RtmToken) {
        SharedPreferencesTools.putString2("token", t.token)
        RtmManager.instance.reLogin()
    }
}
