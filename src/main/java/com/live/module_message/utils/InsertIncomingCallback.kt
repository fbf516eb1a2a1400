/*
 * Posts each message that insertIncomingMessage2 stored locally on insert_message_sucess, the same
 * event InsertOutgoingCallback uses; the payload may be null.
 */
package com.live.module_message.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class InsertIncomingCallback : RongIMClient.ResultCallback<Message>() {
    override fun onError(code: RongIMClient.ErrorCode?) {
    }

    override fun onSuccess(message: Message?) {
        LiveEventBus.get<Any?>("insert_message_sucess").post(message)
    }
}
