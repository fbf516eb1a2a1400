package com.live.library_communication.api

/**
 * The login side, provided by the login module (SessionManager) and reached through
 * CommunicationManager.getCallback(). The members with bodies are the names other modules call
 * the abstract ones by.
 */
interface CommunicationCallback {

    /** Forgets the signed-in user. */
    fun clearSession()

    /** True while a user is signed in. */
    fun isLoggedIn(): Boolean

    /** The account was signed in elsewhere: the session ends here. */
    fun onKicked() = clearSession()

    fun isLogin(): Boolean = isLoggedIn()
}
