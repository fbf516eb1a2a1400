/*
 * CommunicationManager falls back to this CallMessenger when no other messenger is set. Most
 * methods return without doing anything, and each status query returns 0. The manager keeps the
 * first instance it creates, so that instance is reused until it is replaced through the setter.
 */
package com.live.library_communication.impl

import com.live.library_communication.api.CallMessenger

class CallMessengerImpl : CallMessenger {
    override fun logout() {
    }

    /**
     * All four status codes are fixed at 0, so callers always see an idle state.
     */
    override fun myHangUpStatus(): Int = 0
    override fun otherHangUpStatus(): Int = 0
    override fun notPickUpStatus(): Int = 0
    override fun pickUpStatus(): Int = 0

    override fun sendCallStatus(toUid: String, status: Int, duration: String) {
    }

    override fun connectIm() {
        TODO("Not yet implemented")
    }

    override fun initRongCloud(callId: String) {
    }

    override fun sendVideoCallMessage(
        toUid: String,
        status: Int,
        duration: String,
        parameter: Boolean
    ) {
    }

    override fun checkConnectionStatus() {
    }

    /**
     * `back` is never invoked, so a caller waiting for the count in that lambda receives nothing.
     */
    override fun getUnreadCount(back: (Int) -> Unit) {
    }

    override fun onRtmMessage(userId: String, messageContent: String) {
        TODO("Not yet implemented")
    }

    override fun sendGift(toUid: String, text: String) {
    }

    override fun sendCallStatusInfo(toUid: String, status: Int, duration: String) {
    }

    override fun sendTipsMessage(
        toUid: String,
        msgContent: String,
        isShowRead: Boolean,
        post: Boolean
    ) {
    }

    override fun checkVirtualMessages() {
    }
}
