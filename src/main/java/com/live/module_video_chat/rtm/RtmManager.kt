/*
 * Wraps one Agora RTM client for peer-to-peer call invitations, chat text and gift messages, and
 * turns SDK callbacks into app events. `init` must run first: it creates the client and then
 * attaches the call listener, and every later call reaches the SDK through a nullable client, so
 * before init they do nothing. Incoming text is sorted three ways: gift events go out on
 * `LiveEventBus`, warning events go out on `LiveEventBus`, and the rest goes to the messenger. An
 * incoming call is either refused at once or kept in `remoteInvitation` and shown on the call
 * route, where the UI later accepts or refuses it by channel and caller.
 */
package com.live.module_video_chat.rtm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.bean.Broadcaster
import com.live.base.bean.SimpleBroadcaster
import com.live.base.callback.EventListener
import com.live.base.callback.PairCallback
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxStoreHelper
import com.live.library_communication.CommunicationManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.bean.LiveWarnMessage
import com.live.module_video_chat.bean.RtmGiftMessage
import com.live.module_video_chat.bean.RtmGiftMessageContent
import com.live.module_video_chat.bean.RtmToken
import com.live.module_video_chat.model.RtmModel
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

class RtmManager {
    private var rtmClient: RtmClient? = null
    /**
     * Written only by the connection-state callback and by a successful logout; `isConnected` is a
     * read-only view of it.
     */
    var connected = false
    val isConnected: Boolean get() = connected
    private var appId: String = ""
    var loginListener: (EventListener)? = null
    var callListener: (PairCallback)? = null
    /**
     * The single incoming invitation the UI is being shown; accept and refuse act on it only when
     * both channel and caller match, then clear it.
     */
    var remoteInvitation: RemoteInvitation? = null
    /**
     * Replaced by each `sendInvitation` and never cleared, so `cancelInvitation` can only target
     * the most recent outgoing call.
     */
    private var localInvitation: LocalInvitation? = null
    private fun initAgoraClient(context: Context) {

        appId = SharedPreferencesTools.getString("AGORA_APPID")
        try {
            // The app id is read from preferences just before this; any exception from client
            // creation is rethrown below as a `RuntimeException` carrying the stack trace, so a
            // failed init stops the app rather than leaving a null client.
            rtmClient = RtmClient.createInstance(context, appId, object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    // Only states 3 and 4 mark the client connected; 1, 2 and any other value mark
                    // it disconnected.
                    connected = if (state == 1 || state == 2) {
                        false
                    } else if (state == 3 || state == 4) {
                        true
                    } else {
                        false
                    }
                }

                override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                    // The same text is parsed as both message types, and the branches below give
                    // the gift form priority over the warning form.
                    val giftMessage = GsonTools.fromJson2(message?.text, RtmGiftMessage::class.java)
                    val warnMessage =
                        GsonTools.fromJson2(message?.text, LiveWarnMessage::class.java)
                    // A gift needs a non-null `message` whose `isRongCloud` is unset; the bus
                    // carries `[peerId, gift content]`, with empty strings standing in for nulls.
                    if (giftMessage?.message != null && giftMessage.message?.isRongCloud == null) {
                        LiveEventBus.get("send_gift", Array<String>::class.java).post(
                            arrayOf(
                                peerId ?: "", giftMessage?.message?.content ?: ""
                            )
                        )
                    } else if (warnMessage?.push?.type == 100 || warnMessage?.push?.type == 101) {
                        LiveEventBus.get(
                            "message_blur",
                            LiveWarnMessage::class.java
                        ).post(warnMessage)
                    } else if (peerId != null && message != null) {
                        message.text?.let {
                            CommunicationManager.instance.messenger?.receiveMessage(
                                peerId,
                                it
                            )
                        }
                    }
                }

                override fun onTokenExpired() {
                    // Fetches a new token from the server, saves it under the same key `reLogin`
                    // reads, and renews the live session with it.
                    RtmModel().getRTMToken(object : BaseObserver<RtmToken>() {
                        override fun onNext(t: RtmToken) {
                            SharedPreferencesTools.putString2("token", t.token)
                            rtmClient?.renewToken(
                                t.token,
                                null
                            )
                        }
                    })
                }

                override fun onPeersOnlineStatusChanged(map: Map<String, Int>?) {
                }

                override fun onFileMessageReceivedFromPeer(
                    fileMessage: RtmFileMessage?,
                    peerId: String?
                ) {
                }

                override fun onImageMessageReceivedFromPeer(
                    imageMessage: RtmImageMessage?,
                    peerId: String?
                ) {
                }

                override fun onMediaUploadingProgress(
                    mediaOperationProgress: RtmMediaOperationProgress?,
                    requestId: Long
                ) {
                }

                override fun onMediaDownloadingProgress(
                    mediaOperationProgress: RtmMediaOperationProgress?,
                    requestId: Long
                ) {
                }
            })
        } catch (e: Exception) {
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
    }

    /**
     * callManager listener
     */
    private fun registerCallListener() {
        // Does nothing if the client was not created, so it must run after `initAgoraClient`, as
        // `init` does.
        rtmClient?.rtmCallManager?.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
            }

            override fun onLocalInvitationAccepted(
                localInvitation: LocalInvitation?,
                response: String?
            ) {
                // Callee accepted our call: the listener gets the channel and callee id.
                callListener?.onFirst(
                    localInvitation?.channelId,
                    localInvitation?.calleeId
                )
            }

            override fun onLocalInvitationRefused(localInvitation: LocalInvitation?, response: String?) {
                callListener?.onFailed(
                    localInvitation?.channelId,
                    localInvitation?.calleeId
                )
            }

            override fun onLocalInvitationCanceled(localInvitation: LocalInvitation?) {
            }

            // Sending failed: the SDK error code is passed to the listener together with the
            // channel and callee.
            override fun onLocalInvitationFailure(localInvitation: LocalInvitation?, errorCode: Int) {
                callListener?.onCoded(
                    localInvitation?.channelId,
                    localInvitation?.calleeId,
                    errorCode
                )
            }

            override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
                // With no chat view to take the call, or a busy chat view, the call is refused
                // through `receiveInvitation`, which keeps any invitation already shown.
                val messenger = CommunicationManager.instance.chatView
                // no chat view to take the call, or it is busy: refuse
                if (messenger == null || messenger?.isBusy() == true) {
                    receiveInvitation(remoteInvitation)
                    return
                }
                // Stored before opening the call screen, so the screen's later accept or refuse
                // can match it by channel and caller.
                this@RtmManager.remoteInvitation = remoteInvitation
                openCallScreen(
                    remoteInvitation?.channelId,
                    remoteInvitation?.callerId,
                    remoteInvitation?.content

                )
            }

            override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
            }

            override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
            }

            override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {
                // The caller withdrew: the listener is told so the screen can close.
                callListener?.onDone(
                    remoteInvitation?.channelId,
                    remoteInvitation?.callerId
                )
            }

            override fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitation?, errorCode: Int) {

            }
        })
    }

    /**
     * Saves the channel id for the call screen, then opens `/video/call` with `isCall` 2 and the
     * caller id.
     */
    private fun openCallScreen(channel_id: String?, callUid: String?, extras: String?) {
        SharedPreferencesTools.putString2("channel_id", channel_id)
        var aRouter = ARouter.getInstance().build("/video/call")
            .withInt("isCall", 2)
            .withString("callUid", callUid)
        // Extras are parsed as `Broadcaster` JSON. When a uid is present, a slim copy (uid,
        // nickname, portrait) is cached locally and the full object is attached to the route;
        // empty or uid-less extras open the screen without user info.
        if (!TextUtils.isEmpty(extras)) {
            val boardCaster = GsonTools.fromJson2(extras, Broadcaster::class.java)
            if (boardCaster?.uid != null) {
                val simpleBroadcaster = SimpleBroadcaster()
                simpleBroadcaster.uid = boardCaster.uid
                simpleBroadcaster.nickname = boardCaster.nickname
                simpleBroadcaster.portrait = boardCaster.portrait
                BoxStoreHelper.saveBroadcaster(simpleBroadcaster)
                aRouter.withSerializable("call_user_info", boardCaster)
            }
        }
        aRouter?.navigation()
    }

    /**
     * Order matters: the call listener is attached to the client that `initAgoraClient` creates.
     */
    fun init(context: Context) {
        initAgoraClient(context)
        registerCallListener()
    }

    fun acceptInvitation(channelID: String, account: String) {
        // Acts only when the caller and channel match the stored invitation; clearing it
        // afterwards makes a repeated call a no-op.
        if (remoteInvitation != null && remoteInvitation?.channelId == channelID && remoteInvitation?.callerId == account) {
            rtmClient?.rtmCallManager?.acceptRemoteInvitation(remoteInvitation, null)
            remoteInvitation = null
        }
    }

    fun cancelInvitation(channelID: String, account: String) {
        if (localInvitation != null && localInvitation?.calleeId == account && localInvitation?.channelId == channelID) {
            rtmClient?.rtmCallManager?.cancelLocalInvitation(localInvitation, null)
        }
    }

    /**
     * Refuses an invitation without losing the one on screen. For example, with A stored and B
     * arriving: the field becomes B, B is refused and the field is cleared, then A is put back.
     * The `!!` calls throw if the invitation, its channel or its caller is null.
     */
    fun receiveInvitation(remoteInvitation: RemoteInvitation?) {
        val pending = this.remoteInvitation
        this.remoteInvitation = remoteInvitation
        refuseInvitation(
            remoteInvitation?.channelId!!,
            remoteInvitation?.callerId!!
        )
        // Identity check: if the refused invitation is the stored one, the field stays null after
        // the refusal.
        if (pending !== remoteInvitation) this.remoteInvitation = pending

    }

    fun refuseInvitation(channelID: String, account: String) {
        if (remoteInvitation != null && remoteInvitation?.channelId == channelID && remoteInvitation?.callerId == account) {
            rtmClient?.rtmCallManager?.refuseRemoteInvitation(remoteInvitation, null)
            remoteInvitation = null
        }
    }

    /**
     * The invitation is built, filled with content and channel, then sent; if the client is null
     * each step is skipped.
     */
    fun sendInvitation(channelID: String, account: String, extra: String) {
        localInvitation = rtmClient?.rtmCallManager?.createLocalInvitation(account)
        localInvitation?.setContent(extra)
        localInvitation?.setChannelId(channelID)
        rtmClient?.rtmCallManager?.sendLocalInvitation(localInvitation, null)
    }

    /**
     * 登录
     */
    fun login(uid: String, token: String) {
        // The SDK takes the token before the uid; on success the listener receives the uid, and on
        // failure it receives the SDK error code, or 0 when none is given.
        rtmClient?.login(token, uid, object : ResultCallback<Void> {
            override fun onSuccess(param: Void?) {
                if (loginListener !=null){
               loginListener?.onMessage(uid)
                }
            }

            override fun onFailure(param: ErrorInfo?) {
                if (loginListener !=null){
                loginListener?.onCodeA(param?.errorCode ?: 0)
                }

            }
        })
    }

    fun logout() {
        rtmClient?.logout(object : ResultCallback<Void> {
            override fun onSuccess(param: Void?) {
                // The flag is cleared here directly rather than waiting for a state-change
                // callback.
                connected = false
            }

            override fun onFailure(param: ErrorInfo?) {
                if (loginListener !=null){
                loginListener?.onCodeB(param?.errorCode ?: 0)
                }
            }

        })
    }


    /**
     * 重新登录
     */
    fun reLogin() {
        // Reuses the stored user id and the token kept current by `onTokenExpired`.
        var uid = SharedPreferencesTools.getString("my_userid")
        var token = SharedPreferencesTools.getString("token")
        login(uid, token)
    }

    /**
     * 发送消息
     */
    fun sendMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
        var uid_mine = SharedPreferencesTools.getString("my_userid")
        // Messages addressed to the user's own id are dropped, and neither callback fires.
        if (uid == uid_mine) return
        val rtmMessage = rtmClient?.createMessage()
        rtmMessage?.text = message
        // enable offline message & historical message query
        val messageOptions = SendMessageOptions()
        // Both flags are set so the SDK stores the message for later delivery and history queries.
        messageOptions.enableHistoricalMessaging = true
        messageOptions.enableOfflineMessaging = true

        // send message
        rtmClient?.sendMessageToPeer(
            uid,
            rtmMessage,
            messageOptions,
            object : ResultCallback<Void> {
                override fun onSuccess(void: Void?) {
                    success(messageId)
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    // Error codes 3 and 4 are reported to the caller as success; every other
                    // failure calls `failure` with the same message id.
                    if (errorInfo?.errorCode == 3 || errorInfo?.errorCode == 4) {
                        success(messageId)
                        return
                    }
                    failure(messageId)
                }
            })
    }

    fun sendGift(uid: String, giftId: String) {
        val message = RtmGiftMessage()
        val rtmGiftMessageContent = RtmGiftMessageContent()
        // The gift is sent as JSON holding the send time in milliseconds and the gift id; with
        // default options and no callback, a failed send goes unreported.
        rtmGiftMessageContent.time = System.currentTimeMillis().toString()
        rtmGiftMessageContent.content = giftId
        message.message = rtmGiftMessageContent
        val rtmMessage = rtmClient?.createMessage()
        rtmMessage?.text = GsonTools.toJson2(message)
        rtmClient?.sendMessageToPeer(
            uid,
            rtmMessage,
            SendMessageOptions(),
            null
        )
    }

    companion object {
        /**
         * Shared process-wide instance that the call handlers and the app use; the constructor
         * stays public, so another instance would have its own client and state.
         */
        val instance = RtmManager()
    }
}
