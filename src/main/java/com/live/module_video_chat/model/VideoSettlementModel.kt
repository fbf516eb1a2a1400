package com.live.module_video_chat.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_video_chat.api.TagApi
import com.live.module_video_chat.bean.TagResult

class VideoSettlementModel {
    /**
     * Loads the tags the user can give the broadcaster after a call.
     */
    fun getTags(observer: BaseObserver<TagResult>) {
        RetrofitManager.getInstance()[TagApi::class.java].tags
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<TagResult>())
            .subscribe(observer)
    }

    /**
     * Submits the chosen tag ids (comma separated) for the broadcaster anchorId.
     */
    fun setTags(anchorId: String, tagIds: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance()[TagApi::class.java].submitTags(anchorId, tagIds)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.responseData<String>())
            .subscribe(observer)
    }
}
