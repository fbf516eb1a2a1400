/*
 * Tracks each message sent through RongMessageManager.sendMessage2. When the client attaches the
 * message, saveMessage records its local id, and for isDelete sends the local copy is removed at
 * once. isDelete sends also post no error or success events. Each successful send of a non-tips
 * message adds one to a counter in preferences, provided neither the own id nor the part of
 * targetId returned by extractUserId is "10000".
 */
package com.live.module_message.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.bean.TipsMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallback(val isDelete: Boolean) : IRongCallback.ISendMessageCallback {

    override fun onAttached(message: Message) {
        RongMessageManager.saveMessage(message.content, message.messageId)
        if (isDelete) {
            RongMessageManager.deleteMessages2(intArrayOf(message.messageId))
        }
    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        if (!isDelete) {
            LiveEventBus.get<Any?>("send_message_error").post(message)
        }
    }

    override fun onSuccess(message: Message) {
        val myUserId = SharedPreferencesTools.getString("my_userid")
        if (message.content !is TipsMessage
            && !RongMessageManager.extractUserId(message.targetId).equals("10000")
            && !myUserId.equals("10000")
        ) {
            // The key passes through getUserKey. Example: a stored count of 4 becomes 5.
            val count = SharedPreferencesTools.getInt(
                SharedPreferencesTools.getUserKey(
                    "sp_send_message_count"
                )
            ) + 1
            SharedPreferencesTools.putInt(
                SharedPreferencesTools.getUserKey(
                    "sp_send_message_count"
                ), count
            )
        }
        if (!isDelete) {
            LiveEventBus.get<Any?>("send_message_sucess").post(message)
        }
    }

}
