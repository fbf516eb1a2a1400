/*
 * Broadcasts the result of clearing a conversation's unread status on the event bus, unless the
 * caller passed isHide as true.
 */
package com.live.module_message.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient

class ClearUnreadCallback(val uid: String, val isHide: Boolean) :
    RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean?) {
        if (!isHide) {
            LiveEventBus.get<Any?>("clearMessagesUnreadStatus").post(t)
        }
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
    }
}
