package com.live.library_communication.api

/**
 * The video-call side, provided by the video module (VideoService) and reached through
 * CommunicationManager.chatView. The abstract members carry the implementation's names; the
 * members with bodies below are the names other modules call them by.
 */
interface CallSession {

    /** Logs out of the call signalling. */
    fun logout()

    /** Logs in to the call signalling (no-op when already connected). */
    fun loginAgora()

    /** Reports the stored call records to the server. */
    fun reportVideoRecords()

    /** True while a call page is on the page stack. */
    fun isVideoPageShowing(): Boolean

    /** True while any video page, the settlement page included, is on the page stack. */
    fun isAnyVideoPageShowing(): Boolean

    /** Starts a call to uid; callback tells whether it was created. */
    fun startCall(uid: String, callback: (Boolean) -> Unit)

    /** Simple name of the in-call activity. */
    fun getChatActivityName(): String

    /** Sends a message to uid over the call signalling. */
    fun sendRtmMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String) -> Unit,
        failure: (String) -> Unit
    )

    /** Simple name of the in-call activity, to look it up on the page stack. */
    val channelName: String
        get() = getChatActivityName()

    fun connect() = loginAgora()

    fun start() = reportVideoRecords()

    fun leave() = logout()

    fun release() = logout()

    fun checkRealCall(uid: String, callback: (Boolean) -> Unit) = startCall(uid, callback)

    fun isChatting(): Boolean = isVideoPageShowing()

    fun isCalling(): Boolean = isVideoPageShowing()

    fun isBusy(): Boolean = isAnyVideoPageShowing()

    fun sendMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) = sendRtmMessage(uid, messageId, message, success, failure)
}
