/*
 * CommunicationManager falls back to this CallSession when none is set. It names the chat screen
 * with a fixed string, and most of its other calls do nothing.
 */
package com.live.library_communication.impl

import com.live.library_communication.api.CallSession

class VideoChatViewImpl : CallSession {
    override fun getChatActivityName(): String {
        return "VideoChatViewActivity"
    }

    override fun loginAgora() {
    }

    override fun logout() {
    }

    override fun sendRtmMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    /**
     * It always reports busy (no call can be taken without the video module) while
     * isVideoPageShowing stays false.
     */
    override fun isAnyVideoPageShowing(): Boolean {
        return true
    }

    /**
     * `callback` is never invoked, so the caller receives neither true nor false.
     */
    override fun startCall(uid: String, callback: (Boolean) -> Unit) {
    }

    override fun isVideoPageShowing(): Boolean {
        return false

    }

    override fun reportVideoRecords() {
    }
}
