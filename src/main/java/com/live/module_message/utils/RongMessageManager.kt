/*
 * Wraps the RongIMClient singleton for one-to-one chat: setup and custom type registration,
 * connecting with credentials from SharedPreferencesTools, reacting to connection changes, and
 * reading, inserting, sending and deleting messages. Every conversation type it chooses is
 * PRIVATE, and most calls address a chat by the user id prefixed with
 * ServiceUtils.getServerLocal(). connectRongCloud hands off to ConnectCallbackImpl, which stores
 * currentUser; its name then heads the push text of each send. Connection changes reach
 * handleConnectionStatus, which reconnects, refetches the token or logs out. Non-image sends run
 * through sendMessage2 and SendMessageCallback, whose onAttached calls saveMessage so
 * sendPushIfNotSaved can later find a stored local id.
 */
package com.live.module_message.utils

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseApp
import com.live.base.language.ServiceUtils
import com.live.library_communication.CommunicationManager
import com.live.library_utils.SharedPreferencesTools
import com.live.module_message.R
import com.live.module_message.bean.CallVideoMessage
import com.live.module_message.bean.GiftMessage
import com.live.module_message.bean.SystemMessage
import com.live.module_message.bean.SystemVoiceMessage
import com.live.module_message.bean.TipsMessage
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.bean.VideoMessage
import com.live.module_message.chat.ConversationRepository
import com.live.module_message.model.AnduRtmMessage
import com.ralberen.expanding.isDigits
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

object RongMessageManager {
    /** Callers reach the object as RongMessageManager.instance. */
    val instance: RongMessageManager get() = this

    /**
     * Set by ConnectCallbackImpl after a successful connect and null until then. buildPushContent
     * reads its name.
     */
    private var currentUser: UserInfo? = null
    /**
     * Attached as the client's receive listener in initRongIM.
     */
    private val receiveListener = ReceiveMessageListener

    fun setCurrentUser(user: UserInfo?) {
        currentUser = user
    }

    fun getCurrentUser() = currentUser

