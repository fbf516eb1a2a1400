package com.live.library_communication.impl

import com.live.library_communication.api.CommunicationCallback

/**
 * This is the default callback that CommunicationManager.getCallback creates when no login module
 * has set one: without a session store there is no signed-in user and nothing to clear.
 */
class CommunicationCallbackImpl : CommunicationCallback {
    override fun clearSession() {
    }

    override fun isLoggedIn(): Boolean {
        return false
    }
}
