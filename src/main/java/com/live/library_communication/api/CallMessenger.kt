package com.live.library_communication.api

/**
 * The IM side of calls and chat, provided by the message module (MessageCallbacks) and reached
 * through CommunicationManager.messenger. The abstract members carry the implementation's names;
 * the members with bodies below are the names other modules call them by.
 */
interface CallMessenger {

    /** Records a call-status message (status, duration) as sent to toUid, in the local chat. */
    fun sendCallStatus(toUid: String, status: Int, duration: String)

    /** Records a call-status message as received from toUid, in the local chat. */
    fun sendCallStatusInfo(toUid: String, status: Int, duration: String)

    /** Sends a call-status message to toUid; flag is passed on as the push flag. */
    fun sendVideoCallMessage(toUid: String, status: Int, duration: String, flag: Boolean)

    /** Sends a tips message to toUid; persist marks it as a video-call status tip. */
    fun sendTipsMessage(toUid: String, msgContent: String, notifyUser: Boolean, persist: Boolean)

    /** Sends a gift message; content is the gift as JSON. */
    fun sendGift(toUid: String, content: String)

    /** Handles a peer message that arrived over RTM (json of the message). */
    fun onRtmMessage(uid: String, json: String)

    /** Sets up the IM client from its JSON configuration. */
    fun initRongCloud(json: String)

    /** Connects the IM client. */
    fun connectIm()

    /** Rechecks the IM connection and reconnects when needed. */
    fun checkConnectionStatus()

    /** Opens a pending virtual video call when one is ready. */
    fun checkVirtualMessages()

    /** Logs the IM client out. */
    fun logout()

    /** Calls back with the total unread message count. */
    fun getUnreadCount(back: (Int) -> Unit)

    /** Call-status code: I hung up. */
    fun myHangUpStatus(): Int

    /** Call-status code: the other side hung up. */
    fun otherHangUpStatus(): Int

    /** Call-status code: the call was not picked up. */
    fun notPickUpStatus(): Int

    /** Call-status code: the call was picked up (connected). */
    fun pickUpStatus(): Int

    /** Status code of a connected call that ended. */
    val callCode: Int
        get() = pickUpStatus()

    /** Status code when this side ends an unanswered call. */
    val roleCode: Int
        get() = myHangUpStatus()

    /** Status code when an invitation failed (not picked up). */
    val inviteCode: Int
        get() = notPickUpStatus()

    /** Status code when the other side refused. */
    val refuseCode: Int
        get() = otherHangUpStatus()

    fun login(json: String) = initRongCloud(json)

    fun initialize() = connectIm()

    /** Heartbeat while the app is in the foreground. */
    fun pingForeground() = checkVirtualMessages()

    /** Heartbeat while no broadcaster is stored. */
    fun pingHidden() = checkConnectionStatus()

    fun disconnect() = logout()

    fun setUnreadCallback(back: (Int) -> Unit) = getUnreadCount(back)

    fun receiveMessage(uid: String, json: String) = onRtmMessage(uid, json)

    fun sendGiftMessage(toUid: String, content: String) = sendGift(toUid, content)

    fun sendCallStatus(toUid: String, status: Int, duration: String, flag: Boolean) =
        sendVideoCallMessage(toUid, status, duration, flag)

    /** Records the settled call as sent by this side. */
    fun sendSettle(toUid: String, status: Int, duration: String) = sendCallStatus(toUid, status, duration)

    /** Records the ended call as received from the other side. */
    fun sendReject(toUid: String, status: Int, duration: String) = sendCallStatusInfo(toUid, status, duration)

    fun sendNotAnswer(toUid: String, msgContent: String, notifyUser: Boolean, persist: Boolean) =
        sendTipsMessage(toUid, msgContent, notifyUser, persist)

    /** A plain tips message (not a call-status tip). */
    fun sendMessage(toUid: String, msgContent: String, notifyUser: Boolean) =
        sendTipsMessage(toUid, msgContent, notifyUser, false)

    fun sendTextMessage(toUid: String, msgContent: String, notifyUser: Boolean) =
        sendTipsMessage(toUid, msgContent, notifyUser, false)
}
