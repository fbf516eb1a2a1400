/*
 * Uploads video-call records: reportVideoRecord builds the request body, sends it through
 * VideoCallApi.reportCall, runs it on RxHelper's schedulers and hands the response's String data
 * to the caller's observer.
 */
package com.live.module_video_chat.model

import androidx.collection.ArrayMap
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_video_chat.api.VideoCallApi
import com.live.module_video_chat.bean.VideoCallRecordBean

class VideoRecordModel {
    /**
     * Sends the stored call records as the JSON body {"records": [...]}.
     */
    fun reportVideoRecord(records: List<VideoCallRecordBean>, observer: BaseObserver<String>) {
        // Sized for its one key, so the map keeps no spare slots.
        val body = ArrayMap<String, List<VideoCallRecordBean>>(1)
        body["records"] = records
        RetrofitManager.getInstance()[VideoCallApi::class.java].reportCall(body)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.responseData<String>())
            .subscribe(observer)
    }
}
