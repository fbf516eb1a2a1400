/*
 * Hands each message the IM client delivers, with the application context, to
 * MessageController.handleReceivedMessage and returns its result to the client.
 */
package com.live.module_message.utils

import com.live.base.base.BaseApp
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

object ReceiveMessageListener : RongIMClient.OnReceiveMessageListener {
    override fun onReceived(message: Message, left: Int): Boolean {
        return MessageController.handleReceivedMessage(message, BaseApp.INSTANCE)
    }
}
