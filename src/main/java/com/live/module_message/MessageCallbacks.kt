/*
 * Implements CallMessenger and mostly forwards each call to MessageController or
 * RongMessageManager. Incoming RTM JSON is parsed, stored once through MessageStore, and sent on
 * as a text, gift or image message. Rong setup JSON becomes server info and an app id. The
 * call-status queries return VideoCallStatusMessage.Status codes. checkVirtualMessages goes
 * through the stored virtual video messages, pre-caching their URLs and opening the call screen
 * for at most one cached entry per call.
 */
package com.live.module_message

import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseApp
import com.live.base.bean.Gift
import com.live.base.bean.RongSet
import com.live.base.utils.BoxDataManager
import com.live.base.utils.UrlPrefetcher
import com.live.base.utils.VideoCacheManager
import com.live.library_communication.CommunicationManager
import com.live.library_communication.api.CallMessenger
import com.live.library_utils.GsonTools
import com.live.module_message.bean.VideoCallStatusMessage
import com.live.module_message.model.AnduRtmMessage
import com.live.module_message.utils.MessageController
import com.live.module_message.utils.MessageStore
import com.live.module_message.utils.RongMessageManager
import io.rong.imlib.RongIMClient

class MessageCallbacks : CallMessenger {
    override fun sendCallStatus(toUid: String, status: Int, duration: String) {
        MessageController.sendCallStatus(toUid, status, duration)
    }

    override fun onRtmMessage(uid: String, json: String) {
        val anduRtmMessage: AnduRtmMessage? = GsonTools.fromJson2(json, AnduRtmMessage::class.java)
        anduRtmMessage?.message?.apply {
            // saveIfAbsent returning false means the message is already stored; because apply is
            // inline, this return leaves onRtmMessage, so a duplicate is not sent again.
            if (!MessageStore.saveIfAbsent(this)) {
                return
            }
            // Only types 1, 8 and 2 are forwarded; a message of any other type is stored but not
            // sent on, and a missing image becomes an empty string.
            when (this.type) {
                1 -> {
                    MessageController.sendTimedTextMessage(uid, content, time)
                }

                8 -> {
                    MessageController.sendGiftMessage(
                        uid,
                        image ?: "",
                        content,
                        time
                    )
                }

                2 -> {
                    MessageController.sendImageMessage(uid, image?:"", time)
                }
            }
        }
    }

    override fun connectIm() {
        RongMessageManager.instance.connectRongCloud()
        // Connects first, then registers the connection listener.
        RongMessageManager.instance.registerConnectionListener()
    }

    override fun myHangUpStatus(): Int {
        return VideoCallStatusMessage.Status.MY_HANG_UP.status
    }

    override fun initRongCloud(json: String) {
        //注册融云环境
        val rongSet = GsonTools.fromJson2(json.replace("\\", ""), RongSet::class.java)
        RongMessageManager.instance.initServerInfo(rongSet?.naviServer, rongSet?.fileServer)
        // Server info is passed even when it is null; Rong IM is initialized only when an app id
        // is present.
        rongSet?.rongCloudAppId?.let { RongMessageManager.instance.initRongIM(BaseApp.INSTANCE, it) }
    }

    override fun sendVideoCallMessage(toUid: String, status: Int, duration: String, flag: Boolean) {
        MessageController.sendVideoCallMessage(
            toUid,
            status,
            duration,
            flag
        )
    }

    override fun checkConnectionStatus() {
        RongMessageManager.instance.handleConnectionStatus(RongIMClient.getInstance().currentConnectionStatus)
    }

    override fun sendGift(toUid: String, content: String) {
        val gift = GsonTools.fromJson2(content, Gift::class.java)
        // The content must parse to a Gift; if it does not, !! throws.
        MessageController.sendGift(toUid, gift!!)
    }

    override fun notPickUpStatus(): Int {
        return VideoCallStatusMessage.Status.NOT_PICK_UP.status
    }

    override fun sendTipsMessage(
        toUid: String,
        msgContent: String,
        notifyUser: Boolean,
        persist: Boolean
    ) {
        MessageController.sendTipsMessage(toUid, msgContent, notifyUser, persist)
    }

    override fun otherHangUpStatus(): Int {
        return VideoCallStatusMessage.Status.OTHER_HANG_UP.status
    }

    override fun logout() {
        RongMessageManager.instance.logout2()
    }

    override fun getUnreadCount(back: (Int) -> Unit) {
        val result = object : RongIMClient.ResultCallback<Int>() {
            // Errors report 0 unread; a successful result with a null count invokes no callback.
            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                back.invoke(0)
            }

            override fun onSuccess(count: Int?) {
                count?.apply {
                    back.invoke(this)
                }

            }

        }
        RongMessageManager.instance.getUnreadCount2(result)
    }

    override fun pickUpStatus(): Int {
        return VideoCallStatusMessage.Status.PICK_UP.status
    }

    override fun sendCallStatusInfo(toUid: String, status: Int, duration: String) {
        MessageController.sendCallStatusInfo(toUid, status, duration)

    }

    override fun checkVirtualMessages() {
        val allVideoVirtualMessage = BoxDataManager.instance.allVideoVirtualMessages
        val broadcaster = BoxDataManager.instance.broadcaster

        allVideoVirtualMessage.forEach {
            // 8 * 60 * 60 * 1000 = 28,800,000 ms, which is eight hours; older entries are passed
            // to addVideoVirtual and skipped.
            if (System.currentTimeMillis() - it.receivedTime > 8 * 60 * 60 * 1000) {
                BoxDataManager.instance.addVideoVirtual(it)
                return@forEach
            }
            // Entries whose myUid differs from the stored broadcaster's uid are skipped.
            if (!broadcaster?.uid.equals(it.myUid)) {
                return@forEach
            }
            val proxy = VideoCacheManager.getProxyServer(BaseApp.INSTANCE)
            if (proxy?.isCached(it.url) == true) {//检查是否已经缓存
                val callView = CommunicationManager.getInstance().callView
                val callSession = CommunicationManager.getInstance().chatView
                // A missing call or chat view counts as busy through ?: true, so a null callView,
                // for example, blocks the jump; a broadcaster whose isValid is 1 is also excluded.
                if (!(callView?.isCalling() ?: true) && !(callSession?.isChatting() ?: true) && broadcaster?.isValid != 1) {//检查是否在聊天或在通话
                    //检查是否可以接收虚拟消息
                    val getVirtual = BoxDataManager.instance.broadcaster?.isDND() == false
                    if (getVirtual){
                        //跳转到通话界面, 并且将视频地址传过去
                        ARouter.getInstance().build("/video/call")
                            .withString("callUid", it.uid).withInt("isCall", 5)
                            .withString("key_virtual", it.url)
                            .navigation()
                        // Recorded only after the call screen has been opened.
                        BoxDataManager.instance.addVideoVirtual(it)
                    }
                }
                // This return is non-local, so it ends checkVirtualMessages; entries after the
                // first cached one are neither checked nor pre-cached until the next call.
                return  //无论是否符合跳转到通话界面,本次都不做其他处理 方便下次拉取消息
            } else {//如果没有缓存,就预缓存一下
                // Uncached entries are prefetched through their proxy URL, and the loop moves on
                // to the next entry.
                UrlPrefetcher.preloadUrl(proxy?.getProxyUrl(it.url))
            }
        }
    }

}
