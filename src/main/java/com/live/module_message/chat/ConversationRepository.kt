/*
 * Gathers the conversation list from RongMessageManager and two server calls, the RongCloud token
 * and chat user info, behind one stateless class. Both server calls use the same chain: get the
 * MessageApi proxy from RetrofitManager, apply RxHelper's scheduler and success-data transforms,
 * then subscribe the caller's observer, which receives the outcome.
 */
package com.live.module_message.chat

import com.live.base.bean.RCToken
import com.live.base.bean.SimpleBroadcaster
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.api.MessageApi
import com.live.module_message.utils.RongMessageManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 会话数据仓库
 */
class ConversationRepository {
    
    /**
     * 获取会话列表
     */
    fun getConversations(callback: RongIMClient.ResultCallback<List<Conversation>>) {
        RongMessageManager.instance.getConversationList2(callback)
    }
    
    /**
     * 获取融云 Token
     */
    fun getRongToken(observer: BaseObserver<RCToken>) {
        // Both request arguments come from SharedPreferences: the value stored under nick_name and
        // the value under portrait, passed in that order to getRongCloudToken.
        val token = SharedPreferencesTools.getString("nick_name")
        val currentToken = SharedPreferencesTools.getString("portrait")
        
        RetrofitManager.getInstance()
            .get(MessageApi::class.java)
            .getRongCloudToken(token, currentToken)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData())
            .subscribe(observer)
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo(uid: String, observer: BaseObserver<SimpleBroadcaster>) {
        RetrofitManager.getInstance()
            .get(MessageApi::class.java)
            .getChatUserInfo(uid)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData())
            .subscribe(observer)
    }
}
