package com.live.library_communication.impl

import com.live.library_communication.api.CallMessenger

/**
 * This is the default messenger that CommunicationManager.getMessenger creates when none is set.
 */
class CallMessengerImpl : CallMessenger {
    override fun release() {
    }

    /**
     * All four counters are fixed at 0, so callers always see an idle state.
     */
    override val statusCode: Int
        get() = 0
    override val retryCount: Int
        get() =0
    override val messageCount: Int
        get() = 0
    override val unreadCount: Int
        get() = 0

    override fun insertSendVideoCallStatus(toUid: String, status: Int, duration: String) {
        val message = "发送消息 $toUid    insertionSendVideoCallStatusMessage  $status"
    }

    override fun startCallTimer() {
        TODO("Not yet implemented")
    }

    override fun cancelCall(callId: String) {
    }

    override fun sendVideoCallStatus(
        toUid: String,
        status: Int,
        duration: String,
        parameter: Boolean
    ) {
        val message = "发送消息 $toUid    sendVideoCallStatusMessage  $status"
    }

    override fun clearCallState() {
    }

    /**
     * The callback is not stored, so this class never invokes it.
     */
    override fun setBackCallback(back: (Int) -> Unit) {
    }

    override fun sendPendingMessage(userId: String, messageContent: String) {
        TODO("Not yet implemented")
    }

    override fun sendTextMessage(toUid: String, text: String) {
        val message = "发送消息 $toUid      $text"
    }

    override fun insertRemoteVideoCallStatus(toUid: String, status: Int, duration: String) {
        val message = "发送消息 $toUid    insertionRemoteVideoCallStatusMessage  $status"
    }

    override fun sendCustomMessage(
        toUid: String,
        msgContent: String,
        isShowRead: Boolean,
        post: Boolean
    ) {
        val message = "发送消息 $toUid      $msgContent"
    }

    override fun stopCall() {
    }
}
