/*
 * Wraps chat-screen actions: clearing unread state and loading history through the
 * RongMessageManager singleton, and fetching a user's profile through MessageApi. The class holds
 * no state, so its calls can come in any order, and any results reach the caller only through its
 * callback or observer.
 */
package com.live.module_message.chat

import com.live.base.bean.SimpleBroadcaster
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_message.api.MessageApi
import com.live.module_message.utils.RongMessageManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 聊天页面动作处理
 */
class ChatActions {
    
    /**
     * 清除未读状态
     */
    fun clearHistory(uid: String, keepNewest: Boolean = false) {
        RongMessageManager.instance.clearUnreadStatus(uid, keepNewest)
    }

    /**
     * 加载历史消息
     */
    fun loadHistory(
        uid: String,
        messageId: Int,
        callback: RongIMClient.ResultCallback<List<Message>>
    ) {
        // The page size is fixed at 18, messageId anchors the page, and the messages are delivered
        // only to callback.
        RongMessageManager.instance.getHistoryMessages2(
            uid,
            messageId,
            18,
            callback
        )
        
        // Unread status is cleared as soon as the request is issued, not when callback fires, with
        // keepNewest left false.
        clearHistory(uid)
    }

    /**
     * 获取用户资料
     */
    fun fetchUserDetail(uid: String, observer: BaseObserver<SimpleBroadcaster>) {
        RetrofitManager.getInstance()
            .get(MessageApi::class.java)
            .getSimpleBroadcaster(uid)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData())
            .subscribe(observer)
    }
}
