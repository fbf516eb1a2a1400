/*
 * Backs a one-to-one chat screen by holding the remote user's profile as bindable UI state,
 * exposing click actions that post to LiveData events the screen observes, and wrapping history
 * loading, gift sending and locked-video payment. History pages arrive through the shared callBack
 * and reach the screen via messageListEvent. loadUserInfo fills ChatUiState and caches the profile
 * in the local box store before returning it. Gift and video payments go through
 * MessageHttpHelper, where a result code of 0 means success and other codes lead to a dialog, a
 * toast or the /pay/diamond route. checkVideoUnlock asks the server whether a video is already
 * open and falls back to showLockedDialog to take payment.
 */
package com.live.module_message.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.listener.DialogClickListener
import com.galnenor.idialog.dialog.CommonDialog
import com.live.base.base.BaseApp
import com.live.base.base.BaseViewModel
import com.live.base.bean.Gift
import com.live.base.bean.SimpleBroadcaster
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.base.utils.BoxStoreHelper
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.bean.VideoMessage
import com.live.module_message.chat.ChatActions
import com.live.module_message.utils.MessageController
import com.ralberen.expanding.jsonOrDefault
import com.ralberen.expanding.showToast
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * The holders below are created lazily on first access, so each view model has exactly one UI
 * state, one command set and one event holder.
 */
