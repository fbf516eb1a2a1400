/*
 * Holds one shared set of communication services (messenger, call view controller, call session
 * and callback) and hands them out to callers. The single instance is built inside a nested holder
 * object, so it is created on the first use of `instance` or `getInstance()`. Each service slot is
 * filled with its default implementation the first time it is read while empty. A setter replaces
 * the slot, and setting null makes the next read build a fresh default. The @JvmName annotations
 * give the property accessors JVM names that differ from the explicit getX/setX methods, so both
 * can live on the same class.
 */
package com.live.library_communication

import com.live.library_communication.api.CallEventListener
import com.live.library_communication.api.CallMessenger
import com.live.library_communication.api.CallSession
import com.live.library_communication.api.CallViewController
import com.live.library_communication.api.CommunicationCallback
import com.live.library_communication.impl.CallMessengerImpl
import com.live.library_communication.impl.CallViewControllerImpl
import com.live.library_communication.impl.CommunicationCallbackImpl
import com.live.library_communication.impl.VideoChatViewImpl

class CommunicationManager private constructor() {

    /**
     * The holder object is initialised only when `instance` is first read, which delays creating
     * the manager until then.
     */
    private object SingletonHolder {
        val instance = CommunicationManager()
    }

    companion object {
        val instance: CommunicationManager
            @JvmName("instance") get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): CommunicationManager = instance
    }

    // 服务提供者实例
    var messenger: CallMessenger? = null
        /**
         * Reading the property never yields null, because an empty field is filled with
         * CallMessengerImpl first.
         */
        @JvmName("messenger") get() {
            if (field == null) field = CallMessengerImpl()
            return field
        }
        @JvmName("messenger") set
    var callView: CallViewController? = null
        @JvmName("callView") get() {
            if (field == null) field = CallViewControllerImpl()
            return field
        }
        @JvmName("callView") private set
    var chatView: CallSession? = null
        @JvmName("chatView") get() {
            if (field == null) field = VideoChatViewImpl()
            return field
        }
        @JvmName("chatView") private set
    /**
     * This slot has no lazy property getter, so a default is created only through getCallback.
     */
    private var callback: CommunicationCallback? = null
    // 未设置时创建默认实现
    fun getCallback(): CommunicationCallback? {
        if (callback == null) {
            callback = CommunicationCallbackImpl()
        }
        return callback
    }

    fun getMessenger(): CallMessenger? {
        if (messenger == null) {
            messenger = CallMessengerImpl()
        }
        return messenger
    }

    // 获取视频通话控制器
    fun getCallView(): CallViewController? {
        if (callView == null) {
            callView = CallViewControllerImpl()
        }
        return callView
    }

    // 视频通话中状态
    fun getChatView(): CallSession? {
        if (chatView == null) {
            chatView = VideoChatViewImpl()
        }
        return chatView
    }

    /**
     * Same as getCallback: the login module's session.
     */
    fun loginService(): CommunicationCallback? = getCallback()

    /**
     * Same as getChatView.
     */
    fun getCallSession(): CallSession? = getChatView()

    /**
     * Passing null here makes the next getCallback create a new CommunicationCallbackImpl.
     */
    fun setCallback(callback: CommunicationCallback?) {
        this.callback = callback
    }

    fun setEventListener(eventListener: CallEventListener?) {
    }

    fun setMessenger(messenger: CallMessenger?) {
        this.messenger = messenger
    }

    fun setCallView(callView: CallViewController?) {
        this.callView = callView
    }

    fun setChatView(chatView: CallSession?) {
        this.chatView = chatView
    }
}
