/*
 * Completion callback for removing a private conversation in removeConversation2; it takes no
 * action on either outcome.
 */
package com.live.module_message.utils

import io.rong.imlib.RongIMClient

class RemoveConversationCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(result: Boolean?) {
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
    }
}
