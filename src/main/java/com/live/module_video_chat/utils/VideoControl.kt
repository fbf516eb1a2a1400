/*
 * Manages one video call on an RtcEngine: it creates and configures the engine, places the local
 * camera surface and the remote user's surface into two FrameLayouts, and reacts to engine
 * callbacks. A "LOCAL" tag on a layout decides which layout is local and which is remote, and
 * every view method looks the layouts up through that tag. Only callbacks for remoteUid are acted
 * on; they hand view and listener work to runAsync. Typical order is setupVideo (or startVideo),
 * then listener and remoteUid, then joinChannel, and finally releaseEngine. A remote stream with
 * no decoded frames swaps the remote surface for a voice-mode icon, and in player mode a
 * VideoPlayer fills the remote layout instead.
 */
package com.live.module_video_chat.utils

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.live.base.base.BaseApp
import com.live.base.utils.CountdownTimer
import com.live.base.utils.DimensionUtils
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.R
import com.live.module_video_chat.widget.VideoPlayer
import com.ralberen.expanding.runAsync
import cn.jzvd.Jzvd
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoControl {
    var rtcEngine: RtcEngine? = null
        private set
    private var fullLayout: FrameLayout? = null
    var smallLayout: FrameLayout? = null
        private set
    private var playerMode = false
    private var player: VideoPlayer? = null
    private val playerTimer = CountdownTimer()
    private var context: Context? = null
    /**
     * Resolves to smallLayout when it carries the "LOCAL" tag, otherwise to fullLayout; with only
     * a full layout set, the full layout is local.
     */
    private val localLayout: FrameLayout?
        /**
         * 本地视图
         */
        get() = if (smallLayout?.tag == "LOCAL") smallLayout else fullLayout
    /**
     * The mirror of localLayout: it is null when no small layout exists, which turns every
     * remote-view step into a no-op.
     */
    private val remoteLayout: FrameLayout?
        /**
         * 远程视图
         */
        get() = if (smallLayout?.tag == "LOCAL") fullLayout else smallLayout

    /**
     * Callbacks for any other uid are dropped; while this is still 0, every callback for a real
     * user is ignored.
     */
    var remoteUid = 0
    /**
     * Counts stats callbacks for the remote user since the last releaseEngine; feeds the value
     * passed to onKeyCheck.
     */
    var frameCount: Long = 0
    var listener: VideoControlListener? = null
    var voiceMode = false//语音模式

    private fun isNotRemoteUid(uid: Int): Boolean {
        return uid != remoteUid
    }
    private fun clearRemoteView() {
        remoteUid = 0
        remoteLayout?.removeAllViews()
    }

    /**
     * Only the first child of the remote layout is checked, and it must be a SurfaceView whose tag
     * holds the uid set in setupRemoteView.
     */
    private fun setVideoMuted(uid: Int, muted: Boolean) {
        val remoteLayout: FrameLayout? = remoteLayout

        if ((remoteLayout?.childCount ?: 0) < 1) {
            return
        }

        val surface: SurfaceView = remoteLayout!!.getChildAt(0) as? SurfaceView ?: return
        val tag = surface.tag as Int
        if (tag == uid) {
            val `val` = "$tag 11111111111111111$uid   ${(tag == uid)}"
            // Hiding rather than removing keeps the surface bound to the engine, so unmuting only
            // has to show it again.
            surface.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    /**
     * 显示播放器
     */
    private fun showPlayer(player: VideoPlayer?) {
        val remoteLayout: FrameLayout? = remoteLayout
        // Whatever was in the remote layout (surface or voice icon) is replaced by the player.
        remoteLayout?.removeAllViews()
        remoteLayout?.addView(player)
        // playerTimer is started with a count of 2; on each tick the player is forced back to
        // normal screen and restarted unless Jzvd already reports it playing.
        playerTimer.start(2, object : CountdownTimer.TickListener {
            override fun onTick(tick: Long) {
                player?.setScreenNormal()
                if (player?.state != Jzvd.STATE_PLAYING) {
                    player?.startVideo()
                }
            }
        })
    }
    private fun setOverlayOrder(layout: FrameLayout?, view: SurfaceView) {
        // Only a surface in the small layout is marked as a media overlay, so it draws above the
        // full-screen surface beneath it.
        view.setZOrderMediaOverlay(smallLayout === layout)
    }
    /**
     * rtc 事件回调
     */
    private val rtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
        }

        override fun onWarning(warn: Int) {
        }

        /**
         * 连接中断
         */
        override fun onConnectionLost() {
            runAsync {
                listener?.onMyNetError()
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Only the banned-by-server reason is reported; other state changes are ignored here.
            if (reason == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
                runAsync {
                    listener?.onNetError()
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
        }

        /**
         *
         * onUserOffline
         *
         * 远端用户（通信模式）/主播（直播模式）离开当前频道回调
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            // Clears the remote view only for the tracked user, then reports the engine's reason
            // code to onHangUp.
            if (isNotRemoteUid(uid)) {
                return
            }
            runAsync {
                clearRemoteView()
                listener?.onHangUp(reason)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            if (isNotRemoteUid(uid)) {
                return
            }
            runAsync {
                listener?.onJoined(uid)
            }
        }

        /**
         * 远端用户暂停/重新发送视频流回调
         */
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            if (isNotRemoteUid(uid)) {
                return
            }
            runAsync {
                setVideoMuted(uid, muted)
            }
        }

        /**
         * 远端视频流统计回调
         */
        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            //需要过滤到自己的视频帧率不是自己不统计
            if (stats == null || isNotRemoteUid(stats.uid)) {
                return
            }
            // A frame rate of 0 or less switches to voice mode once; the early return keeps
            // repeated zero reports from rebuilding the icon.
            if (stats.decoderOutputFrameRate <= 0) {
                if (voiceMode) return
                voiceMode = true
                runAsync {
                    showVoiceIcon()
                }
            } else {
                // When frames come back and the voice icon is still shown, the surface is rebuilt;
                // voiceMode must be false by then, since setupRemoteView shows the icon again
                // while it is true.
                if (voiceMode && remoteLayout?.getChildAt(0) is ImageView) {
                    runAsync {
                        setupRemoteView(stats.uid)
                    }
                }
                voiceMode = false
            }
            frameCount += 1
            // Example: after 62 callbacks this gives (62 - 2) / 30 = 2; integer division keeps it
            // at 0 for the first 31 callbacks.
            val FRAME_RATE = (frameCount - 2) / 30
            listener?.onKeyCheck(FRAME_RATE)
        }

        /**
         * 远端订阅流回退为音频流或恢复
         */
        override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {
        }

        /**
         * 本地发布流回退为音频流或恢复
         */
        override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
        }

        /**
         * 远端首帧回调
         */
        override fun onFirstRemoteVideoDecoded(
            uid: Int,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            // The first decoded frame is the point where a remote surface is created for the
            // tracked user.
            if (isNotRemoteUid(uid)) {
                return
            }
            runAsync {
                setupRemoteView(uid)
            }
        }
    }

    /**
     * 开启本地视图
     */
    fun setupLocalView() {
        val localLayout: FrameLayout? = localLayout
        localLayout?.removeAllViews()
        // localLayout is force-unwrapped, so calling this before setupVideo has set a layout
        // throws.
        if (localLayout!!.childCount >= 1) {
            return
        }
        // The surface is bound to uid 0, which the engine treats as the local user.
        val surface: SurfaceView = RtcEngine.CreateRendererView(context)
        setOverlayOrder(localLayout, surface)
        localLayout!!.addView(surface)
        rtcEngine?.setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    /**
     * 开启远端视图
     */
    fun setupRemoteView(uid: Int) {
        if(playerMode){
            showPlayer(player)
        } else{
            // In voice mode the icon is shown instead and no surface is created.
            if (voiceMode) {
                showVoiceIcon()
                return
            }
            val remoteLayout: FrameLayout? = remoteLayout
            remoteLayout?.removeAllViews()
            if (remoteLayout?.childCount ?: 0 >= 1) {
                return
            }
            // A uid of 0 would bind the local user, so no surface is made for it.
            if (uid == 0) {
                return
            }
            val surface: SurfaceView = RtcEngine.CreateRendererView(context)
            setOverlayOrder(remoteLayout, surface)
            remoteLayout?.addView(surface)
            rtcEngine?.setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            // The tag is read back by setVideoMuted to match mute events to this surface.
            surface.tag = uid
        }
    }

    /**
     * 视频与美颜配置
     */
    private fun configureEngine() {
        rtcEngine?.enableVideo()
        val beautyOptions = BeautyOptions(1, 0.5f, 0.5f, 0.5f)
        rtcEngine?.setBeautyEffectOptions(true, beautyOptions)
        //设置为通信模式
        rtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        // Both subscribed and published streams may drop to audio only under poor conditions.
        rtcEngine?.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY)
        rtcEngine?.setLocalPublishFallbackOption(Constants.STREAM_FALLBACK_OPTION_AUDIO_ONLY)
        //采集设置 采用前置摄像头
        val configuration = CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)
        rtcEngine?.setCameraCapturerConfiguration(configuration)
        //配置视频编码属性
        rtcEngine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_480x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    /**
     * 开启预览
     */
    fun startPreview() {
        rtcEngine?.startPreview()
    }

    /**
     * playerMode and player are stored before anything else, so showPlayer and setupRemoteView use
     * the values from the latest call.
     */
    fun setupVideo(flFull: FrameLayout, flSmall: FrameLayout? = null, playerMode:Boolean = false, player:VideoPlayer? = null) {
        this.playerMode = playerMode
        this.player = player
        // The engine is created only once; later calls just swap layouts and configure again.
        if (rtcEngine == null) {
            // This clears earlier state, listener included, so the listener must be assigned after
            // setupVideo.
            releaseEngine()
            context = BaseApp.INSTANCE
            try {
                // The app id comes from shared preferences; a failing create is rethrown with its
                // stack trace in the message.
                val agoraId = SharedPreferencesTools.getString("AGORA_APPID")
                rtcEngine = RtcEngine.create(context, agoraId, rtcEventHandler)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                throw RuntimeException(
                    "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e)
                )
            }
        }
        fullLayout = flFull
        if (flSmall != null) {
            smallLayout = flSmall
            smallLayout?.tag = "LOCAL"
        } else {
            // With no small layout, the full layout becomes local and the remote view stays null.
            flFull?.tag = "LOCAL"
        }
        configureEngine()
        setupLocalView()
        // In player mode the preview starts here; otherwise the caller must call startPreview.
        if(playerMode){
            showPlayer(player)
            startPreview()
        }
    }

    /**
     * 初始化以及设置rtc 引擎
     */
    fun startVideo(flFull: FrameLayout) {
        // Single-layout call: the camera fills flFull and there is no remote surface.
        setupVideo(flFull, null)
    }

    /**
     * 更新 token
     */
    fun renewToken(token: String?) {
        rtcEngine?.renewToken(token)
    }

    /**
     * 传入 token、频道名和 uid 加入通话
     */
    fun joinChannel(key: String, channel: String, uid: Int) {
        // "OpenVCall" is passed as the engine's optional info string; this does nothing until
        // setupVideo has created the engine.
        rtcEngine?.joinChannel(key, channel, "OpenVCall", uid)
    }

    /**
     *
     * 销毁 RTC
     */
    fun releaseEngine() {
        rtcEngine?.leaveChannel()
        rtcEngine?.stopPreview()
        RtcEngine.destroy()
        playerTimer.cancel()
        rtcEngine = null
        smallLayout = null
        fullLayout = null
        context = null
        listener = null
        frameCount = 0
        voiceMode = false
        voiceIcon = null
    }

    /**
     * One icon view is reused; releaseEngine drops it so the next call builds a new one.
     */
    private var voiceIcon: ImageView? = null

    /**
     * 显示语音模式图标
     */
    fun showVoiceIcon() {
        // Created from the full layout's context.
        if(voiceIcon == null) voiceIcon = ImageView(fullLayout?.context)
        // When the small layout is local, the remote side is the full layout and gets a centered
        // 150dp icon.
        if (smallLayout?.tag == "LOCAL") {
            fullLayout?.removeAllViews()
            voiceIcon?.setImageResource(R.drawable.video_icon_full_voice_mode)
            val lp = FrameLayout.LayoutParams(
                DimensionUtils.dpToPx(fullLayout?.context, 150f),
                DimensionUtils.dpToPx(fullLayout?.context, 150f))
            lp.gravity = Gravity.CENTER
            voiceIcon?.layoutParams = lp
            fullLayout?.addView(voiceIcon)
        } else {
            smallLayout?.removeAllViews()
            voiceIcon?.setImageResource(R.drawable.video_icon_small_voice_mode)
            // In the other case the icon takes the small layout's current width and height, which
            // are 0 if the layout is missing.
            val lp = FrameLayout.LayoutParams(
                smallLayout?.width ?: 0,
                smallLayout?.height ?: 0)
            lp.gravity = Gravity.CENTER
            voiceIcon?.layoutParams = lp
            smallLayout?.addView(voiceIcon)
        }
    }
}
