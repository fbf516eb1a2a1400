/*
 * Forwards each IM connection status change to RongMessageManager.handleConnectionStatus, which
 * reconnects, refetches the token or logs out.
 */
package com.live.module_message.utils

import io.rong.imlib.RongIMClient

object  ConnectionStatusListener : RongIMClient.ConnectionStatusListener {
    override fun onChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        RongMessageManager.handleConnectionStatus(status)
    }
}
