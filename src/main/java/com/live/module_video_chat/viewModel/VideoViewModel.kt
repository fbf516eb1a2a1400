/*
 * Drives one video call screen. It keeps the call state (callStatus, callUid, callStartTime,
 * channelId), talks to the server through VideoCallModel and VideoChannelApi, and signals the
 * other side through CommunicationManager's messenger and RtmManager. Results reach the view
 * through LiveDatas and the bindable CallUiState. Control comes in from the VideoControl listener
 * installed in onCreate, from Command lambdas and from agoraInviteByPeerCallBack, and most end
 * paths meet in endCall, which either settles a started call via settleCall or passes the current
 * callStatus to Command.hangUp. rxTimer ticks share tickCount and retryCount, which decide when
 * renewKey and tryNewUserPay run.
 */
package com.live.module_video_chat.viewModel

import android.app.Application
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.bean.GiftUid
import com.live.base.callback.PairCallback
import com.live.base.livedata.EventLiveData
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.base.net.exception.ServerException
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BoxDataManager
import com.live.base.utils.CountdownTimer
import com.live.base.utils.DateUtils
import com.live.library_communication.CommunicationManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.api.VideoChannelApi
import com.live.module_video_chat.bean.ChannelData
import com.live.module_video_chat.bean.JoinEndBean
import com.live.module_video_chat.bean.JoinKey
import com.live.module_video_chat.model.CallType
import com.live.module_video_chat.model.VideoCallModel
import com.live.module_video_chat.rtm.RtmManager
import com.live.module_video_chat.ui.VideoChatViewActivity
import com.live.module_video_chat.utils.VideoCallRecordUtils
import com.live.module_video_chat.utils.VideoControl
import com.live.module_video_chat.utils.VideoControlListener
import com.ralberen.expanding.runAsync

/**
 * Application-scoped ViewModel, so getApplication supplies the string resources used in toasts and
 * messages.
 */
class VideoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Ring timeout timer: started by startRingTimeout and cancelled in onJoined, so its tick only
     * ends the call when nobody joined first.
     */
    val txTimer: CountdownTimer by lazy { CountdownTimer() }
    /**
     * One-second interval timer started by onJoined or startCallTimer; it rewrites durationText
     * and advances tickCount, and endCall cancels it before settling or hanging up.
     */
    val rxTimer: CountdownTimer by lazy { CountdownTimer() }
    /**
     * Only cancelled here, in startCallTimer.
     */
    val errorTimer: CountdownTimer by lazy { CountdownTimer() }
    /**
     * Drives the title countdown shown by startCountdown.
     */
    val countdownTimer = CountdownTimer()
    /**
     * Counts key renewals triggered by the tick loop or onKeyCheck; while it is still 0, tick 30
     * and the first onKeyCheck also call tryNewUserPay.
     */
    var retryCount = 0
    /**
     * Used by saveCallRecord and renewKey; stays "0" unless assigned from outside.
     */
    var channelId = "0"
    /**
     * Must be assigned before settleCall, pinkUp, updateRemoteUser or a loadUserInfo reply touches
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var remoteUserInfromation: RemoteUserInfromationViewModel
    /**
     * Fired with 1 by pinkUp when a remote user is known and the call has ended.
     */
    val gotoVirtualVideo by lazy { EventLiveData<Int>() }
    /**
     * Sent with every AIB refusal and picks the first branch of pinkUp.
     */
    var isAibEnabled = true
    val command = Command()
    val liveDatas = LiveDatas()
    val uiState = CallUiState()
    val videoControl = VideoControl()
    /**
     * Integer call state: 0 and 4 make endCall return at once, 3 is connected (isCallConnected), 5
     * is ended (isCallEnded), and Command.hangUp has a branch for each of 0 through 6.
     */
    var callStatus = 0
    /**
     * Peer id passed to Command.hangUp and refuseJoinAib; branch 6 of hangUp also parses it as an
     * Int.
     */
    var callUid = ""
    /**
     * Set only when createCall succeeds; 0 means no call has started, which moves endCall to its
     * hang-up path instead of settlement.
     */
    var callStartTime = 0L
    /**
     * Seconds counted by the rxTimer listener; reset to 0 at each renewal and on onKeyCheck, so it
     * counts seconds since the last key renewal.
     */
    var tickCount: Long = 0
    /**
     * Loaded from the "warn_state" preference in onCreate.
     */
    var isWarnState = false
    var isCountdownStarted = false
        private set
    /**
     * Once true, endCall returns early, so settlement or the terminal hang-up branches cannot
     * start twice through endCall.
     */
    var isSettling = false
    private val videoCallModel = VideoCallModel()

    private val isCallConnected: Boolean get() = callStatus == 3
    private val hasCallStarted: Boolean get() = callStartTime > 0

    /**
     * Returns quietly when there is no stored broadcaster, its profile is not created, or its auth
     * equals USER_IS_SHOW; otherwise it calls newUserPay, but only after createCall has set
     * callStartTime.
     */
    private fun tryNewUserPay() {
        val self = BoxDataManager.getBroadcaster() ?: return
        if (!self.isCreated() || self.auth == Broadcaster.USER_IS_SHOW) return
        if (hasCallStarted) {
            videoCallModel.newUserPay()
        }
    }

    /**
     * Called with 0 when the call is created, with elapsed milliseconds on every onKeyCheck, and
     * with the final length in endCall, so the record is rewritten as the call goes on.
     */
    private fun saveCallRecord(callTimeMs: Long) {
        val record = VideoCallRecordUtils.createRecord(channelId, callTimeMs)
        VideoCallRecordUtils.saveRecord(record)
    }

    /**
     * Always sends not-answer and a call status carrying the current connected flag; the reject is
     * added only when callStatus is 3. The uid comes from the message of an invite callback.
     */
    private fun notifyCallStatus(uid: String, roleCode: Int) {
        CommunicationManager.getInstance().messenger?.sendNotAnswer(uid, buildNotAnswerMessage(), true, true)
        val isConnected = callStatus == 3
        CommunicationManager.getInstance().messenger?.sendCallStatus(uid, roleCode, "0", isConnected)
        if (isConnected) {
            CommunicationManager.getInstance().messenger?.sendReject(uid, roleCode, "0")
        }
    }

    /**
     * Final step of every settlement path: releases the video engine, then asks the screen to
     * close by posting 1 to finishActivity.
     */
    private fun onCallClosed() {
        videoControl.releaseEngine()
        finishActivity.value = 1
    }

    /**
     * Reports the end to the server with the hang-up type. A positive t.video + t.gift counts as
     * billable: the peer gets sendSettle when callStatus is 1, sendReject when it is 2 or 3, and
     * nothing otherwise, then the settlement screen opens. With video 0 and gift 0 the screen
     * closes at once. onError also closes, so every reply ends in onCallClosed or in navigation.
     */
    private fun settleCall(hangUpType: CallType) {
        showDialog.value = true
        videoCallModel.joinEnd(hangUpType.type, object : BaseObserver<JoinEndBean>(showDialog) {
            override fun onNext(t: JoinEndBean) {
                showDialog.value = false
                if (t.video + t.gift > 0) {
                    remoteUserInfromation.broadcasterState.broadcaster?.let { user ->
                        when (callStatus) {
                            1 -> {
                                CommunicationManager.getInstance().messenger?.sendSettle(
                                    user.uid,
                                    CommunicationManager.getInstance().messenger?.callCode ?: 0,
                                    t.callTime
                                )
                            }

                            3, 2 -> {
                                CommunicationManager.getInstance().messenger?.sendReject(
                                    user.uid,
                                    CommunicationManager.getInstance().messenger?.callCode ?: 0,
                                    t.callTime
                                )
                            }
                        }
                    }

                    ARouter.getInstance().build("/video/SETTLEMENT")
                        .withString("video_parameter_time_key", uiState.durationText)
                        .withSerializable("call_end_info", t)
                        .withSerializable("call_user_info", remoteUserInfromation.broadcasterState.broadcaster)
                        .navigation(null, object : NavCallback() {
                            // onCallClosed runs only from onArrival, after the settlement route
                            // has arrived, so the engine is released once that screen is up.
                            override fun onArrival(postcard: Postcard?) {
                                onCallClosed()
                            }
                        })
                } else {
                    onCallClosed()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onCallClosed()
            }
        })
    }

    private fun buildNotAnswerMessage(): String {
        return getApplication<Application>().getString(R.string.video_call_not_answer)
    }

    fun openDiamondRecharge() {
        ARouter.getInstance().build("/pay/diamond").navigation()
    }

    /**
     * Called every 60 ticks and from onKeyCheck. On success the new key is published and handed to
     * the engine as its token. On failure the server code picks the end reason: 8 gives
     * NO_ENOUTH_MONEY, 24 gives FORBID_CUT_DOWN, any other code or a non-server error gives
     * JOIN_RENEW_ERR_CODE, and the call is ended.
     */
    fun renewKey() {
        videoCallModel.RenewKey(channelId, object : BaseObserver<JoinKey>() {
            override fun onNext(t: JoinKey) {
                liveDatas.joinKey.value = t
                videoControl.renewToken(t.key)
            }

            override fun onError(e: Throwable) {
                toastString.value = e.message
                val callType = if (e is ServerException) {
                    when (e.code) {
                        8 -> CallType.NO_ENOUTH_MONEY
                        24 -> CallType.FORBID_CUT_DOWN
                        else -> CallType.JOIN_RENEW_ERR_CODE
                    }
                } else {
                    CallType.JOIN_RENEW_ERR_CODE
                }
                endCall(callType)
            }
        })
    }

    /**
     * A tap on the remote view swaps the views only while the small layout is tagged "REMOTE"; if
     * it shows the local view, the tap does nothing.
     */
    fun onRemoteVideoClick() {
        if (videoControl.smallLayout?.tag == "REMOTE") {
            command.onSwitchVideoView()
        }
    }

    /**
     * Requires remoteUserInfromation to be assigned.
     */
    fun updateRemoteUser(t: Broadcaster) {
        remoteUserInfromation.broadcasterState.broadcaster = t
    }

    /**
     * A null key is sent as "". Success publishes the deposit as the balance, sets callStartTime
     * (which makes later endCall calls settle) and saves a zero-length record. On failure
     * callStartTime is still 0, so endCall(CREATE_CALL_ERROR) takes the hang-up path.
     */
    fun createCall(key: JoinKey) {
        videoCallModel.createCall(key.key ?: "", key.expireAt, object : BaseObserver<JoinKey>() {
            override fun onNext(t: JoinKey) {
                liveDatas.banlance.value = t.deposit
                callStartTime = System.currentTimeMillis()
                saveCallRecord(0)
            }

            override fun onError(e: Throwable) {
                toastString.value = e.message
                endCall(CallType.CREATE_CALL_ERROR)
            }
        })
    }

    fun showCallingUi() {
        uiState.callingVisible = true
    }

    /**
     * Marks the countdown as started, shows the title and countdown, then hides it and cancels the
     * timer on the first onTick it receives.
     */
    fun startCountdown(title: String, durationMs: Long) {
        isCountdownStarted = true
        uiState.titleText = title
        uiState.countdownVisible = true
        countdownTimer.start(durationMs, object : CountdownTimer.TickListener {
            override fun onTick(millisUntilFinished: Long) {
                uiState.countdownVisible = false
                countdownTimer.cancel()
            }
        })
    }

    /**
     * Does nothing unless VideoChatViewActivity is in the activity stack, callStatus is neither 0
     * nor 4, and no settlement is running. Example: callStartTime 10_000 and now 70_000 saves a
     * 60_000 ms record and settles; with callStartTime 0 the current callStatus goes to
     * Command.hangUp and the engine is released.
     */
    fun endCall(type: CallType) {
        if (!ActivityStackManager.getInstance()
                .containsActivity(VideoChatViewActivity::class.java.simpleName)
        ) {
            return
        }
        if (callStatus == 0 || callStatus == 4 || isSettling) {
            return
        }

        rxTimer.cancel()

        if (hasCallStarted) {
            isSettling = true
            val durationMs = System.currentTimeMillis() - callStartTime
            saveCallRecord(durationMs)
            settleCall(type)
        } else {
            command.hangUp(callUid, callStatus)
            videoControl.releaseEngine()
        }
    }

    /**
     * Sends a reject carrying the displayed duration, closes the current activity, then reports
     * the end to the server with i as the hang-up type. Replies are ignored by HangUpObserver.
     */
    fun hangUpCall(i: Int) {
        CommunicationManager.getInstance().messenger?.sendReject(
            i.toString(),
            CommunicationManager.getInstance().messenger?.callCode ?: 0,
            uiState.durationText
        )
        ActivityStackManager.getInstance().finishCurrent()
        subscribeHangUp(i, HangUpObserver())
    }

    /**
     * Starts rxTimer only when tickCount is 0, so a second call while ticking does not add a
     * second listener. Each tick updates durationText, and once the value passed to onTick is 15
     * or more the counter resets and hangUpCall(i) runs.
     */
    fun startCallTimer(i:Int) {
        errorTimer.cancel()
        if (tickCount == 0L) {
            rxTimer.startInterval(1, object : CountdownTimer.TickListener {
                override fun onTick(millisUntilFinished: Long) {
                    tickCount++
                    val time = DateUtils.formatHoursMinutesSeconds(millisUntilFinished)
                    uiState.durationText = time
                    if (millisUntilFinished >= 15) {
                        tickCount = 0
                        hangUpCall(i)
                    }
                }
            })
        }
    }

    /**
     * The server reply is ignored by CancelJoinObserver.
     */
    fun cancelJoin(){
        videoCallModel.joinCancel(CancelJoinObserver())
    }
    /**
     * Shows the loading dialog while ringing. A tick of txTimer toasts the hang-up tip and ends
     * with TIME_OUT, unless onJoined has already cancelled it.
     */
    fun startRingTimeout() {
        showDialog.value = true

        txTimer.start(30L, object : CountdownTimer.TickListener {
            override fun onTick(millisUntilFinished: Long) {
                toastString.value = getApplication<Application>().getString(R.string.video_hang_up_tip)
                endCall(CallType.TIME_OUT)
            }
        })
    }
    /**
     * Publishes the key on liveDatas.joinKey for the view. The dialog is passed to BaseObserver
     * and hidden explicitly on success.
     */
    fun fetchJoinKey(){
        showDialog.value = true
        videoCallModel.joinGetKey(object :BaseObserver<JoinKey>(showDialog){
            override fun onNext(t: JoinKey) {
                showDialog.value = false
                liveDatas.joinKey.value = t
            }

        })
    }
    fun refuseJoin(){
        videoCallModel.joinRefuse(RefuseObserver())
    }

    /**
     * Passes isAibEnabled and callUid; the reply is ignored.
     */
    fun refuseJoinAib(){
        videoCallModel.joinRefuseAIB(isAibEnabled,callUid,RefuseAibObserver())
    }
    /**
     * Clears the stored "channel_id" before the request. Success publishes the channel. Server
     * code 8 routes the message to liveDatas.diamond, any other failure to liveDatas.tosat.
     */
    fun startVideoCall(uid: String) {
        SharedPreferencesTools.putString("channel_id", "")
        videoCallModel.videoCall(uid, object : BaseObserver<ChannelData>() {
            override fun onNext(t: ChannelData) {
                liveDatas.channel.value = t
            }

            override fun onError(e: Throwable) {
                if (e is ServerException) {
                    when (e.code) {
                        8 -> liveDatas.diamond
                        else -> liveDatas.tosat
                    }.value = e.message
                } else {
                    liveDatas.tosat.value = e.message
                }
            }
        })
    }

    /**
     * Unwraps the response with RxHelper.responseData and applies RxHelper's schedulers before
     * subscribing the given observer.
     */
    fun subscribeCallStatus(userId: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance().get(VideoChannelApi::class.java).getVideoChannel(userId)
            .compose(RxHelper.responseData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    /**
     * Same chain as subscribeCallStatus, for ending the chat with the given hang-up type.
     */
    fun subscribeHangUp(hangUpType:Int, observer: BaseObserver<String>) {
        RetrofitManager.getInstance().get(VideoChannelApi::class.java).endVideoChat(hangUpType)
            .compose(RxHelper.responseData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    /**
     * Publishes the user and also stores it as the remote user, which settleCall and pinkUp read
     * later.
     */
    fun loadUserInfo(uid: String) {
        videoCallModel.loadMenberInfoShow(
            object : BaseObserver<Broadcaster>() {
                override fun onNext(t: Broadcaster) {
                    val format = "获取到用户信息   Broadcaster=${t.toString()}"
                    liveDatas.callUserInfo.value = t
                    updateRemoteUser(t)
                }
            },
            uid
        )
    }

    fun loadGift(giftUid: String) {
        videoCallModel.getGift(giftUid, object : BaseObserver<Gift>() {
            override fun onNext(t: Gift) {
                liveDatas.gift.value = t
            }
        })
    }

    fun getGiftList(): List<Gift> {
        return videoCallModel.getGifts()
    }

    /**
     * Writes the server's new uid into mGift.gid before serializing, so the messenger payload
     * carries it. The RTM message carries only that uid. Balance LiveData and the stored deposit
     * both take t.deposit.
     */
    fun sendGift(mGift: Gift, receiverId: String) {
        videoCallModel.sendGift(mGift.uid.toString(), receiverId, object : BaseObserver<GiftUid>() {
            override fun onNext(t: GiftUid) {
                mGift.gid = t.uid
                val giftSerialized = GsonTools.toJson2(mGift)
                CommunicationManager.getInstance().messenger?.sendGiftMessage(receiverId, giftSerialized)
                RtmManager.instance.sendGift(receiverId, t.uid.toString())
                liveDatas.gift.value = mGift
                liveDatas.banlance.value = t.deposit
                BoxDataManager.updateDeposit(t.deposit)
            }
        })
    }

    /**
     * The small layout's tag picks the preview to change. With a state, true hides that preview
     * and false shows it. A null state resets both: "LOCAL" shows local and hides remote, anything
     * else shows remote and hides local.
     */
    fun updateBellsState(state: Boolean?) {
        if (videoControl.smallLayout?.tag == "LOCAL") {
            if (state != null) {
                uiState.localPreviewVisible = !state
            } else {
                uiState.remotePreviewVisible = false
                uiState.localPreviewVisible = true
            }
        } else {
            if (state != null) {
                uiState.remotePreviewVisible = !state
            } else {
                uiState.remotePreviewVisible = true
                uiState.localPreviewVisible = false
            }
        }
    }

    /**
     * The listener is installed only while callStatus is not 5, so an ended call gets no engine
     * callbacks from this ViewModel.
     */
    override fun onCreate() {
        super.onCreate()
        isWarnState = SharedPreferencesTools.getBoolean("warn_state")
        if (!command.isCallEnded) {
            videoControl.listener = (object : VideoControlListener {
                // Ends with OFFLINE, then tries the new-user payment after 30 s. If callStartTime
                // is 0 the difference is huge, but tryNewUserPay still needs hasCallStarted.
                override fun onNetError() {
                    toastInt.setValue(R.string.video_call_net_error)
                    endCall(CallType.OFFLINE)
                    if (System.currentTimeMillis() - callStartTime >= 30000L) {
                        tryNewUserPay()
                    }
                }

                // Hides the dialog, cancels the ring timeout and starts the duration loop. Ticks
                // 1–59 only update the text, tick 30 pays while retryCount is 0, and tick 60
                // renews the key and bumps retryCount to 1, so later cycles no longer pay.
                override fun onJoined(duration: Int) {
                    showDialog.value = false
                    txTimer.cancel()
                    liveDatas.remoteUserJoin.value = 1
                    rxTimer.startInterval(1, object : CountdownTimer.TickListener {
                        override fun onTick(millisUntilFinished: Long) {
                            tickCount++
                            val time = com.live.base.utils.DateUtils.formatHoursMinutesSeconds(millisUntilFinished)
                            uiState.durationText = time
                            if (tickCount >= 60) {
                                renewKey()
                                tickCount = 0
                                retryCount++
                            }
                            if (tickCount == 30L && retryCount == 0) {
                                tryNewUserPay()
                            }
                        }
                    })
                }

                // A duration of 0 counts as a refusal, anything else as going offline. The 30 s
                // payment check matches onNetError.
                override fun onHangUp(duration: Int) {
                    toastString.value = getApplication<Application>().getString(R.string.video_hang_up_tip)
                    endCall(if (duration == 0) CallType.REFUSE_CALL else CallType.OFFLINE)
                    if (System.currentTimeMillis() - callStartTime >= 30000L) {
                        tryNewUserPay()
                    }
                }

                // The parameter shadows the field. A renewal happens only when the engine reports
                // more checks than done so far. Example: field 0, argument 1 renews, pays and sets
                // the field to 1, and a repeat with 1 only saves the record.
                override fun onKeyCheck(retryCount: Long) {
                    saveCallRecord(System.currentTimeMillis() - callStartTime)
                    if (this@VideoViewModel.retryCount < retryCount) {
                        tickCount = 0
                        renewKey()
                        if (this@VideoViewModel.retryCount == 0) {
                            tryNewUserPay()
                        }
                        this@VideoViewModel.retryCount++
                    }
                }

                // Ends with MY_OFFLINE; unlike onNetError, no payment check follows.
                override fun onMyNetError() {
                    toastInt.setValue(R.string.video_call_my_net_error)
                    endCall(CallType.MY_OFFLINE)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Actions exposed as lambda properties so the view can bind or invoke them directly.
     */
    inner class Command {
        val isCallEnded: Boolean
            get() = callStatus == 5

        // Ends the call in the way that fits the given call state
        val hangUp: (String, Int) -> Unit = { callUid, i ->
            when (i) {
                // Goes back through endCall, which returns at once if callStatus is 0, 4 or
                // settling.
                0 -> {
                    endCall(CallType.DEFAULT)
                }

                // Outgoing call not yet answered: tells the peer, cancels the join on the server,
                // cancels the RTM invitation for the stored channel, and closes the screen.
                1 -> {
                    CommunicationManager.getInstance().messenger?.sendNotAnswer(callUid, buildNotAnswerMessage(), true, true)
                    CommunicationManager.getInstance().messenger?.sendCallStatus(
                        callUid,
                        CommunicationManager.getInstance().messenger?.roleCode ?: 0,
                        "0"
                    )
                    cancelJoin()
                    RtmManager.instance.cancelInvitation(SharedPreferencesTools.getString("channel_id"), callUid)
                    ActivityStackManager.getInstance().finishCurrent()
                }

                // Incoming ring: refuses on the server and through RTM, using the stored channel
                // id.
                2 -> {
                    refuseJoin()
                    RtmManager.instance.refuseInvitation(SharedPreferencesTools.getString("channel_id"), callUid)
                    ActivityStackManager.getInstance().finishCurrent()
                }

                // Sends not-answer, a connected status and a reject, then the AIB refusal and the
                // RTM cancel, and closes the screen.
                3 -> {
                    CommunicationManager.getInstance().messenger?.sendNotAnswer(
                        callUid,
                        buildNotAnswerMessage(),
                        true,
                        true
                    )
                    CommunicationManager.getInstance().messenger?.sendCallStatus(
                        callUid,
                        CommunicationManager.getInstance().messenger?.roleCode ?: 0,
                        "0",
                        true
                    )
                    CommunicationManager.getInstance().messenger?.sendReject(
                        callUid,
                        CommunicationManager.getInstance().messenger?.roleCode ?: 0,
                        "0"
                    )
                    refuseJoinAib()
                    RtmManager.instance.cancelInvitation(SharedPreferencesTools.getString("channel_id"), callUid)
                    ActivityStackManager.getInstance().finishCurrent()
                }

                4 -> {
                    ActivityStackManager.getInstance().finishCurrent()
                }

                // Sets isSettling first, so any later endCall returns early. The call status query
                // ignores its reply, and onCallClosed runs without waiting for it.
                5 -> {
                    isSettling = true
                    subscribeCallStatus(callUid, object : BaseObserver<String>() {
                        override fun onNext(t: String) {}
                    })
                    onCallClosed()
                }

                // Sets isSettling first. callUid must be a decimal integer, or toInt throws
                // NumberFormatException.
                6 -> {
                    isSettling = true
                    hangUpCall(callUid.toInt())
                }

                else -> {}
            }
        }

        val isShowRemoteUser: () -> Unit = { uiState.toggleRemoteUser() }
        val onSwitchCamera: () -> Unit = { videoControl.rtcEngine?.switchCamera() }
        /**
         * Flips the small layout's tag, then sets up both views again so the engine renders into
         * the swapped layouts. A visibility moves to the other preview only if the preview being
         * swapped was visible.
         */
        val onSwitchVideoView: () -> Unit = {
            if (videoControl.smallLayout?.tag == "LOCAL") {
                videoControl.smallLayout?.tag = "REMOTE"
                videoControl.setupLocalView()
                videoControl.setupRemoteView(videoControl.remoteUid)
                if (uiState.localPreviewVisible) {
                    uiState.remotePreviewVisible = true
                    uiState.localPreviewVisible = false
                }
            } else {
                videoControl.smallLayout?.tag = "LOCAL"
                videoControl.setupLocalView()
                videoControl.setupRemoteView(videoControl.remoteUid)
                if (uiState.remotePreviewVisible) {
                    uiState.localPreviewVisible = true
                    uiState.remotePreviewVisible = false
                }
            }
        }
        val sendGift: () -> Unit = { uiState.sendGiftVisible = true }
        val voiceCheck: () -> Unit = {}
        val recharge: () -> Unit = { uiState.rechargeVisible = true }
        val isShowBells: () -> Unit = { uiState.toggleBells() }
        /**
         * Always posts 1 to pinkUp first. A known remote user with AIB enabled fetches a join key;
         * a known user on an ended call opens the virtual video. Otherwise the user sees the
         * low-diamond toast, the AIB invite is refused, the screen closes and recharge opens.
         */
        val pinkUp: () -> Unit = {
            liveDatas.pinkUp.value = 1
            if (remoteUserInfromation.broadcasterState.broadcaster != null && isAibEnabled) {
                fetchJoinKey()
            } else if (remoteUserInfromation.broadcasterState.broadcaster != null && isCallEnded) {
                gotoVirtualVideo.value = 1
            } else {
                toastInt.setValue(R.string.video_diamond_insufficient)
                refuseJoinAib()
                ActivityStackManager.getInstance().finishCurrent()
                openDiamondRecharge()
            }
        }
        /**
         * Closes both panels; each setter notifies its own binding.
         */
        val dismiss: () -> Unit = {
            uiState.sendGiftVisible = false
            uiState.rechargeVisible = false
        }
    }

    /**
     * Bindable fields notify only their own BR id. callingVisible, authTipVisible and
     * remoteUserVisible call notifyChange, which refreshes every binding.
     */
    inner class CallUiState : BaseObservable() {
        var callingVisible = false
            set(value) {
                field = value
                notifyChange()
            }

        /**
         * Changed only by toggleRemoteUser, which notifies all bindings.
         */
        var remoteUserVisible = true
            private set

        /** The "finish your profile" tip, for a signed-up user whose profile is not created. */
        var authTipVisible = false
            set(value) {
                field = value
                notifyChange()
            }

        /** True while the gift or recharge panel is open; false closes both. */
        var isPanelShown: Boolean
            get() = sendGiftVisible || rechargeVisible
            set(value) {
                sendGiftVisible = value
                rechargeVisible = value
            }

        var voiceVisible = true
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.voiceVisible)
            }

        var localPreviewVisible = false
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.localPreviewVisible)
            }

        var remotePreviewVisible = false
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.remotePreviewVisible)
            }

        var countdownVisible = false
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.countdownVisible)
            }

        var sendGiftVisible = false
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.sendGiftVisible)
            }

        var rechargeVisible = false
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.rechargeVisible)
            }

        var titleText = ""
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.titleText)
            }

        /**
         * Rewritten on every rxTimer tick; hangUpCall and the settlement screen take this text as
         * the call length.
         */
        var durationText = "00:00:00"
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.durationText)
            }

        var bellsIcon = R.mipmap.video_icon_bells_true
            @Bindable get() = field
            set(value) {
                field = value
                notifyPropertyChanged(BR.bellsIcon)
            }

        /**
         * Only an explicit false turns the bells on. A null value (never set) or true turns them
         * off, so the first toggle writes false.
         */
        fun toggleBells() {
            if (liveDatas.isPlayBells.value == false) {
                bellsIcon = R.mipmap.video_icon_bells_true
                liveDatas.isPlayBells.value = true
            } else {
                bellsIcon = R.mipmap.video_icon_bells_false
                liveDatas.isPlayBells.value = false
            }
        }

        fun toggleRemoteUser() {
            remoteUserVisible = !remoteUserVisible
            notifyChange()
        }
    }

    /**
     * Lazily created one-way outputs the screen observes; each is created on first access.
     */
    inner class LiveDatas {
        val remoteUserJoin: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
        val pinkUp: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
        val joinKey: MutableLiveData<JoinKey> by lazy { MutableLiveData<JoinKey>() }
        val isPlayBells: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
        val tosat: MutableLiveData<String> by lazy { MutableLiveData<String>() }
        val gift: MutableLiveData<Gift> by lazy { MutableLiveData<Gift>() }
        val banlance: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
        val diamond: MutableLiveData<String> by lazy { MutableLiveData<String>() }
        val callUserInfo: MutableLiveData<Broadcaster> by lazy { MutableLiveData<Broadcaster>() }
        val channel: MutableLiveData<ChannelData> by lazy { MutableLiveData<ChannelData>() }
    }
    /**
     * Reply is ignored; the refusal is sent without waiting for a result.
     */
    class RefuseAibObserver : BaseObserver<String>() {
        override fun onNext(t: String) {

        }

    }
    class RefuseObserver : BaseObserver<String>() {
        override fun onNext(t: String) {

        }

    }
    class CancelJoinObserver : BaseObserver<String>() {
        override fun onNext(t: String) {

        }

    }

    /**
     * Used by hangUpCall; the reply is ignored.
     */
    class HangUpObserver : BaseObserver<String>() {
        override fun onNext(t: String) {

        }

    }
    /**
     * Handles results of a peer invite. UI updates go through runAsync, and the msg of onCoded and
     * onFailed is used as the peer uid for notifyCallStatus.
     */
    val agoraInviteByPeerCallBack = object : PairCallback {
        override fun onDone(uid: String?, msg: String?) {
            runAsync {
                liveDatas.tosat.value = getApplication<Application>().getString(R.string.video_hang_up_tip)
            }
        }

        override fun onCoded(uid: String?, msg: String?, code: Int) {
            msg?.let {
                // inviteCode is sent as the role code; it falls back to 0 when there is no
                // messenger.
                notifyCallStatus(msg, CommunicationManager.getInstance().messenger?.inviteCode ?: 0)
            }

            runAsync {
                liveDatas.tosat.value = getApplication<Application>().getString(R.string.video_hang_up_tip_1)
            }
        }

        override fun onFirst(uid: String?, msg: String?) {
            // Fetches a join key only while the call is not connected (callStatus is not 3).
            if (!isCallConnected) {
                runAsync {
                    fetchJoinKey()
                }
            }
        }

        override fun onFailed(uid: String?, msg: String?) {
            msg?.let {
                // Same as onCoded, but with refuseCode as the role code and the plain hang-up tip.
                notifyCallStatus(msg, CommunicationManager.getInstance().messenger?.refuseCode ?: 0)
            }

            runAsync {
                liveDatas.tosat.value = getApplication<Application>().getString(R.string.video_hang_up_tip)
            }
        }
    }
}