class MessageChatViewModel(application: Application) :
    BaseViewModel(application) {
    val viewStyle: ChatUiState by lazy { ChatUiState() }
    val model: ChatActions by lazy { ChatActions() }
    val command: Command by lazy { Command() }
    val messageView: MessageView by lazy { MessageView() }


    /**
     * Shared by every loadMessageHistory call. A null or empty page returns early without
     * notifying observers, and a non-empty page is reversed before posting, e.g. a page [m3, m2,
     * m1] reaches observers as [m1, m2, m3].
     */
    val callBack: RongIMClient.ResultCallback<List<Message>> by lazy {
        object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>?) {
                if (t.isNullOrEmpty()) return
                t.forEach {
                }
                messageView.messageListEvent.value = t.reversed()
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                // A null error code posts null to toastString.
                toastString.value = e?.message
            }

        }
    }

    /**
     * Channels the screen observes. Every write here uses setValue, which LiveData only allows on
     * the main thread.
     */
    inner class MessageView {
        val sendTextEvent: MutableLiveData<String> by lazy { MutableLiveData() }
        val reportEvent: MutableLiveData<String> by lazy { MutableLiveData() }
        val sendImageEvent: MutableLiveData<String> by lazy { MutableLiveData() }
        val showGifEvent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val showDiamondsEvent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val videoCallEvent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val selectVideoEvent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val followEvent: MutableLiveData<Boolean> by lazy { MutableLiveData() }
        val messageListEvent: MutableLiveData<List<Message>> by lazy { MutableLiveData() }
        val lockedVideoEvent: MutableLiveData<Message> by lazy { MutableLiveData() }
    }

    /**
     * Each setter stores the value and then calls notifyPropertyChanged with its generated BR id
     * so data-bound views refresh. Assigning an unchanged value still notifies.
     */
    inner class ChatUiState : BaseObservable() {
        @Bindable
        var authorized = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.authorized)
            }

        @Bindable
        var gender = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.gender)
            }

        @Bindable
        var signature = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.signature)
            }

        @Bindable
        var nickname = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.nickname)
            }

        @Bindable
        var visible = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.visible)
            }

        @Bindable
        var followState = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.followState)
            }

        @Bindable
        var portrait = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.portrait)
            }

        @Bindable
        var note = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.note)
            }
        /**
         * Readable by the commands but writable only inside ChatUiState. Most actions post its
         * negation, while followAction posts it unchanged.
         */
        var expanded: Boolean = false
            private set
    }

    /**
     * Each action is a fixed lambda handed out by a getter, so a view or layout can bind a click
     * to it. Invoking an action only posts to a MessageView event, and the observer does the
     * actual work.
     */
    inner class Command {
        /**
         * The text, image and report actions post the same fixed string every time. LiveData
         * notifies on each setValue regardless of equality, so repeated clicks still reach
         * observers.
         */
        private val sendTextAction: () -> Unit = {
            messageView.sendTextEvent.value = "发生改变"
        }
        private val sendImageAction: () -> Unit = {
            messageView.sendImageEvent.value = "发生改变"
        }
        private val reportAction: () -> Unit = {
            messageView.reportEvent.value = "发生改变"
        }
        private val showGifAction: () -> Unit = {
            messageView.showGifEvent.value = !viewStyle.expanded

        }
        private val showDiamondsAction: () -> Unit = {
            messageView.showDiamondsEvent.value = !viewStyle.expanded
        }
        /**
         * Nothing is posted unless the remote user is authorized, which loadUserInfo sets when
         * auth equals 2.
         */
        private val videoCallAction: () -> Unit = {
            if (viewStyle.authorized)
                messageView.videoCallEvent.value = !viewStyle.expanded
        }
        private val selectVideoAction: () -> Unit = {
            messageView.selectVideoEvent.value = !viewStyle.expanded
        }
        /**
         * Unlike the other boolean actions, this one posts expanded itself rather than its
         * negation.
         */
        private val followAction: () -> Unit = {
            messageView.followEvent.value = viewStyle.expanded
        }

        fun getFollowAction(): () -> Unit {
            return this.followAction
        }

        fun getReportAction(): () -> Unit {
            return reportAction
        }

        fun getSelectVideoAction(): () -> Unit {
            return this.selectVideoAction
        }

        fun getSendImageAction(): () -> Unit {
            return sendImageAction
        }

        fun getSendTextAction(): () -> Unit {
            return sendTextAction
        }

        fun getShowDiamondsAction(): () -> Unit {
            return showDiamondsAction
        }

        fun getShowGifAction(): () -> Unit {
            return showGifAction
        }

        fun getVideoCallAction(): () -> Unit {
            return videoCallAction
        }
    }

    /**
     * Only the state field of the response reaches the caller. On failure the callback is not
     * invoked at all.
     */
    fun fetchFollowState(idRes: String, callback: (String) -> Unit) {
        MessageHttpHelper.instance.getHostList(uid = idRes, result = {
            callback(it.data.state)
        }, throwable = {

        })
    }

    /**
     * There is no return value. Results surface through the shared callBack and then
     * messageListEvent.
     */
    fun loadMessageHistory(remoteUid: String, count: Int) {
        model.loadHistory(remoteUid, count, callBack)
    }

    /**
     * On success the profile is normalized with jsonOrDefault, saved or updated in the local
     * store, copied into viewStyle, and then handed to callback.
     */
    fun loadUserInfo(uid: String, callback: (SimpleBroadcaster) -> Unit) {
        model.fetchUserDetail(uid, object : BaseObserver<SimpleBroadcaster>() {
            override fun onNext(ret: SimpleBroadcaster) {
                ret.jsonOrDefault()
                BoxStoreHelper.instance.saveOrUpdateBroadcaster(ret)
                // Only an auth of 2 changes authorized, and this code only ever sets it to true,
                // so a later load with another auth value leaves it as it was.
                if (ret.auth == 2)
                    viewStyle.authorized = true
                viewStyle.nickname = ret.nickname
                // TextUtils.isEmpty also treats null as empty, so a null or empty portrait both
                // become the empty string.
                viewStyle.portrait = if (!TextUtils.isEmpty(ret.portrait)) ret.portrait else ""
                viewStyle.gender = ret.gender
                callback(ret)
            }
        })
    }

    /**
     * Sends a quantity of one with the gift's diamond price. The response result selects the path:
     * 0 is success, 8 calls callbackFaild and offers a dialog, and any other code shows the server
     * message. A network failure only calls callbackFaild.
     */
    fun sendGift(
        activity: Activity,
        uid: String,
        it: Gift,
        callbackSucess: () -> Unit,
        callbackFaild: () -> Unit,
        callbackDimens: (String) -> Unit
    ) {
        MessageHttpHelper.instance.sendGift(
            receiverId = uid,
            giftId = it.uid.toString(),
            quantity = "1",
            diamonds = it.diamonds.toString(),
            result = { it1 ->
                when (it1.result) {
                    0 -> {
                        it?.let { gift ->
                            MessageController.sendGift(uid, gift)
                            // The server's deposit replaces the cached balance, and the same
                            // number goes to callbackDimens as text, e.g. a deposit of 120 gives
                            // "120".
                            BoxDataManager.instance.updateDeposit(it1.data.deposit)
                            callbackDimens(it1.data.deposit.toString())
                            callbackSucess()
                        }
                    }
                    8 -> {
                        callbackFaild()
                        // The confirm button of this dialog opens the /pay/diamond route, and
                        // cancel only closes the dialog.
                        CommonDialog.CommonBuilder(activity).apply {
                            setContentText(activity.getString(R.string.dialog_buy_diamond))
                            setCancelText(activity.getString(R.string.base_cancel))
                            setConfirmText(activity.getString(R.string.base_confirm), object :
                                DialogClickListener {
                                override fun onClick(v: View): Boolean {
                                    ARouter.getInstance().build("/pay/diamond")
                                        .navigation()
                                    return true
                                }
                            })
                            show()
                        }
                    }
                    else -> {
                        // For these codes neither callbackSucess nor callbackFaild is called, so
                        // the caller gets no completion signal.
                        showToast(BaseApp.INSTANCE, it1.message)
                    }
                }
            },
            throwable = {
                callbackFaild()
            }
        )
    }

    fun playVideo(url: String) {
        // Opens the video page with the url passed as the videoPath extra.
        ARouter.getInstance().build("/message/video")
            .withString("videoPath", url).navigation()

    }

    fun showLockedDialog(activity: Activity, message: Message, uid: String) {
        // The caller must pass a message whose content is a VideoMessage, otherwise this cast
        // throws ClassCastException.
        val messageContent = message.content as VideoMessage
        // The locked price is substituted as text into the pay_video format string, so that
        // resource must hold exactly one string placeholder.
        val contentText = String.format(
            activity.resources.getString(R.string.pay_video),
            messageContent.lockedDiamonds.toString()
        )
        CommonDialog.CommonBuilder(activity).apply {
            setContentText(contentText)
            setCancelText(activity.getString(R.string.base_cancel))
            setConfirmText(
                activity.getString(R.string.base_confirm),
                object : DialogClickListener {
                    override fun onClick(v: View): Boolean {
                        // The charge is only attempted after the user confirms. The video id and
                        // price both come from the message content.
                        MessageHttpHelper.instance.rewardMessage(
                            mid = messageContent.videoId.toString(),
                            uid = uid,
                            type = "video",
                            diamonds = messageContent.lockedDiamonds.toString(),
                            result = {
                                if (it.result == 0) {
                                    // Success posts the original message so the screen can reveal
                                    // the video, then sends a text message to the same user.
                                    messageView.lockedVideoEvent.value = message
                                    MessageController.sendTextMessage(
                                        uid,
                                        BaseApp.INSTANCE.getString(R.string.telah_menbuka),
                                        true
                                    )
                                } else {
                                    // Any non-zero result is treated as a reason to top up and
                                    // opens the diamond purchase route.
                                    ARouter.getInstance()
                                        .build("/pay/diamond")
                                        .navigation()
                                }
                            },
                            throwable = {
                                toastString.value = it.message
                            }
                        )
                        return true
                    }
                })
            show()
        }
    }

    /**
     * Same VideoMessage cast precondition as showLockedDialog. A null response and a non-zero
     * result both fall back to the payment dialog, so the video opens without a prompt only when
     * the server returns 0.
     */
    fun checkVideoUnlock(
        activity: Activity,
        message: Message,
        uid: String
    ) {
        val messageContent = message.content as VideoMessage
        MessageHttpHelper.instance.sendMessage(
            mid = messageContent.videoId.toString(),
            uid = uid,
            result = {
                if (it != null) {
                    if (it.result == 0)
                        messageView.lockedVideoEvent.value = message
                    else
                        showLockedDialog(activity, message, uid)
                } else
                    showLockedDialog(activity, message, uid)
            }
        )
    }
}
