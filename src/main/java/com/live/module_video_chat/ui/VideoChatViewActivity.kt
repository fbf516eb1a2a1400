/*
 * Runs a one-to-one video call screen reached through the "/video/home" route. The ARouter
 * injection in initParam fills the @Autowired fields that initData, joinChannel and
 * observeViewModel read. initData sets up the video views, joins the channel and wires the gift
 * picker, recharge panel and big-gift player. observeViewModel turns ViewModel LiveData and
 * LiveEventBus events into balance updates, gift displays, warning dialogs and countdowns. Large
 * gift animations go through bigGiftList, a first-in-first-out list whose head is the animation
 * currently playing in one Lottie view.
 */
package com.live.module_video_chat.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.dialog.CommonBuilder
import com.galnenor.idialog.listener.OnDialogClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.model.BaseModel
import com.live.base.utils.BoxDataManager
import com.live.base.utils.DateUtils
import com.live.base.utils.StatusBarPadding
import com.live.base.widget.GiftSelectorLayout
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.bean.JoinKey
import com.live.module_video_chat.bean.LiveWarnMessage
import com.live.module_video_chat.databinding.VideoChatViewBinding
import com.live.module_video_chat.rtm.RtmManager
import com.live.module_video_chat.service.VideoChatService
import com.live.module_video_chat.utils.CallDialogUtils
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel
import com.live.module_video_chat.viewModel.VideoViewModel
import com.live.module_video_chat.widget.GiftShowView
import com.live.module_video_chat.widget.WarnSheetDialog
import com.ralberen.expanding.showLongToast

@Route(path = "/video/home")
class VideoChatViewActivity : BaseActivity<VideoChatViewBinding, VideoViewModel>() {

    /**
     * Copied into viewModel.callStatus, and a value of 2 makes joinChannel accept the RTM
     * invitation.
     */
    @JvmField
    @Autowired(name = "isCall")
    var callType: Int = 0

    /**
     * Its key is the channel token, with an empty string passed when it is null; remote-join
     * events are ignored while it is null.
     */
    @JvmField
    @Autowired(name = "channel_key")
    var channelKey: JoinKey? = null

    /**
     * observeViewModel dereferences this with !!, so the route must supply it.
     */
    @JvmField
    @Autowired(name = "call_user_info")
    var callUserInfo: Broadcaster? = null

    /**
     * Built once on first use and reused afterwards, so later calls keep the content and callback
     * from that first build.
     */
    private var warnDialog: WarnSheetDialog? = null

    /**
     * Must be a numeric string because joinChannel calls toInt on it; it also selects which
     * "send_gift" events belong to this call.
     */
    @JvmField
    @Autowired(name = "callUid")
    var callUid: String = ""


