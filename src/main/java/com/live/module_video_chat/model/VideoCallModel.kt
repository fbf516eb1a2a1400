package com.live.module_video_chat.model

import androidx.collection.ArrayMap
import com.live.base.api.ApiService
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.bean.GiftUid
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.base.utils.BoxDataManager
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.api.VideoCallApi
import com.live.module_video_chat.bean.ChannelData
import com.live.module_video_chat.bean.JoinEndBean
import com.live.module_video_chat.bean.JoinKey

/**
 * Requests of a video call. Calls that take no channel use the one saved under "channel_id" (set
 * when a call is started or an invitation arrives).
 */
class VideoCallModel {
    private val api: VideoCallApi get() = RetrofitManager.getInstance()[VideoCallApi::class.java]

    private val channel: String get() = SharedPreferencesTools.getString("channel_id")

    private fun <T> subscribeData(observable: io.reactivex.Observable<com.live.base.net.BaseResponse<T>>, observer: BaseObserver<T>) {
        observable.compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<T>())
            .subscribe(observer)
    }

    private fun subscribeMessage(observable: io.reactivex.Observable<com.live.base.net.BaseResponse<String>>, observer: BaseObserver<String>) {
        observable.compose(RxHelper.applySchedulers())
            .compose(RxHelper.responseData<String>())
            .subscribe(observer)
    }

    /** Asks the server to open a call to uid; answers with the new channel. */
    fun videoCall(uid: String, observer: BaseObserver<ChannelData>) = subscribeData(api.startCall(uid), observer)

    /** Tells the server the call has been going long enough for the new-user payment. */
    fun newUserPay() = subscribeMessage(api.payNewUser(channel), object : BaseObserver<String>() {
        override fun onNext(t: String) {}
    })

    fun joinEnd(type: Int, observer: BaseObserver<JoinEndBean>) = subscribeData(api.endCall(channel, type), observer)

    fun RenewKey(channelId: String, observer: BaseObserver<JoinKey>) =
        subscribeData(api.getRenewKey(channelId, System.currentTimeMillis()), observer)

    fun createCall(key: String, expireAt: String, observer: BaseObserver<JoinKey>) =
        subscribeData(api.createCall(channel, key, expireAt), observer)

    fun joinCancel(observer: BaseObserver<String>) = subscribeMessage(api.cancelCall(channel), observer)

    fun joinGetKey(observer: BaseObserver<JoinKey>) = subscribeData(api.joinCall(channel), observer)

    fun joinRefuse(observer: BaseObserver<String>) = subscribeMessage(api.refuseCall(channel), observer)

    /** Refuses an AI-broadcaster call; the body also says whether it was a real call and with whom. */
    fun joinRefuseAIB(isAib: Boolean, uid: String, observer: BaseObserver<String>) {
        val body = ArrayMap<String, Any>(3)
        body["channel"] = channel
        body["uid"] = uid
        body["isAIB"] = isAib
        subscribeMessage(api.refuseCallBody(body), observer)
    }

    fun loadMenberInfoShow(observer: BaseObserver<Broadcaster>, uid: String) =
        subscribeData(RetrofitManager.getInstance()[ApiService::class.java].getAccountInfo("0", uid), observer)

    fun getGift(giftUid: String, observer: BaseObserver<Gift>) = subscribeData(api.getGift(giftUid), observer)

    /** The gift list stored locally (loaded at start). */
    fun getGifts(): List<Gift> = BoxDataManager.allGifts

    /** Sends one gift giftUid to receiverId. */
    fun sendGift(giftUid: String, receiverId: String, observer: BaseObserver<GiftUid>) =
        subscribeData(RetrofitManager.getInstance()[ApiService::class.java].sendGift(giftUid, receiverId, 1), observer)
}