    /**
     * The status at registration is handled at once; later changes reach handleConnectionStatus
     * through ConnectionStatusListener.
     */
    fun registerConnectionListener() {
        val status = RongIMClient.getInstance().currentConnectionStatus
        RongIMClient.setConnectionStatusListener(ConnectionStatusListener)
        handleConnectionStatus(status)
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so setServerInfo is called only when both
     * addresses are present.
     */
    fun initServerInfo(forApi: String?, forStatics: String?) {
        if (!TextUtils.isEmpty(forApi) && !TextUtils.isEmpty(forStatics)) {
            RongIMClient.setServerInfo(forApi, forStatics)
        }
    }

    fun connectRongCloud() {
        // All four values come from preferences. RONGYUN_TOKEN is the key RongTokenCallback writes
        // before calling back into this method.
        val token = SharedPreferencesTools.getString("RONGYUN_TOKEN")
        val uid = SharedPreferencesTools.getString("my_userid")
        val name = SharedPreferencesTools.getString("nick_name")
        val portrait = SharedPreferencesTools.getString("portrait")
        // uid, name and portrait travel with the callback so it can build currentUser once the
        // connect succeeds.
        RongIMClient.connect(token, ConnectCallbackImpl(uid, name, portrait))
    }

    fun handleConnectionStatus(it: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        // NETWORK_UNAVAILABLE and UNCONNECTED both start a fresh connect. TOKEN_INCORRECT fetches
        // a new token, and its callback connects again.
        when (it) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> {
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED -> connectRongCloud()
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                // The app callback is told about the kick first, then the IM session is logged out
                // and the login route is opened.
                CommunicationManager.getInstance().getCallback()?.onKicked()
                logout2()
                ARouter.getInstance().build("/login/login").navigation()
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> requestRongToken()
            else -> {
            }
        }
    }

    private fun requestRongToken() {
        // A new ConversationRepository is created for each request. RongTokenCallback stores the
        // returned token and reconnects.
        ConversationRepository().getRongToken(RongTokenCallback())
    }

    fun initRongIM(context: Context, key: String) {
        RongIMClient.init(context, key)
        // Registers eight content classes with the client: seven from the module's bean package
        // plus the SDK's VoiceMessage.
        val messageTypes = ArrayList<Class<out MessageContent?>?>()
        messageTypes.add(GiftMessage::class.java)
        messageTypes.add(TipsMessage::class.java)
        messageTypes.add(SystemMessage::class.java)
        messageTypes.add(VideoMessage::class.java)
        messageTypes.add(VoiceMessage::class.java)
        messageTypes.add(CallVideoMessage::class.java)
        messageTypes.add(SystemVoiceMessage::class.java)
        messageTypes.add(VideoCallStatusMessage::class.java)
        RongIMClient.registerMessageType(messageTypes)
        // receiveListener is the ReceiveMessageListener object, so incoming messages go to
        // MessageController.handleReceivedMessage.
        RongIMClient.setOnReceiveMessageListener(receiveListener)
    }

    fun logout2() {
        // handleConnectionStatus also calls this when the session is kicked offline.
        RongIMClient.getInstance().logout()
    }

    fun getUnreadCount2(callback: RongIMClient.ResultCallback<Int>) {
        // Only PRIVATE conversations are counted, and the count arrives on the caller's callback.
        RongIMClient.getInstance().getUnreadCount(
            callback,
            Conversation.ConversationType.PRIVATE
        )
    }

    fun getConversationList2(callback: RongIMClient.ResultCallback<List<Conversation>>) {
        // Lists PRIVATE conversations only; the result arrives on the caller's callback.
        RongIMClient.getInstance().getConversationList(
            callback,
            Conversation.ConversationType.PRIVATE
        )
    }

    fun removeConversation2(targetId: String) {
        // Unlike the methods that take a uid or friend id, this one passes targetId unchanged,
        // without buildConversationId.
        RongIMClient.getInstance().removeConversation(
            Conversation.ConversationType.PRIVATE,
            targetId,
            RemoveConversationCallback()
        )
        // History cleanup is requested right after the removal request. Both calls report through
        // their own callbacks, and neither waits for the other.
        clearHistory(targetId)
    }

    private fun clearHistory(targetId: String) {
        // The cut-off is System.currentTimeMillis(), so messages stamped up to this call are
        // covered.
        RongIMClient.getInstance().cleanHistoryMessages(
            Conversation.ConversationType.PRIVATE, targetId,
            System.currentTimeMillis(), false, DeleteHistoryCallback(targetId)
        )
    }

    fun clearUnreadStatus(uid: String, isHide: Boolean = false) {
        // uid is prefixed into the target id, and isHide is passed on so ClearUnreadCallback can
        // suppress its event.
        val targetId = buildConversationId(uid)
        val conversationType = getConversationType(uid)
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationType, targetId,
            ClearUnreadCallback(uid, isHide)
        )
    }

    /**
     * 按 id 获取消息并标记为已发送，失败时重试
     */
    fun fetchMessageById(id: Int) {
        // Ids of zero or below return without a request.
        if (id <= 0) return
        RongIMClient.getInstance().getMessage(
            id, GetMessageCallback(id)
        )
    }

