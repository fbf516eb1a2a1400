/*
 * Runs a video call in which the remote side is a clip played from the keyVirtual URL, with gift
 * sending, a recharge panel and queued full-screen gift animations. initParam injects the extras
 * before initData and observeViewModel read callUid, keyVirtual and callUserInfo. View-model live
 * data drives the screen: a gift result feeds GiftShowView, whose callback adds animation URLs to
 * bigGiftList, and the join key's deposit flows into the balance and on to the gift selector.
 * Player callbacks, toast messages and the back key all lead to hanging up. onDestroy releases the
 * engine, timers, players and the call service.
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
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.utils.BoxDataManager
import com.live.base.utils.StatusBarPadding
import com.live.base.widget.GiftSelectorLayout
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.databinding.VideoChatViewBinding
import com.live.module_video_chat.service.VideoChatService
import com.live.module_video_chat.utils.CallDialogUtils
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel
import com.live.module_video_chat.viewModel.VideoViewModel
import com.live.module_video_chat.widget.GiftShowView
import com.live.module_video_chat.widget.VideoPlayer
import kotlin.jvm.JvmField

/**
 * ARouter opens this screen by this path, and the extras are supplied under the names given in the
 * annotations below.
 */
@Route(path = "/video/virtual")
class VirtualVideoCallActivity : BaseActivity<VideoChatViewBinding, VideoViewModel>() {


    /**
     * Remote user's id. It is compared as a string against send_gift events and passed to gift
     * sending, the call timer and hang-up.
     */
    @JvmField
    @Autowired(name = "callUid")
    var callUid: Int = 0

    @JvmField
    @Autowired(name = "call_user_info")
    var callUserInfo: Broadcaster? = null

    /**
     * URL of the clip played as the remote video.
     */
    @JvmField
    @Autowired(name = "key_virtual")
    var keyVirtual: String = ""


    /**
     * The view is looked up lazily, on first use after the layout is set; the !! throws if the
     * layout has no animation_view.
     */
    private val bigAnimationLazy: Lazy<LottieAnimationView> = lazy { findViewById<LottieAnimationView>(R.id.animation_view)!! }
    /**
     * Queue of animation URLs whose first entry is the one currently playing.
     */
    private val bigGiftListLazy: Lazy<ArrayList<String>> = lazy { arrayListOf<String>() }


    private val bigAnimationView: LottieAnimationView get() = bigAnimationLazy.value
    private val bigGiftList: ArrayList<String> get() = bigGiftListLazy.value

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.remoteUserInfromation = createViewModel(
            this,
            RemoteUserInfromationViewModel::class.java
        ) as RemoteUserInfromationViewModel
        // Any toast message ends in hangUp, which first closes an open panel and otherwise shows
        // the hang-up dialog.
        viewModel?.remoteUserInfromation?.toastString?.observe(
            this,
            Observer {
                hangUp()
            }
        )

        // Pushing the deposit into banlance triggers the balance observer below, which updates the
        // gift selector.
        viewModel?.liveDatas?.joinKey?.observe(
            this,
            Observer { t ->
                t ?: return@Observer
                viewModel?.liveDatas?.banlance?.setValue(t.deposit)
            }
        )

        // The !! throws if the call_user_info extra was absent.
        viewModel?.updateRemoteUser(this.callUserInfo!!)

        // The payload is [uid, gift]. For example, ["1001","5"] loads gift "5" only when callUid
        // is 1001; arrays with fewer than two entries are ignored.
        LiveEventBus.get("send_gift", Array<String>::class.java)
            .observe(this, Observer { t ->
                if (t.size >= 2) {
                    if (t[0] == callUid.toString()) {
                        viewModel?.loadGift(t[1])
                    }
                }
            })

        viewModel?.liveDatas?.gift?.observe(
            this,
            Observer {
                findViewById<GiftShowView>(R.id.video_gift_show_view)!!.showGift(it)
            }
        )

