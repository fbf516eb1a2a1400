/*
 * Runs the calling screen shown before a video call connects, for outgoing, incoming and virtual
 * calls. Route arguments set the call type and remote uid, and initData hands them to
 * VideoViewModel, starts the local preview and loading animation, and for types 2 and 3 also
 * starts a hang-up countdown. observeViewModel turns the view model's LiveData into actions:
 * channel data sends an RTM invitation, a join key routes to the video screen, and errors or a
 * diamond shortage stop the ringtone and timer and cancel joining. The ringtone player, the
 * delayed ring start and the countdown are shared state, and onDestroy stops all three.
 */
package com.live.module_video_chat.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.galnenor.idialog.dialog.CommonBuilder
import com.galnenor.idialog.listener.DialogClickListener
import com.live.base.base.BaseActivity
import com.live.base.bean.Broadcaster
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BoxDataManager
import com.live.base.utils.CountdownTimer
import com.live.base.utils.DateUtils
import com.live.base.utils.StatusBarPadding
import com.live.library_communication.CommunicationManager
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.BR
import com.live.module_video_chat.R
import com.live.module_video_chat.bean.ChannelData
import com.live.module_video_chat.bean.JoinKey
import com.live.module_video_chat.databinding.VideoCallBinding
import com.live.module_video_chat.rtm.RtmManager
import com.live.module_video_chat.sound.SoundPlayer
import com.live.module_video_chat.utils.CallDialogUtils
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel
import com.live.module_video_chat.viewModel.VideoViewModel

@Route(path = "/video/call")
class VideoCallActivity : BaseActivity<VideoCallBinding, VideoViewModel>() {


    /**
     * Injected from "isCall" by ARouter in initParam. Value 1 starts a call from initData, and
     * values 2 and 3 run the hang-up countdown and show the pick-up button. Value 3 is the virtual
     * call.
     */
    @Autowired(name = "isCall")
    @JvmField
    var callType: Int = 0

    /**
     * May be replaced later by liveDatas.callUserInfo. It is forwarded to both follow-up routes,
     * and when it is null for types 2 and 3, user info is loaded by uid instead.
     */
    @Autowired(name = "call_user_info")
    @JvmField
    var callUserInfo: Broadcaster? = null

    /**
     * Created in initParam and used by observers and by onDestroy, so those paths rely on
     * initParam having run first.
     */
    private lateinit var player: SoundPlayer

    private var virtualKey: String? = null

    /**
     * Main-looper handler that holds the delayed ringtone start, so initParam and onDestroy can
     * remove a pending start.
     */
    private val ringHandler = Handler(Looper.getMainLooper())

    private val playRingtone = Runnable {
        player.play(-1)
    }

    /**
     * Used as the invitation target and the hang-up argument. The virtual route converts it with
     * toInt, so a non-numeric uid throws NumberFormatException there.
     */
    @Autowired(name = "callUid")
    @JvmField
    var callUid: String = ""

    private val rxTimerUtil  by lazy {
        CountdownTimer()
    }

    /**
     * When VideoChatViewActivity is on the stack, the current top activity is finished first. This
     * activity is then finished in either case.
     */
    private fun stackCurrentActivity() {
        if(ActivityStackManager.getInstance().containsActivity(VideoChatViewActivity::class.java.simpleName))
        {
            ActivityStackManager.getInstance().finishCurrent()
        }
        ActivityStackManager.getInstance().finishActivity(this)
    }

    /**
     * Whenever the timer calls onTick, a hang-up tip is posted and the hangUp command runs with
     * this uid and call type. The value 32L is passed to CountdownTimer unchanged.
     */
    private fun startHangUpCountdown() {
        rxTimerUtil.start(32L, object : CountdownTimer.TickListener { override fun onTick(time: Long) {
            viewModel?.toastInt?.value = R.string.video_hang_up_tip
            viewModel?.command?.hangUp?.invoke(callUid, callType)
        } })
    }

    private fun joinChannel(channel : String)
    {
        // The current broadcaster is serialized to JSON (an empty string when there is none) and
        // sent as the invitation payload.
        val user = BoxDataManager.instance.getBroadcaster()
        val uInfo = GsonTools.toJson2(user ?: "")
        if(RtmManager.instance.isConnected)
        {
            RtmManager.instance.sendInvitation(channel,callUid, uInfo)
        }
        else
        {
            // When RTM is disconnected, the chat view is left and an error is posted to tosat. The
            // tosat observer then shows a dialog and cancels the join.
            CommunicationManager.getInstance().chatView?.leave()
            viewModel?.liveDatas?.tosat?.value = getString(R.string.net_err_restart,"VC")
        }
    }

