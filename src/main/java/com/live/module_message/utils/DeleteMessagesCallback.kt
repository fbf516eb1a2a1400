/*
 * Completion callback for RongMessageManager.deleteMessages2; it takes no action on success or on
 * error.
 */
package com.live.module_message.utils

import io.rong.imlib.RongIMClient

class DeleteMessagesCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean?) {
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
    }
}
