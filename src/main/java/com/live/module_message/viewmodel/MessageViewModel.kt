/*
 * Builds the chat conversation list from the IM client and publishes it through
 * messageView.conversation. loadConversations hands the shared callBack to the repository.
 * onSuccess rebuilds list, pins the two system accounts at the front, and sends every other
 * matching conversation through logMessageStatus into applyUserInfo, which adds the stored
 * profile. A shared index counts handled conversations, and the list is published once the count
 * reaches the conversation total.
 */
package com.live.module_message.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.live.base.base.BaseApp
import com.live.base.base.BaseViewModel
import com.live.base.bean.SimpleBroadcaster
import com.live.base.language.ServiceUtils
import com.live.base.utils.BoxStoreHelper
import com.live.module_message.R
import com.live.module_message.chat.ConversationRepository
import com.live.module_message.model.MessageListItem
import com.live.module_message.utils.RongMessageManager
import com.live.module_message.utils.formatMessageTime
import com.live.module_message.utils.getMessageDisplayText
import com.ralberen.expanding.CollectionUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class MessageViewModel(application: Application) : BaseViewModel(application) {


    val messageView by lazy { MessageView() }


    val mModel by lazy { ConversationRepository() }

/**
 * Count of conversations handled in the current onSuccess pass. It is reset to 0 there and
 * compared with the conversation total by notifyIfComplete.
 */
private var index=0

    private val list by lazy { ArrayList<MessageListItem>() }


    //获取聊天列表
    fun loadConversations() {

        mModel.getConversations(callBack)
    }

    /**
     * One callback object serves every load, so each onSuccess clears list and index, and a later
     * result replaces an earlier one.
     */
    private val callBack by lazy {
        object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(it: List<Conversation>?) {

                list.clear()
                index = 0
                // The list is published only once index reaches the number of conversations. Each
                // "9999"/"10000" item or skipped conversation adds 1 here, and every other item adds
                // 1 in applyUserInfo.
                if (CollectionUtils.isNotEmpty(it)) {
                    it?.let {
                        val sendTime = System.currentTimeMillis()
                        for (indexs in 0 until it.size) {


                            // Only conversations whose targetId contains
                            // ServiceUtils.getServerLocal() are listed; the others are only
                            // counted.
                            if (it[indexs].targetId.contains(ServiceUtils.getServerLocal())) {

                                val userId = RongMessageManager.extractUserId(it[indexs].targetId)

                                val item =
                                    MessageListItem()
                                item.uid = userId
                                item.unreadMessageCount = it[indexs].unreadMessageCount
                                item.sendTime = it[indexs].sentTime


                                item.targetId = it[indexs].targetId
                                item.latestMessageId = it[indexs].latestMessageId

                                item.message =
                                    getMessageDisplayText(it[indexs].latestMessage, it[indexs].conversationType) ?: ""


                                // Ids "9999" and "10000" get a pinned, valid item named from a
                                // string resource, with no profile lookup. Because add(0) puts
                                // later items first, "9999" followed by "10000" ends up with
                                // "10000" at the top.
                                when (userId) {

                                    "9999" -> {
                                        //官方消息
                                        item.isTop = true
                                        item.isValid = true
                                        index +=1
                                        val name = getApplication<Application>().getString(R.string.official_message)
                                        item.nickname = name
                                        list.add(0, item)
                                    }

                                    "10000" -> {
                                        index +=1
                                        item.isTop = true
                                        item.isValid = true
                                        val name = getApplication<Application>().getString(R.string.assistant)
                                        item.nickname = name
                                        //平台小助手
                                        list.add(0, item)

                                    }
                                    else -> {
                                        logMessageStatus(it,indexs,item,sendTime)
                                    }
                                }


                            } else {
                                index += 1
                            }


                        }

                        // This covers a loop that ends on a pinned item or a skipped conversation,
                        // because those never reach applyUserInfo's completion check.
                        notifyIfComplete(index, it.size)

                    }
                } else {
                    // A null or empty result publishes the just-cleared list, so observers see an
                    // empty list.
                    messageView.conversation.value = list
                }

            }

            /**
             * A failure only posts a toast message id; list and the published value stay
             * unchanged.
             */
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
				toastInt.setValue(R.string.message_error)
            }


        }
    }

    private fun logMessageStatus(
                                 it: List<Conversation>,
                                 indexs: Int,
								 item: MessageListItem,
								 sendTime: Long
                                 ) {

        // The profile is read from the local store by uid; a missing entry gives null, and
        // applyUserInfo then uses empty or default fields.
        val broadcaster = BoxStoreHelper.findBroadcasterByUid(item.uid!!)

        "消息状态   ${it[indexs].receivedStatus.isRead}      ${broadcaster?.nickname ?: ""} 接收时间  ${
            formatMessageTime(
                BaseApp.INSTANCE,
                it[indexs].receivedTime
            )
        }     发送时间 ${formatMessageTime(BaseApp.INSTANCE, it[indexs].sentTime)}"

        applyUserInfo(it.size, item, broadcaster)
    }

    /**
     * 设置用户信息
     */
    private fun applyUserInfo(
        size: Int,
        item: MessageListItem,
        broadcaster: SimpleBroadcaster?,
    ) {
        item.nickname = broadcaster?.nickname ?: ""

        //头像
        item.portrait = broadcaster?.portrait ?: ""
        item.isValid = broadcaster?.isValid ?: false

        //认证状态
        item.auth = broadcaster?.auth ?: 0

        list.add(item)

		// The increment comes before the check. For conversations ["9999", regular, regular],
		// index goes 1, 2, 3, the list is published on the third step, and the loop-end check
		// publishes it once more.
		notifyIfComplete(++index, size)
    }

    /**
     * Compares the index field with size and does not read its first argument. Publishing uses
     * setValue, which LiveData allows only on the main thread.
     */
    private fun notifyIfComplete(it: Int, size: Int) {

        if (index >= size) {
            messageView.conversation.value = list
        }
    }

    inner class MessageView {




        val conversation by lazy { MutableLiveData<List<MessageListItem>>() }

    }

}
