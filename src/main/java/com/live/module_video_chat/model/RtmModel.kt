package com.live.module_video_chat.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_video_chat.api.VideoCallApi
import com.live.module_video_chat.bean.RtmToken

class RtmModel {
    /**
     * Asks the server for a fresh RTM token.
     */
    fun getRTMToken(observer: BaseObserver<RtmToken>) {
        RetrofitManager.getInstance()[VideoCallApi::class.java].rtmToken
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<RtmToken>())
            .subscribe(observer)
    }
}