    // 大礼物动画队列
    private val bigAnimation: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.animation_view)!! }
    /**
     * The head stays in the list while it plays and is removed only on end or load failure.
     */
    private val bigGiftList by lazy { ArrayList<String>() }

    /**
     * A latch that shows the low-time recharge dialog once each time sustain drops to 2 or below;
     * it is re-armed when sustain rises above 2.
     */
    private var chargeDialogEnabled: Boolean = true

    /**
     * Empty or null URLs are dropped. Playback starts only when this add made the list size 1 (it
     * was empty) and the view is hidden; otherwise the URL waits for playNextBigGift. Two quick
     * gifts: the first makes size 1 and plays, the second makes size 2 and waits.
     */
    private fun enqueueBigGift(url: String?) {
        if (TextUtils.isEmpty(url)) return
        bigGiftList.add(url!!)
        // The range 1..1 matches only a size of exactly 1.
        if (bigGiftList.size in 1..1) {
            if (bigAnimation.visibility == View.GONE) {
                val giftImgUrl = bigGiftList[0]
                playBigGift(giftImgUrl)
            }
        }
    }

    /**
     * When the gift panel is open, the first request only closes it; otherwise the hang-up dialog
     * is shown with callUid and the ViewModel's hangUp command.
     */
    private fun confirmHangUp() {
        val uiState = viewModel?.uiState
        if (uiState?.isPanelShown == true) {
            viewModel?.uiState?.isPanelShown = false
        } else {
            CallDialogUtils.showHangUpDialog(
                this,
                getString(R.string.video_hang_up),
                callUid,
                0,
                viewModel?.command?.hangUp
            )
        }
    }

    /**
     * Drops the head, the animation that just finished or failed to load. The next head, if any,
     * plays at once. With three queued URLs, each end removes one until the list is empty and the
     * view is hidden.
     */
    private fun playNextBigGift() {
        bigGiftList.removeAt(0)
        if (bigGiftList.size > 0) {
            val giftImgUrl = bigGiftList[0]
            playBigGift(giftImgUrl)
        } else {
            bigAnimation.visibility = View.GONE
        }
    }

    private fun playBigGift(url: String) {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so Lottie listeners and observers can both call this.
        runOnUiThread {
            bigAnimation.visibility = View.VISIBLE
            bigAnimation.setAnimationFromUrl(url)
            bigAnimation.playAnimation()
        }
    }

    private fun showWarnDialog(content: String) {
        // A one-element array gives the two callbacks below a shared mutable flag:
        // onWarnStateChanged records it and onConfirm reads it.
        val warnState = booleanArrayOf(false)
        if (warnDialog == null) {
            warnDialog =
                WarnSheetDialog(
                    this,
                    R.style.warnSheetDialogStyle,
                    content,
                    object : WarnSheetDialog.Callback {
                        override fun onWarnStateChanged(isWarnState: Boolean) {
                            warnState[0] = isWarnState
                        }

                        override fun onConfirm(bellsState: Boolean) {
                            viewModel?.updateBellsState(bellsState)
                            viewModel?.isWarnState = warnState[0]
                            val isWarnState = viewModel?.isWarnState
                            if (isWarnState == true) {
                                // Only a true state is persisted under "warn_state"; false is
                                // never written here.
                                SharedPreferencesTools.putBoolean2("warn_state", isWarnState)
                            }
                        }
                    }
                )
        }
        // Guards against stacking a second show while the dialog is open.
        if (warnDialog?.isShowing == false) {
            warnDialog?.show()
            viewModel?.updateBellsState(null)
        }
    }

    /**
     * ViewModel的id
     * @return 返回ViewModel的 BR 字段值
     */
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The remote-user ViewModel is created and attached before its LiveData is observed below.
        viewModel?.remoteUserInfromation =
            createViewModel(this, RemoteUserInfromationViewModel::class.java) as RemoteUserInfromationViewModel

        // 用户信息监听
        viewModel?.remoteUserInfromation?.toastString?.observe(
            this
        ) {
            it?.let {
                // Any non-null toast value leads to the same path as the back key.
                confirmHangUp()
            }
        }

        viewModel?.liveDatas?.joinKey?.observe(
            this
        ) {
            it?.let {
                // Writing the deposit into banlance also refreshes the gift picker through the
                // banlance observer further down.
                viewModel?.liveDatas?.banlance?.value = it.deposit
                handleSustain(it)
            }
        }

        viewModel?.updateRemoteUser(callUserInfo!!)

        LiveEventBus.get("send_gift", Array<String>::class.java).observe(this) { array ->
            if (array.size >= 2 && array[0] == callUid) {
                viewModel?.loadGift(array[1])
            }
        }


        viewModel?.liveDatas?.gift?.observe(this) {
            findViewById<GiftShowView>(R.id.video_gift_show_view)!!.showGift(it)
        }
        // 监听用户金额变化
        viewModel?.liveDatas?.banlance?.observe(this) {
            updateBalance(it.toString())
        }

        viewModel?.liveDatas?.remoteUserJoin?.observe(
            this
        ) {
            // A remote join creates the call only when a channel key was injected.
            channelKey?.let {
                viewModel?.createCall(it)
            }
        }

        LiveEventBus.get("message_blur", LiveWarnMessage::class.java).observe(
            this
        ) {
            // Type 100 opens the warning dialog unless the ViewModel is already in warn state; any
            // other type starts a countdown only if none is running and the duration is positive.
            if (it.push == null) {
                return@observe
            }
            it.push?.let { pushMessage ->
                if (pushMessage.type == 100) {
                    val warnState: Boolean = viewModel?.isWarnState!!
                    if (!warnState) {
                        showWarnDialog(pushMessage.content)
                    }
                } else {
                    val countdownStarted: Boolean = viewModel?.isCountdownStarted!!
                    if (!countdownStarted) {
                        if (pushMessage.duration > 0) {
                            viewModel?.startCountdown(pushMessage.content, pushMessage.duration)
                        }
                    }
                }
            }

        }


    }

    override fun initParam() {

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //防止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Fills the @Autowired fields from the launching intent's extras.
        ARouter.getInstance().inject(this)

    }


    override fun initStatusBar() {
        StatusBarPadding.applyStatusBarPadding(
            this,
            findViewById<View>(R.id.video_include_user) as Toolbar
        )
    }

    override fun initActivity(bundle: Bundle?) {
        // A non-null bundle means the activity is being recreated; it leaves via
        // BaseModel().leave() and finishes instead of rebuilding the call.
        if (null != bundle) {
            BaseModel().leave()
            finish();
        } else {
            super.initActivity(bundle)
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int {

        return R.layout.video_activity_video_chat_view
    }

    /**
     * A sustain of -1 shows nothing. With the latch armed, sustain 2 shows the recharge dialog and
     * a toast of the same text and disarms; a following 1 is silent; a later 5 re-arms. The toast
     * fires only when tipMsg was set in the dialog branch.
     */
    fun handleSustain(joinKey: JoinKey) {
        val sustain = joinKey.sustain
        val tipMsg: String

        if (sustain != -1) {
            if (sustain <= 2 && chargeDialogEnabled) {
                DateUtils.formatMinutesSeconds(sustain)

                val sb = StringBuilder(getString(R.string.video_chat_time))

                CommonBuilder(this).apply {
                    setContentText(sb.toString())
                    setCancelText(getString(R.string.base_cancel))
                    setConfirmText(getString(R.string.charge), object : OnDialogClickListener {
                        override fun onClick(v: View): Boolean {
                            viewModel?.command?.recharge?.invoke()
                            return true
                        }
                    })
                    show()
                }

                chargeDialogEnabled = false
                tipMsg = sb.toString()
            } else {
                chargeDialogEnabled = true
                tipMsg = ""
            }
        } else {
            tipMsg = ""
        }

        if (tipMsg.isNotEmpty()) {
            showLongToast(this, tipMsg)
        }
    }

    override fun initData() {


        // The ring timeout is started before the channel is joined.
        viewModel?.callStatus = callType
        val channelId = SharedPreferencesTools.getString("channel_id")
        viewModel?.channelId = channelId

        val boxManager = BoxDataManager.getBroadcaster()
        viewModel?.callUid = callUid
        viewModel?.startRingTimeout()

        // fl_full and fl_small are handed to videoControl as the local and remote containers, in
        // that order.
        val localVideoContainer: FrameLayout = findViewById(R.id.fl_full)!!
        val remoteVideoContainer: FrameLayout = findViewById(R.id.fl_small)!!
        viewModel?.videoControl?.setupVideo(localVideoContainer, remoteVideoContainer)

        // 调用 joinChannel 方法加入频道
        joinChannel(channelId)


        findViewById<GiftSelectorLayout>(R.id.video_gift_layout)!!.setiGridViewClickListener(
            object :
                GiftSelectorLayout.OnGiftSelectedListener {
                override fun onGiftSelected(gift: Gift) {
                    viewModel?.sendGift(gift, callUid)
                }

            }
        )

        // The picker's starting balance comes from the stored broadcaster's deposit; later values
        // arrive through updateBalance.
        findViewById<GiftSelectorLayout>(R.id.video_gift_layout)!!.bindData(
            viewModel?.getGiftList(),
            "${boxManager?.deposit}"
        )

        // The pay module's commodity fragment is looked up by route and added into the recharge
        // container.
        val fragment = ARouter.getInstance().build("/pay/commodity")
            .navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.video_fl_recharge, fragment)
        transaction.show(fragment)
        transaction.commit()
        // The auth tip shows only when a broadcaster is stored, its auth differs from USER_IS_SHOW
        // and isCreated() is false.
        viewModel?.uiState?.authTipVisible = (
            boxManager?.auth != Broadcaster.USER_IS_SHOW && boxManager != null && !boxManager.isCreated()
        )


        // On a load failure the error is logged and the queue advances, so a bad URL does not
        // leave later gifts waiting.
        bigAnimation.setFailureListener(LottieListener<Throwable> { result ->
            FailureListener.onResult(result)
            playNextBigGift()
        })
        bigAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                bigAnimation.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
                playNextBigGift()
            }

            override fun onAnimationCancel(p0: Animator) {
                // Cancel hides the view without removing the head from bigGiftList.
                bigAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animator) = Unit
        })
        findViewById<GiftShowView>(R.id.video_gift_show_view)!!.setCallBack(object :
            GiftShowView.GiftAnimationCallback {
            override fun onGiftShown(gift: Gift) {
                // Only gifts with an animation URL enter the big-gift queue; the rest show only in
                // GiftShowView.
                if (null != gift.animEffectUrl) {
                    enqueueBigGift(gift.animEffectUrl)
                }

            }

        })
        // Started with the call and stopped in onDestroy.
        startService(Intent(this, VideoChatService::class.java))
    }

    /**
     * Logs Lottie load errors by printing the stack trace.
     */
    private object FailureListener : LottieListener<Throwable> {
        override fun onResult(result: Throwable) {
            result.printStackTrace()
        }
    }


    fun joinChannel(channel: String) {
        // The stored user id must be numeric, since it is passed as an Int uid.
        val mUid = SharedPreferencesTools.getString("my_userid")

        viewModel?.videoControl?.joinChannel(
            channelKey?.key ?: "",
            channel,
            mUid.toInt()
        )

        // For call type 2 the RTM invitation from callUid is accepted on this channel.
        if (2 == callType) {
            RtmManager.instance.acceptInvitation(channel, callUid)
        }

        // The remote uid is set after the join call so videoControl can match the remote user's
        // video.
        viewModel?.videoControl?.remoteUid = callUid.toInt()
    }


    fun updateBalance(banlance: String) {
        findViewById<GiftSelectorLayout>(R.id.video_gift_layout)!!.setBanlance(banlance)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The base back handling runs first, then the hang-up confirmation.
        confirmHangUp()
    }

    override fun onDestroy() {
        // The engine and timer are released before super.onDestroy, and the service is stopped
        // afterwards.
        viewModel?.videoControl?.releaseEngine()
        viewModel?.txTimer?.cancel()
        super.onDestroy()
        stopService(Intent(this, VideoChatService::class.java))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so it never closes the activity directly; it goes through
        // confirmHangUp instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmHangUp()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
