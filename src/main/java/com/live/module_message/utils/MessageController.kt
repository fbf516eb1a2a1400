/*
 * Sends chat content to a friend and processes incoming instant messages. Outgoing text, image and
 * gift messages go through RongMessageManager, and text, image and gift messages can also go as a
 * JSON copy through the call session when the service region is 2. Incoming private text, image
 * and gift messages are checked against MessageStore using an ID built from the sender uid and the
 * timestamp carried in the message. Duplicates are deleted locally, system payloads fan out to
 * LiveEventBus channels, call invitations may open the call screen, and surviving messages are
 * posted on "send_recevied". The only state held here is mModel, which is created on the first
 * handleReceivedMessage call.
 */
package com.live.module_message.utils

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseApp
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.bean.MediaEntity
import com.live.base.bean.SimpleBroadcaster
import com.live.base.bean.VideoVirtualMessage
import com.live.base.language.ServiceUtils
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.base.utils.BoxStoreHelper
import com.live.base.utils.ReportBoxManager
import com.live.base.utils.UrlPrefetcher
import com.live.base.utils.VideoCacheManager
import com.live.library_communication.CommunicationManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.R
import com.live.module_message.bean.CallVideoMessage
import com.live.module_message.bean.GiftMessage
import com.live.module_message.bean.SystemMessage
import com.live.module_message.bean.TipsMessage
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.bean.VideoMessage
import com.live.module_message.model.AnduRtmMessage
import com.live.module_message.model.AnduRtmMessageContent
import com.live.module_message.chat.ChatActions
import com.live.module_message.chat.ConversationRepository as MessageModel
import com.ralberen.expanding.hasFiveDigits
import com.ralberen.expanding.isDigits
import com.ralberen.expanding.isNotEmpty
import com.ralberen.expanding.jsonOrDefault
import com.ralberen.expanding.toJson
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MessageController {
    /**
     * Created lazily inside handleReceivedMessage and used only there, for fetchUserInfo. Touching
     * it from any other path before that first call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: MessageModel

    /**
     * There are two paths. When hasFiveDigits(msgContent) is true, the text is only inserted
     * locally as an outgoing message, with no Rong send and no RTM copy. Otherwise it goes to the
     * friend through Rong and, where the region allows it, as an RTM copy too.
     */
    fun sendText(toUid: String, msgContent: String) {
        if (hasFiveDigits(msgContent)) {
            sendTextMessageNow(toUid, msgContent)
        } else {
            // The time is read once and reused, so the Rong extra and the RTM message time and ID
            // all carry the same millisecond value.
            val currentTime = currentTime()
            val message: MessageContent = TextMessage.obtain(msgContent)
            message.userInfo = RongMessageManager.instance.getCurrentUser()
            // The extra holds the send time as a decimal string. On the receiving side,
            // handleReceivedMessage treats a digits-only extra as the timestamp it uses for
            // duplicate checks.
            message.extra = currentTime.toString()
            RongMessageManager.instance.sendToFriend(toUid, message, msgContent)
            sendRtmMessage(toUid, buildTextRtmMessage(currentTime, msgContent))
        }
    }

    /**
     * Nothing goes out over the network here; the message is only inserted as outgoing. The extra
     * and the insert time come from two separate clock reads, so they can differ slightly.
     */
    fun sendTextMessageNow(toUid: String, msgContent: String) {
        val message: MessageContent = TextMessage.obtain(msgContent)
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        message.extra = currentTimeString()
        RongMessageManager.instance.insertOutgoingMessage2(toUid, message, currentTime())
    }

    /**
     * Only a local insert, marked as read, that uses the caller's timestamp both as the extra and
     * as the stored time.
     */
    fun sendTimedTextMessage(toUid: String, msgContent: String, timestamp: Long) {
        val message: MessageContent = TextMessage.obtain(msgContent)
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        message.extra = timestamp.toString()
        RongMessageManager.instance.insertReadMessage(toUid, message, timestamp)
    }

    /**
     * The local path is placed in thumUri, and upload progress and the final result are reported
     * through the caller's callback.
     */
    fun sendImageWithCallback(toUid: String, localUrl: String, callback: RongIMClient.SendImageMessageWithUploadListenerCallback) {
        val content = ImageMessage()
        content.thumUri = Uri.parse(localUrl)
        content.userInfo = RongMessageManager.instance.getCurrentUser()
        content.extra = currentTimeString()
        RongMessageManager.instance.sendImageToFriend(toUid, content, callback)
    }

    /**
     * A local read insert with no userInfo. The local path is stored as remoteUri, and the given
     * time serves both as the extra and as the insert time.
     */
    fun sendImageMessage(toUid: String, localUrl: String, currentTime: Long) {
        val content = ImageMessage()
        content.remoteUri = Uri.parse(localUrl)
        content.extra = currentTime.toString()
        RongMessageManager.instance.insertReadMessage(toUid, content, currentTime)
    }

    /**
     * Sends only the RTM copy; no Rong message is created.
     */
    fun sendImageRtmMessage(
        toUid: String, currentTime: Long, msgContent: String, imageUrl: String) {
        sendRtmMessage(toUid, buildImageRtmMessage(currentTime, msgContent, imageUrl))
    }

    /**
     * A notice text to the friend, sent as a plain tips message (what CallMessenger.sendTextMessage does).
     */
    fun sendTextMessage(toUid: String, msgContent: String, flag: Boolean) =
        sendTipsMessage(toUid, msgContent, flag)

    /**
     * flagShow sets isSendVideoCallStatus. The receiving handleReceivedMessage deletes any tips
     * message with that flag set and returns before posting "send_recevied". flag is passed
     * through unchanged to sendToFriendWithFlag.
     */
    fun sendTipsMessage(toUid: String, msgContent: String, flag: Boolean, flagShow: Boolean = false) {
        val message = TipsMessage()
        message.sendTime = System.currentTimeMillis().toString()
        message.content = msgContent
        message.isSendVideoCallStatus = flagShow
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        RongMessageManager.instance.sendToFriendWithFlag(
            toUid, message, msgContent, flag)
    }

    /**
     * The push or summary text is the localized video_call string, not the status or the duration.
     */
    fun sendVideoCallMessage(
        toUid: String, status: Int, duration: String, flag: Boolean) {
        val message = VideoCallStatusMessage()
        message.callStatus = status
        message.duration = duration
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        RongMessageManager.instance.sendToFriendWithFlag(
            toUid, message, BaseApp.INSTANCE.getString(R.string.video_call), flag)
    }

    /**
     * Inserts the same status content as sendCallStatus, but as a received message rather than an
     * outgoing one, and sends nothing over the network.
     */
    fun sendCallStatusInfo(
        toUid: String, status: Int, duration: String) {
        val message = VideoCallStatusMessage()
        message.callStatus = status
        message.duration = duration
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        RongMessageManager.instance.insertReceivedMessage(toUid, message, currentTime())
    }

    /**
     * Local outgoing insert only, stamped with the current time.
     */
    fun sendCallStatus(toUid: String, status: Int, duration: String) {
        val message = VideoCallStatusMessage()
        message.callStatus = status
        message.duration = duration
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        RongMessageManager.instance.insertOutgoingMessage2(toUid, message, currentTime())
    }

    /**
     * 发送礼物消息
     * icon 礼物图片链接
     */
    fun sendGiftMessage(toUid: String, icon: String, msgContent: String, timestamp: Long) {
        // Local read insert with no userInfo, giftId or giftName, so this copy carries only text,
        // image and time.
        val message = GiftMessage()
        message.content = msgContent
        message.imageUrl = icon
        message.sendTime = timestamp.toString()
        RongMessageManager.instance.insertReadMessage(toUid, message, timestamp)
    }

    /**
     * 发送礼物消息
     */
    fun sendGift(toUid: String, it: Gift) {
        // One timestamp string is shared by the remote message, the delayed RTM copy (after
        // toLong) and the local self copy.
        val timestamp = currentTimeString()

        // The friend's text uses ten times the diamond count, while the self copy below uses the
        // raw count. For example, diamonds = 5 shows 50 to the friend and 5 locally.
        val content = BaseApp.INSTANCE.getString(
            R.string.message_gift_host,
            SharedPreferencesTools.getString("my_userid"),
            it.name,
            it.diamonds * 10
        )
        val message = GiftMessage()
        message.content = content
        message.imageUrl = it.icon
        message.giftId = it.gid
        message.giftName = it.name
        message.userInfo = RongMessageManager.instance.getCurrentUser()
        message.sendTime = timestamp
        RongMessageManager.instance.sendToFriendWithFlag(
            toUid, message, BaseApp.INSTANCE.getString(R.string.gift_tag), true)

        // The RTM copy is sent 2000 ms later on a GlobalScope coroutine, so sendGift returns
        // before it is sent. It uses the original timestamp, so its time and ID come from before
        // the delay.
        GlobalScope.launch {
            delay(2000)
            sendRtmMessage(toUid, buildGiftRtmMessage(timestamp.toLong(), it, content))
        }


        // The sender's own conversation gets a separately worded message_gift text, inserted as
        // outgoing with the same timestamp.
        val messageForSelf = GiftMessage()
        messageForSelf.content = BaseApp.INSTANCE.getString(R.string.message_gift, it.name, it.diamonds)
        messageForSelf.imageUrl = it.icon
        messageForSelf.giftId = it.gid
        messageForSelf.giftName = it.name
        messageForSelf.userInfo = RongMessageManager.instance.getCurrentUser()
        messageForSelf.sendTime = timestamp
        RongMessageManager.instance.insertOutgoingMessage2(toUid, messageForSelf, timestamp.toLong())
    }

    /**
     * Text RTM payload with type 1; the messageID comes from getMessageID for the given time.
     */
    private fun buildTextRtmMessage(currentTime: Long, content: String): AnduRtmMessage {
        val rtmMessage = AnduRtmMessage()
        val message = AnduRtmMessageContent()
        message.messageID = AnduRtmMessage.getMessageID(currentTime)
        message.content = content
        message.time = currentTime
        message.type = 1
        rtmMessage.message = message
        return rtmMessage
    }

    /**
     * Image RTM payload with type 2. The image URL and the content text are both carried.
     */
    private fun buildImageRtmMessage(currentTime: Long, content: String, url: String): AnduRtmMessage {
        val rtmMessage = AnduRtmMessage()
        val message = AnduRtmMessageContent()
        message.messageID = AnduRtmMessage.getMessageID(currentTime)
        message.image = url
        message.content = content
        message.time = currentTime
        message.type = 2
        rtmMessage.message = message
        return rtmMessage
    }

    /**
     * Gift RTM payload with event "gift", request "-3" and type 8. The gift branch of
     * handleReceivedMessage stores records with the same event and request values.
     */
    private fun buildGiftRtmMessage(time: Long, gift: Gift, content: String): AnduRtmMessage {
        val rtmMessage = AnduRtmMessage()
        val message = AnduRtmMessageContent()
        message.event = "gift"
        message.messageID = AnduRtmMessage.getMessageID(time)
        message.request = "-3"
        message.content = content
        message.image = gift.icon
        message.time = time
        message.type = 8
        rtmMessage.message = message
        return rtmMessage
    }

    /**
     * Does nothing unless getServiceRegion() returns 2. A missing message or ID falls back to an
     * empty messageID string. The first callback reads the int stored under the per-user key
     * "RTM"+uuid and fetches the Rong message with that ID; the second callback resets the same
     * key to 0.
     */
    private fun sendRtmMessage(userId: String, message: AnduRtmMessage) {
        if (ServiceUtils.getServiceRegion() == 2) {
            CommunicationManager.instance.getCallSession()?.sendMessage(
                userId,  message.message?.messageID ?: "" ,
                message.toJson(),
                { uuid ->
                    RongMessageManager.instance.fetchMessageById(
                        SharedPreferencesTools.getInt(SharedPreferencesTools.getUserKey("RTM$uuid")))
                },{ uuid ->
                SharedPreferencesTools.putInt2(SharedPreferencesTools.getUserKey("RTM$uuid"), 0)
            })
        }
    }

    /**
     * Stores the Rong message as incoming in the conversation of the uid taken from targetId,
     * keeping its original sentTime. The third argument is passed as 0.
     */
    fun saveMessage(message: Message) {
        val userId = RongMessageManager.instance.extractUserId(message.targetId)
        RongMessageManager.instance.insertIncomingMessage2(
            userId, message.content, 0, message.sentTime
        )
    }

    /**
     * 处理接收到的消息，根据消息类型进行不同的处理
     *
     * @param message 接收到的消息
     * @param context 上下文
     * @return 始终为 false
     */
    fun handleReceivedMessage(message: Message, context: Context): Boolean {
        // This lazy creation must come before the profile lookup below, which is the only place
        // that uses mModel.
        if (!this::mModel.isInitialized) {
            mModel = MessageModel()
        }
        //消息的发送者UID
        val uid = RongMessageManager.instance.extractUserId(message.targetId)
        message.jsonOrDefault("解析错误")


        // Senders "9999" and "10000" are never cached. For any other uid with no stored
        // broadcaster, a complete userInfo (name, userId and a non-empty portrait) is saved at
        // once. Anything less triggers an asynchronous fetch, whose result UserInfoObserver
        // stores; an error stores nothing.
        if (uid != "9999" && uid != "10000" &&
            BoxStoreHelper.instance.findBroadcasterByUid(uid) == null) {
            val content = message.content
            val info = content.userInfo
            if (info != null && info.name.isNotEmpty() && info.userId.isNotEmpty() &&
                info.portraitUri != null && info.portraitUri.toString().isNotEmpty()) {
                BoxStoreHelper.instance.saveBroadcaster(
                    SimpleBroadcaster().apply {
                        this.uid = uid
                         this.nickname = info.name
                         this.portrait = info.portraitUri.toString()
                    }
                )
            } else {
                mModel.fetchUserInfo(uid, UserInfoObserver())
            }
        }

        when {
            // Messages with no object name, or with "unknown", are removed locally and never
            // posted.
            message.objectName.isNullOrEmpty() || message.objectName == "unknown" -> {
                deleteMessageById(message.messageId)
                return false
            }

            // System messages are first copied into the sender's conversation through saveMessage.
            // After that, only TextMessage content is read, and its content is parsed as a
            // SystemMessage JSON.
            message.conversationType == Conversation.ConversationType.SYSTEM -> {
                //系统消息
                saveMessage(message)

                if (message.content !is TextMessage) {
                    return false
                }
                val extra = (message.content as TextMessage).extra
                val messagePack =
                    GsonTools.fromJson2(
                        (message.content as TextMessage).content,
                        SystemMessage::class.java
                    )
                messagePack?.let {
                    // With contentType 10 the payload is posted to both the photo and the system
                    // channels. With 20 the call view is dismissed and the payload is posted to
                    // system. With 21 the call view is dismissed and the user's own profile is
                    // reloaded through BroadcasterObserver. Any other value posts nothing here,
                    // but the message still reaches "send_recevied".
                    when (it.contentType) {
                        10 -> {
                            LiveEventBus.get("message_system_photo", SystemMessage::class.java).post(it)
                            LiveEventBus.get("message_system", SystemMessage::class.java).post(it)
                        }

                        20 -> {
                            dismissCallView(context, extra)

                            LiveEventBus.get("message_system", SystemMessage::class.java).post(it)
                        }

                        21 -> {
                            dismissCallView(context, extra)
                            //刷新个人信息
                            BaseModel().getUseInfo(
                                BroadcasterObserver()
                            )
                        }
                    }

                }
                if (message.content == null) {
                    return false
                }
            }

            message.conversationType == Conversation.ConversationType.PRIVATE -> {
                //融云
                when {
                    // The "send_gift" event with [uid, giftId] is posted before the duplicate
                    // check, so it fires even for a copy that is then deleted.
                    message.content is GiftMessage -> {
                        //礼物消息
                        val content = message.content as GiftMessage
                        LiveEventBus.get("send_gift", Array<String>::class.java).post(
                            arrayOf(uid, content.giftId.toString())
                        )
                        val time = content.sendTime

                        // The duplicate check runs only when sendTime is all digits. For example,
                        // with sendTime "12345" the ID is getMessageID(uid, 12345). A value such
                        // as "abc" skips the check, and the message is kept and posted.
                        if (time.isDigits()) {
                            val messageID = AnduRtmMessage.getMessageID(uid, time.toLong())
                            val exists = MessageStore.countByMessageId(messageID) != 0L
                            if (exists) {
                                deleteMessageById(message.messageId)
                                return false
                            }
                            val messageModel = AnduRtmMessageContent()
                            messageModel.event = "gift"
                            messageModel.messageID = messageID
                            messageModel.request = "-3"
                            messageModel.content = content.content
                            messageModel.image = content.imageUrl
                            messageModel.time = content.sendTime.toLong()
                            // A false result from saveIfAbsent counts as a duplicate, just like
                            // the count check above. This covers a record with the same ID being
                            // stored between the two calls.
                            if (!MessageStore.saveIfAbsent(messageModel)) {
                                deleteMessageById(message.messageId)
                                return false
                            }
                        }
                    }

                    // Tips created with flagShow = true in sendTipsMessage are dropped here, so
                    // they never reach the chat list event.
                    message.content is TipsMessage -> {
                        val content = message.content as TipsMessage
                        if (content.isSendVideoCallStatus) {
                            deleteMessageById(message.messageId)
                            return false
                        }
                    }

                    // Same check-then-store duplicate rule as for gifts, keyed on the extra
                    // timestamp. The stored record leaves type unset.
                    message.content is TextMessage -> {
                        val content = message.content as TextMessage
                        val time = content.extra
                        if (time.isDigits()) {
                            val messageID = AnduRtmMessage.getMessageID(uid, time.toLong())
                            val exists = MessageStore.countByMessageId(messageID) != 0L
                            if (exists) {
                                //已收到此条消息
                                deleteMessageById(message.messageId)
                                return false
                            }

                            val messageModel = AnduRtmMessageContent()
                            messageModel.messageID = messageID
                            messageModel.content = content.content
                            messageModel.time = content.extra.toLong()
                            if (!MessageStore.saveIfAbsent(messageModel)) {
                                deleteMessageById(message.messageId)
                                return false
                            }
                        }
                    }

                    message.content is CallVideoMessage -> {
                        // status is true when isBroadcasterValid() is false. Invitations are acted
                        // on only while status is true, and when status is false the message is
                        // deleted after the switch.
                        val status = !BoxDataManager.instance.isBroadcasterValid()
                        when ((message.content as CallVideoMessage).type) {
                            0 -> {
                                //视频通话，只处理一分钟内的呼叫
                                if (currentTime() <= message.sentTime + 60000) {
                                    val callView = CommunicationManager.instance.getCallView()
                                    if (callView != null && !callView.isShowing()) {
                                        val callSession = CommunicationManager.instance.getCallSession()
                                        if (callSession != null && !callSession.isCalling() && status) {
                                            //不可打扰时不进入呼叫
                                            val broadcaster = BoxDataManager.instance.getBroadcaster()
                                            if (broadcaster != null && !broadcaster.isDND) {
                                                ARouter.getInstance().build("/video/call")
                                                    .withString("callUid", uid).withInt("isCall", 4)
                                                    .navigation()
                                            }
                                        }
                                    }
                                }

                            }

                            else -> {
                                //预加载视频链接
                                val content = (message.content as CallVideoMessage)
                                // Any non-zero type with a URL prefetches the proxied URL and
                                // saves the raw URL as a VideoVirtualMessage with the receive
                                // time. The Rong message is always deleted for these types.
                                if (content.url.isNotEmpty()) {
                                    val proxyServer =
                                        VideoCacheManager.getProxyServer(context)
                                    val url = proxyServer?.getProxyUrl(content.url)
                                    UrlPrefetcher.preloadUrl(url)
                                    val message = VideoVirtualMessage().apply {
                                        this.uid = uid
                                        this.url = content.url
                                        this.myUid = BoxDataManager.instance.getBroadcaster()?.uid
                                        this.receivedTime = currentTime()
                                    }
                                    BoxDataManager.instance.saveVideoVirtual(message)
                                }
                                deleteMessageById(message.messageId)
                            }
                        }
                        if (!status) {
                            deleteMessageById(message.messageId)
                        }
                        // Call messages of every type return here, so they are never posted on
                        // "send_recevied".
                        return false
                    }

                    message.content is ImageMessage -> {
                        val content = message.content as ImageMessage
                        val time = content.extra
                        // Same duplicate rule as for text. The image is taken from remoteUri, then
                        // thumUri, then an empty string, and is stored with type 2 to match
                        // buildImageRtmMessage.
                        if (time.isDigits()) {
                            val messageID = AnduRtmMessage.getMessageID(uid, time.toLong())
                            val exists = MessageStore.countByMessageId(messageID) != 0L
                            if (exists) {
                                //已收到此条消息
                                deleteMessageById(message.messageId)
                                return false
                            }
                            val messageModel = AnduRtmMessageContent()
                            messageModel.messageID = messageID

                            messageModel.image = content.remoteUri?.toString()
                                ?: content.thumUri?.toString() ?: ""
                            messageModel.content = ""
                            messageModel.time = content.extra.toLong()
                            messageModel.type = 2
                            if (!MessageStore.saveIfAbsent(messageModel)) {
                                deleteMessageById(message.messageId)
                                return false
                            }
                        }
                    }
                }
                // If the sender is in the report list, the conversation history is cleared. The
                // message is still posted below.
                ReportBoxManager.instance.getReportInfos()?.let {
                    if (it.map { it.uid }.contains(uid)) {
                        ChatActions().clearHistory(uid, true)
                    }
                }
            }
            else -> {
                // Conversation types other than system and private are neither stored nor posted.
                return false
            }
        }
        // Every message that gets this far is broadcast under this exact key, and the method
        // returns false on every path.
        LiveEventBus.get("send_recevied", Message::class.java).post(message)
        return false
    }

    /**
     * Closes the current call view if one exists; otherwise it does nothing.
     */
    private fun dismissCallView(context: Context, userId: String) {
        CommunicationManager.instance.getCallView()?.dismiss()
    }

    private fun currentTime() = System.currentTimeMillis()

    /**
     * Used as the sendTime and extra values, which receivers parse back with isDigits and toLong.
     */
    fun currentTimeString() = currentTime().toString()

    /**
     * When the status update succeeds, the message is posted on "send_message_sucess". A failure
     * posts nothing.
     */
    fun markMessageSent(message: Message) {
        RongIMClient.getInstance().setMessageSentStatus(message, SentStatusCallback(message))
    }

    /**
     * A null video sends nothing. isLocked maps to 1 or 0, and the localized video string is used
     * as the push or summary text.
     */
    fun sendVideoMessage(toUid: String, video: MediaEntity?) {
        video?.let {
            val messageContent = VideoMessage()
            messageContent.content = "[Video]"//消息列表消息内容显示
            messageContent.userInfo = RongMessageManager.instance.getCurrentUser()
            messageContent.coverImage = it.cover
            messageContent.link = it.url
            messageContent.videoId = it.uid
            messageContent.sendTime = currentTimeString()
            messageContent.locked = when(it.isLocked) {
                true -> 1
                else -> 0
            }
            messageContent.lockedDiamonds = it.diamonds
            messageContent.userInfo = RongMessageManager.instance.getCurrentUser()
            RongMessageManager.instance.sendToFriend(
                toUid,
                messageContent,
                BaseApp.INSTANCE.getString(R.string.video)
            )
        }
    }

    /**
     * Wraps the single ID in an array for deleteMessages2; every duplicate and discard path above
     * goes through here.
     */
    fun deleteMessageById(messageId: Int) {
        val intArray = intArrayOf(messageId)
        RongMessageManager.instance.deleteMessages2(intArray)
    }

    /**
     * Keeps the message so the success event can carry it. onSuccess posts whatever Boolean value
     * it receives.
     */
    private class SentStatusCallback(val message: Message) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(result: Boolean?) {
            LiveEventBus.get<Any?>("send_message_sucess").post(message)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
        }

    }


    /**
     * Stores a fetched sender profile in the same store that handleReceivedMessage checks with
     * findBroadcasterByUid.
     */
    private class UserInfoObserver : BaseObserver<SimpleBroadcaster>() {
        override fun onNext(t: SimpleBroadcaster) {
            BoxStoreHelper.instance.saveBroadcaster(t)
        }

        override fun onError(e: Throwable) {
        }

    }

    /**
     * Saves the refreshed profile through BoxDataManager, then posts 1 on "sub_successful" so
     * listeners can react.
     */
    private class BroadcasterObserver : BaseObserver<Broadcaster>() {
        override fun onNext(t: Broadcaster) {
            BoxDataManager.instance.saveBroadcaster(t)
            LiveEventBus.get<Any?>("sub_successful").post(1)
        }

        override fun onError(e: Throwable) {
        }
    }
}