    fun getHistoryMessages2(
        uid: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>
    ) {
        // oldestMessageId and count pass to the client unchanged, and results arrive on the
        // caller's callback.
        val targetId = buildConversationId(uid)
        val conversationType = getConversationType(uid)
        RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId,
            oldestMessageId, count, callback
        )
    }

    /**
     * The argument is ignored; the result is always PRIVATE.
     */
    private fun getConversationType(targetId: String) = Conversation.ConversationType.PRIVATE

    /**
     * Example: a server prefix "ab" and uid "42" give "ab42".
     */
    fun buildConversationId(uid: String) = ServiceUtils.getServerLocal() + uid

    fun extractUserId(userid: String): String {
        // An id with no dash gives an empty string, for example "12345678" gives "".
        if (!userid.contains("-")) {
            return ""
        }
        // Otherwise the first five characters are dropped: "abcd-42" has length 7, so the result
        // is "42", while "a-b" is too short and gives "".
        return if (userid.length > 5) userid.substring(5) else ""
    }

    /**
     * Messages whose friend id equals the stored own user id are dropped silently. state becomes
     * Message.ReceivedStatus, whose flag 1 is read: insertReceivedMessage passes 0, insertReadMessage passes 1.
     */
    fun insertIncomingMessage2(friendiD: String, msg: MessageContent, state: Int, currentTime: Long) {
        if (friendiD.equals(SharedPreferencesTools.getString("my_userid"))) return
        val converationtype = getConversationType(friendiD)
        // The target id carries the buildConversationId prefix, while the unprefixed friend id is
        // passed in the sender position.
        val targetId = buildConversationId(friendiD)
        RongIMClient.getInstance().insertIncomingMessage(
            converationtype, targetId,
            friendiD, Message.ReceivedStatus(state), msg, currentTime,
            InsertIncomingCallback()
        )
    }

    fun insertReceivedMessage(friendiD: String, msg: MessageContent, currentTime: Long) {
        insertIncomingMessage2(friendiD, msg, 0, currentTime)
    }

    fun insertReadMessage(friendiD: String, msg: MessageContent, currentTime: Long) {
        insertIncomingMessage2(friendiD, msg, 1, currentTime)
    }

    fun insertOutgoingMessage2(friendiD: String, msg: MessageContent, currentTime: Long) {
        // Uses the same own-id guard as insertIncomingMessage2. The stored copy is always marked
        // SENT, with currentTime as its time.
        if (friendiD.equals(SharedPreferencesTools.getString("my_userid"))) return
        val converationtype = getConversationType(friendiD)
        val targetId = buildConversationId(friendiD)
        RongIMClient.getInstance().insertOutgoingMessage(
            converationtype, targetId,
            Message.SentStatus.SENT, msg, currentTime, InsertOutgoingCallback()
        )
    }

    fun deleteMessages2(array: IntArray) {
        // The ids are local message ids, such as the one SendMessageCallback.onAttached passes for
        // isDelete sends.
        RongIMClient.getInstance().deleteMessages(array, DeleteMessagesCallback())
    }

    fun sendToFriend(friendiD: String, msg: MessageContent, pushConent: String) {
        // A normal send keeps the local copy and lets SendMessageCallback post its error and
        // success events.
        sendToFriendWithFlag(friendiD, msg, pushConent, false)
    }

    fun sendToFriendWithFlag(
        friendiD: String,
        msg: MessageContent,
        pushConent: String,
        isDelete: Boolean
    ) {
        // Sending to the stored own user id returns without sending and without creating any
        // callback.
        if (friendiD.equals(SharedPreferencesTools.getString("my_userid"))) return
        val conversationType = getConversationType(friendiD)
        val targetId = buildConversationId(friendiD)
        // Message.obtain wraps the content for the prefixed PRIVATE target.
        var chatMessage = Message.obtain(targetId, conversationType, msg)
        sendMessage2(chatMessage, pushConent, isDelete)
    }

    fun sendMessage2(
        message: Message,
        pushConent: String,
        isDelete: Boolean
    ) {
        // The third argument is null, and the push text comes from buildPushContent.
        // SendMessageCallback(isDelete) decides on local deletion and events.
        RongIMClient.getInstance().sendMessage(
            message,
            buildPushContent(pushConent), null, SendMessageCallback(isDelete)
        )
    }

    /**
     * 以 RTM 消息 id 为 key 保存本地 messageId，供 sendPushIfNotSaved 检查
     */
    internal fun saveMessage(content: MessageContent, messageId: Int) {
        // The key is "RTM" plus getUserKey of AnduRtmMessage.getMessageID applied to a numeric
        // timestamp. That timestamp is sendTime for GiftMessage and extra for TextMessage and
        // ImageMessage. Other content types, or a timestamp that isDigits rejects, save nothing.
        val key = when (content) {
            is GiftMessage -> {
                val timestamp = content.sendTime
                if (!timestamp.isDigits()) return
                "RTM" + SharedPreferencesTools.getUserKey(
                    AnduRtmMessage.getMessageID(timestamp.toLong())
                )
            }
            is TextMessage -> {
                val timestamp = content.extra
                if (!timestamp.isDigits()) return
                "RTM" + SharedPreferencesTools.getUserKey(
                    AnduRtmMessage.getMessageID(timestamp.toLong())
                )
            }
            is ImageMessage -> {
                val timestamp = content.extra
                if (!timestamp.isDigits()) return
                "RTM" + SharedPreferencesTools.getUserKey(
                    AnduRtmMessage.getMessageID(timestamp.toLong())
                )
            }
            else -> return
        }
        // sendPushIfNotSaved rebuilds this exact key, so the branches of both methods must stay in
        // step.
        SharedPreferencesTools.putInt(key, messageId)
    }

    fun sendPushIfNotSaved(message: Message, pushConent: String) {
        val msg = message.content
        // failMessageId is 0 for other content types, for timestamps that isDigits rejects, or
        // when the stored lookup yields 0.
        val failMessageId = when (msg) {
            is GiftMessage -> {
                val timestamp = msg.sendTime
                if (!timestamp.isDigits()) 0
                else SharedPreferencesTools.getInt(
                    "RTM" + SharedPreferencesTools.getUserKey(
                        AnduRtmMessage.getMessageID(
                            timestamp.toLong()
                        )
                    )
                )
            }
            is TextMessage -> {
                val timestamp = msg.extra
                if (!timestamp.isDigits()) 0
                else SharedPreferencesTools.getInt(
                    "RTM" + SharedPreferencesTools.getUserKey(
                        AnduRtmMessage.getMessageID(
                            timestamp.toLong()
                        )
                    )
                )
            }
            is ImageMessage -> {
                val timestamp = msg.extra
                if (!timestamp.isDigits()) 0
                else SharedPreferencesTools.getInt(
                    "RTM" + SharedPreferencesTools.getUserKey(
                        AnduRtmMessage.getMessageID(
                            timestamp.toLong()
                        )
                    )
                )
            }
            else -> 0
        }
        // The message is sent only in that case, and with isDelete false, so the local copy stays
        // and events are posted. Example: a TextMessage whose extra is "abc" gives 0 and is sent.
        if (failMessageId == 0) {
            sendMessage2(
                message,
                pushConent, false
            )
        }
    }

    /**
     * Example: name "Amy" and text "hi" give "Amy:hi". Before a connect sets currentUser, the name
     * part renders as null.
     */
    private fun buildPushContent(pushConent: String) =
        "${currentUser?.name}:${pushConent}"

    fun sendImageToFriend(
        friendiD: String, msg: MessageContent,
        callback: RongIMClient.SendImageMessageWithUploadListenerCallback
    ) {
        // Uses the same own-id guard as sendToFriendWithFlag; the caller's callback is not invoked
        // in that case.
        if (friendiD.equals(SharedPreferencesTools.getString("my_userid"))) {
            return
        }
        val conversationType = getConversationType(friendiD)
        val targetId = buildConversationId(friendiD)
        val chatMessage = Message.obtain(targetId, conversationType, msg)
        sendImageMessage(chatMessage, callback)
    }

    fun sendImageMessage(
        message: Message,
        callback: RongIMClient.SendImageMessageWithUploadListenerCallback
    ) {
        // The push text is the current user's name plus the localised R.string.pic, and the upload
        // progress and result go to the caller's callback.
        RongIMClient.getInstance().sendImageMessage(
            message,
            buildPushContent(BaseApp.INSTANCE.getString(R.string.pic)),
            null, callback
        )
    }

}
