package com.live.library_communication.impl

import com.live.library_communication.api.CallSession

/**
 * This is the default session that CommunicationManager.getChatView creates when none is set.
 */
class VideoChatViewImpl : CallSession {
    override fun getActivityName(): String {
        return "VideoChatViewActivity"
    }

    override fun initView() {
    }

    override fun endVideoChat() {
    }

    override fun sendChatMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String?) -> Unit,
        failure: (String?) -> Unit
    ) {
        TODO("Not yet implemented")
    }

    /**
     * It always reports available while isVideoEnabled stays false.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    /**
     * The callback is never called, so callers waiting on it get no answer.
     */
    override fun checkOnlineStatus(uid: String, callback: (Boolean) -> Unit) {
    }

    override fun isVideoEnabled(): Boolean {
        return false

    }

    override fun onResume() {
    }
}
