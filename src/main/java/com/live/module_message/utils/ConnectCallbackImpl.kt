/*
 * Handles the outcome of the RongIMClient.connect call made by
 * RongMessageManager.connectRongCloud. On success it records the signed-in user in
 * RongMessageManager and posts a connect event. Error codes and database-open reports lead to no
 * further call.
 */
package com.live.module_message.utils

import android.net.Uri
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

class ConnectCallbackImpl(
    val uid: String,
    val name: String?,
    val portrait: String?
) :
    RongIMClient.ConnectCallback() {
    override fun onError(code: RongIMClient.ConnectionErrorCode?) {
        if (code != null) {
            if (code.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
            } else if (code.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
            }
        }
    }

    override fun onDatabaseOpened(status: RongIMClient.DatabaseOpenStatus?) {
    }

    override fun onSuccess(userId: String) {
        // The user id passes through buildConversationId so it carries the same prefix as
        // conversation target ids. A null portrait leaves the portrait Uri null.
        RongMessageManager.setCurrentUser(
            UserInfo(
                RongMessageManager.buildConversationId(uid),
                name, portrait?.let { Uri.parse(it) }
            )
        )
        // Listeners of rongyun_connect_success always receive the constant 1 as payload.
        LiveEventBus.get<Any?>("rongyun_connect_success").post(1)
    }
}