    private fun isVirtualCall() : Boolean{
        return callType == 3
    }

    private fun showHangUpDialog() {
        CallDialogUtils.showHangUpDialog(this, getString(R.string.video_hang_up), callUid, callType, viewModel?.command?.hangUp)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Must be assigned before its toastString is observed below.
        viewModel?.remoteUserInfromation = createViewModel(this, RemoteUserInfromationViewModel::class.java) as RemoteUserInfromationViewModel

        viewModel?.liveDatas?.channel?.observe(this, Observer {data:ChannelData? ->
            data?.let {
                // The channel id is saved under "channel_id" so a later virtual call can rejoin
                // the same channel in initData.
                SharedPreferencesTools.putString2("channel_id",data.channel)
                joinChannel(data.channel)
            }
        })

        viewModel?.liveDatas?.isPlayBells?.observe(this, Observer { aBoolean ->
            aBoolean?.let { if (it) player.play(-1) else player.stop() }
        })
        // Any non-null string opens the hang-up dialog; the text itself is not shown.
        viewModel?.remoteUserInfromation?.toastString?.observe(this, Observer<String?> {
            if (null != it) {
                showHangUpDialog()
            }
        })
        viewModel?.liveDatas?.joinKey?.observe(this, Observer<JoinKey> {
            // The countdown is cancelled even for a null key. A non-null key stops the ringtone
            // and routes to /video/home with the key, uid, call type and user info.
            rxTimerUtil.cancel()
            it?.let {
                player.stop()
                ARouter.getInstance().build("/video/home")
                        .withString("callUid", callUid)
                        .withInt("isCall", callType)
                        .withSerializable("channel_key", it)
                        .withSerializable("call_user_info", callUserInfo)
                        .navigation(this, object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                            }
                        })
            }
        })
        // Navigates to the virtual call screen, then finishes this activity through
        // stackCurrentActivity.
        viewModel?.gotoVirtualVideo?.observe(this, Observer {
            ARouter.getInstance().build("/video/virtual")
                    .withInt("callUid", callUid.toInt())
                    .withString("key_virtual", virtualKey)
                    .withSerializable("call_user_info", callUserInfo)
                    .navigation()
            stackCurrentActivity()
        })
        viewModel?.liveDatas?.tosat?.observe(this, Observer<String> {
            // The ringtone and countdown stop before the value is checked. A non-null message
            // shows a confirm dialog and cancels the join, and the current activity is finished
            // only when the chat view's channelName activity is on the stack.
            player.stop()
            rxTimerUtil.cancel()
            it?.let {
                CallDialogUtils.showConfirmDialog(this@VideoCallActivity, it)
                viewModel?.cancelJoin()
                if(ActivityStackManager.getInstance().containsActivity(CommunicationManager.getInstance().chatView?.channelName))
                {
                    ActivityStackManager.getInstance().finishCurrent()
                }
            }
        })

        // Both buttons stop the ringtone, cancel the countdown, cancel the join and finish the
        // current activity. Confirm also opens /pay/diamond first, and each handler returns true.
        viewModel?.liveDatas?.diamond?.observe(this, Observer<String> {
            val dialog = CommonBuilder(this)
            dialog.setContentText(getString(R.string.dialog_buy_diamond))
            dialog.setCancelButton(getString(R.string.base_cancel), object : DialogClickListener {
                override fun onClick(view: View): Boolean {
                    player.stop()
                    rxTimerUtil.cancel()
                    viewModel?.cancelJoin()
                    ActivityStackManager.getInstance().finishCurrent()
                    return true
                }
            })
            dialog.setConfirmText(getString(R.string.base_confirm), object : DialogClickListener {
                override fun onClick(view: View): Boolean {
                    ARouter.getInstance().build("/pay/diamond").navigation()
                    player.stop()
                    rxTimerUtil.cancel()
                    viewModel?.cancelJoin()
                    ActivityStackManager.getInstance().finishCurrent()
                    return true
                }
            })
            dialog.show()
        })

        viewModel?.liveDatas?.callUserInfo?.observe(this, Observer {
            callUserInfo = it
        })

        if (callType == 2 || isVirtualCall()) {
            // Only types 2 and 3 register this, so picking up cancels the hang-up countdown.
            viewModel?.liveDatas?.pinkUp?.observe(this, Observer<Int> { rxTimerUtil.cancel() })
        }
    }

    override fun initParam() {
        // Injection must run before the @Autowired fields are read anywhere. FLAG_SECURE blocks
        // screenshots of the call screen.
        ARouter.getInstance().inject(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // On a repeated initParam, the earlier player is stopped before it is replaced.
        if (this::player.isInitialized) {
            player.stop()
        }
        player = SoundPlayer(this@VideoCallActivity)
        // Posted to the main thread: the ringtone starts after a one-second pause
        ringHandler.removeCallbacks(playRingtone)
        ringHandler.postDelayed(playRingtone, 1000)
        virtualKey = intent.getStringExtra("key_virtual")
    }

    override fun initStatusBar() {
        val toolbar: Toolbar = findViewById(R.id.video_include_user)!!
        StatusBarPadding.instance.applyStatusBarPadding(this@VideoCallActivity,toolbar)
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.video_acitivity_call

    override fun getVariableId(): Int = BR.viewModel

    fun getVirtualKey():String?
    {
        return virtualKey
    }


    override fun initData() {
        // The call type and uid are copied into the view model before any call or loading method
        // below uses them.
        viewModel?.callStatus = callType
        viewModel?.callUid = callUid
        if(isVirtualCall())
        {
            // For a virtual call, "is_real_call" enables the aib mode, which rejoins the channel
            // saved by the channel observer.
            viewModel?.isAibEnabled = intent.getBooleanExtra("is_real_call",false)
            if(viewModel?.isAibEnabled == true)
            {
                joinChannel(SharedPreferencesTools.getString("channel_id"))
            }
            val user = BoxDataManager.instance.getBroadcaster()
            // A positive totalInpour stores today's date number under the per-user
            // "sp_is_run_ai_b" key.
            if ((user?.totalInpour ?: 0L) > 0L) {
                SharedPreferencesTools.putLong2(SharedPreferencesTools.getUserKey("sp_is_run_ai_b"), DateUtils.getTodayDateNumber())
            }
        }
        // An ended call turns aib mode off even if "is_real_call" enabled it.
        viewModel?.command?.isCallEnded?.let { end ->
            if (end) {
                viewModel?.isAibEnabled = false
            }
        }

        if (callType == 1) {
            viewModel?.startVideoCall(callUid)
            viewModel?.loadUserInfo(callUid)
        }

        // The countdown and pick-up button also apply when isCallEnded is true, whatever the call
        // type.
        if (callType == 2 || isVirtualCall() || viewModel?.command?.isCallEnded == true) {
            startHangUpCountdown()
            val pinkUp = findViewById<Button>(R.id.video_btn_pink_up)!!
            pinkUp.visibility = View.VISIBLE

            if (callUserInfo == null) {
                viewModel?.loadUserInfo(callUid)
            } else
                viewModel?.updateRemoteUser(callUserInfo!!)
        }

        // The video is attached to fl_full before the preview starts.
        viewModel?.videoControl?.startVideo(findViewById<FrameLayout>(R.id.fl_full)!!)
        viewModel?.videoControl?.startPreview()
        findViewById<ImageView>(R.id.video_iv_render_scrip)!!.setImageResource(R.drawable.video_layout_bg_2)

        findViewById<ImageView>(R.id.video_iv_calling)!!.setBackgroundResource(R.drawable.video_calling_loading)
        (findViewById<ImageView>(R.id.video_iv_calling)!!.background as AnimationDrawable).start()
        // RTM invitation callbacks go to the view model until onDestroy clears them.
        RtmManager.instance.callListener = viewModel?.agoraInviteByPeerCallBack
    }

    override fun onDestroy() {
        ringHandler.removeCallbacks(playRingtone)
        player.stop()
        rxTimerUtil.cancel()
        RtmManager.instance.callListener = null
        // The engine is released only when neither the chat view's activity nor
        // VirtualVideoCallActivity is on the stack, because those keep using it.
        if(!ActivityStackManager.getInstance().containsActivity(CommunicationManager.getInstance().chatView?.channelName)
            && !ActivityStackManager.getInstance().containsActivity(VirtualVideoCallActivity::class.java.simpleName))
        {
            viewModel?.videoControl?.releaseEngine()
        }
        super.onDestroy()
    }

    /**
     * Back opens the hang-up dialog. Every key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showHangUpDialog()
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        // Once the chat view's activity is on the stack, stopping this screen finishes it.
        if(ActivityStackManager.getInstance().containsActivity(CommunicationManager.getInstance().chatView?.channelName))
        {
            ActivityStackManager.getInstance().finishActivity(this)
        }
    }
}
