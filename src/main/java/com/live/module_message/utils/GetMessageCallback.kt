/*
 * Completes a fetchMessageById lookup. A found message is set to SENT and passed to
 * MessageController.markMessageSent, while an error requests the same id again.
 */
package com.live.module_message.utils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class GetMessageCallback(val messageId: Int) : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        if (message != null) {
            message.sentStatus = Message.SentStatus.SENT
            MessageController.markMessageSent(message)
        }
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
        RongMessageManager.fetchMessageById(messageId)
    }
}