        //余额更新
        viewModel?.liveDatas?.banlance?.observe(this, Observer {
            updateBalance(it.toString())
        })

    }

    override fun initParam() {
        // FLAG_SECURE blocks screenshots and display on non-secure screens.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        ARouter.getInstance().inject(this) //ARouter 自动解耦传值
    }

    override fun initStatusBar() {
        val toolbar = findViewById<Toolbar>(R.id.video_include_user)
        StatusBarPadding.instance
            .applyStatusBarPadding(this, toolbar)
    }

    /**
     * 从保存的状态恢复时直接关闭页面
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        // A recreated instance finishes instead of rebuilding the call.
        if (savedInstanceState != null) {
            finish()
        } else {
            super.initActivity(savedInstanceState)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.video_activity_video_chat_view
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        val currentUser = BoxDataManager.instance.getBroadcaster()
        val localContainer: FrameLayout = findViewById(R.id.fl_full)!!
        val smallContainer: FrameLayout = findViewById(R.id.fl_small)!!//小窗口
        Jzvd.setVideoImageDisplayType(2)
        val videoPlayer = VideoPlayer(this)
        videoPlayer.setEnabled(false)
        videoPlayer.stateCallBack = (object : VideoPlayer.StateListener {
            override fun onClick2() {
                viewModel?.onRemoteVideoClick()
            }

            // On a playback error the call timer still starts, the dialog is hidden and the
            // player's translation is reset.
            override fun onError() {
                viewModel?.startCallTimer(callUid)
                viewModel?.showDialog?.setValue(false)
                videoPlayer.resetTranslation()
            }

            override fun onPause() {
                // The !! throws if viewModel is null. While the call is settling, pause and
                // prepare events do not trigger a hang-up.
                if (!viewModel?.isSettling!!) {
                    viewModel?.hangUpCall(callUid)
                }
            }

            override fun onPrepare() {
                if (!viewModel?.isSettling!!) {
                    viewModel?.hangUpCall(callUid)
                }
            }

            override fun onComplete() {
            }
        })
        // The clip URL is set with an empty title.
        videoPlayer.setUp(keyVirtual, "", 0)
        viewModel?.videoControl?.setupVideo(
            localContainer,
            smallContainer,
            true,
            videoPlayer
        )

        viewModel?.showCallingUi()
        //监听器
        (findViewById<View>(R.id.video_gift_layout) as GiftSelectorLayout)
            .setiGridViewClickListener(object : GiftSelectorLayout.OnGiftSelectedListener {
                override fun onGiftSelected(gift: Gift) {
                    viewModel?.sendGift(gift, callUid.toString())
                }
            })

        (findViewById<View>(R.id.video_gift_layout) as GiftSelectorLayout)
            .bindData(viewModel?.getGiftList(), currentUser?.deposit.toString())

        //加载充值UI
        var commodityFragment: Fragment? = null
        // The cast throws if the route does not yield a Fragment.
        commodityFragment = ARouter.getInstance().build("/pay/commodity").navigation() as Fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.video_fl_recharge, commodityFragment!!)
            .show(commodityFragment!!)
            .commit()

        // This is true only when currentUser is non-null, isCreated is false and auth differs from
        // USER_IS_SHOW.
        viewModel?.uiState?.authTipVisible = (
            (currentUser == null || currentUser.auth != Broadcaster.USER_IS_SHOW) &&
                    currentUser != null && !currentUser.isCreated
        )

        bigAnimationView.setFailureListener(FailureLogger)

        bigAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                bigAnimationView.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Drops the finished head of the queue, then plays the next URL or hides the view
                // when the queue is empty.
                bigGiftList.removeAt(0)
                if (bigGiftList.size > 0) {
                    playBigGift(bigGiftList[0])
                } else {
                    bigAnimationView.setVisibility(View.GONE)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                bigAnimationView.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        findViewById<GiftShowView>(R.id.video_gift_show_view)!!.setCallBack(object :
            GiftShowView.GiftAnimationCallback {
            override fun onGiftShown(gift: Gift) {
                // Only gifts with an animation URL are queued.
                gift.animEffectUrl?.let {
                    enqueueBigGift(it)
                }
            }
        })

        // Started here and stopped in onDestroy.
        val intent = Intent(this, VideoChatService::class.java)
        startService(intent)
    }

    fun updateBalance(banlance: String) {
        (findViewById<View>(R.id.video_gift_layout) as GiftSelectorLayout).setBanlance(banlance)
    }


    //挂电话
    private fun hangUp() {
        // If the panel is shown, the first hang-up request only closes it.
        if (viewModel?.uiState?.isPanelShown == true) {
            viewModel?.uiState?.isPanelShown = false
            return
        }
        // The dialog receives the uid and the view model's hangUp command to run on confirmation.
        CallDialogUtils.showHangUpDialog(
            this,
            getString(R.string.video_hang_up),
            callUid.toString(),
            6,
            viewModel?.command?.hangUp
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hangUp()
    }

    /**
     * 大礼物显示相关
     */
    private object FailureLogger : LottieListener<Throwable> {
        override fun onResult(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun enqueueBigGift(url: String?) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return
        }

        bigGiftList.add(url!!)

        // Playback starts only when the new URL is the sole entry and the view is hidden. For
        // example, adding b while a is still playing gives [a,b], and b waits for onAnimationEnd.
        if (bigGiftList.size in 1..1 && bigAnimationView.getVisibility() == View.GONE) {
            playBigGift(bigGiftList[0])
        }
    }

    private fun playBigGift(url: String) {
        // Posts to the UI thread so the view calls run there whatever thread the caller is on.
        runOnUiThread {
            bigAnimationView.setVisibility(View.VISIBLE)
            bigAnimationView.setAnimationFromUrl(url)
            bigAnimationView.playAnimation()
        }
    }


    override fun onDestroy() {
        // Engine, timers and players are released before super.onDestroy, and the service is
        // stopped afterwards.
        viewModel?.videoControl?.releaseEngine()
        viewModel?.rxTimer?.cancel()
        viewModel?.errorTimer?.cancel()
        Jzvd.releaseAllVideos()
        viewModel?.openDiamondRecharge()
        super.onDestroy()
        //关闭服务
        val service = Intent(this, VideoChatService::class.java)
        stopService(service)

    }

    //返回键改为挂断
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here, so it opens the hang-up flow instead of closing the
        // screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp()
            true
        } else super.onKeyDown(keyCode, event)
    }

}
