/*
 * Completion callback for the history cleanup started by RongMessageManager.removeConversation2;
 * it takes no action on either outcome.
 */
package com.live.module_message.utils

import io.rong.imlib.RongIMClient

class DeleteHistoryCallback(val targetId: String) : RongIMClient.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(code: RongIMClient.ErrorCode?) {
    }
}
