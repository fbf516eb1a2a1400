/*
 * Implements the CallSession calls that the communication layer makes into the video module,
 * handing each one to RtmManager, the call and record models, or the activity stack. startCall
 * blanks the saved channel id and then requests a call, and VideoCallStartCallback stores the new
 * channel and reports the outcome. loginAgora works in the background: it sets up RtmManager and
 * attaches a listener that fetches a new token on certain error codes, and RtmTokenCallback then
 * saves that token and logs in again. State is shared through the "channel_id", "token" and
 * "my_userid" preference keys.
 */
package com.live.module_video_chat

import com.live.base.base.BaseApp
import com.live.base.callback.EventListener
import com.live.base.utils.ActivityStackManager
import com.live.library_communication.api.CallSession
import com.live.library_utils.SharedPreferencesTools
import com.live.module_video_chat.model.RtmModel
import com.live.module_video_chat.model.VideoCallModel
import com.live.module_video_chat.model.VideoRecordModel
import com.live.module_video_chat.rtm.RtmManager
import com.live.module_video_chat.ui.VideoCallActivity
import com.live.module_video_chat.ui.VideoChatViewActivity
import com.live.module_video_chat.ui.VideoSettlementActivity
import com.live.module_video_chat.ui.VirtualVideoCallActivity
import com.live.module_video_chat.utils.VideoCallRecordUtils
import com.ralberen.expanding.CollectionUtils
import com.ralberen.expanding.runAsync

class VideoService : CallSession {
    override fun logout() {
        RtmManager.instance.logout()
    }

    /**
     * True while a chat, call or virtual call screen is on the stack; unlike
     * isAnyVideoPageShowing, it does not count the settlement screen.
     */
    override fun isVideoPageShowing(): Boolean {
        return ActivityStackManager.getInstance()
            .containsActivity(VideoChatViewActivity::class.java.simpleName) || ActivityStackManager.getInstance()
            .containsActivity(VideoCallActivity::class.java.simpleName) || ActivityStackManager.getInstance()
            .containsActivity(VirtualVideoCallActivity::class.java.simpleName)
    }

    override fun startCall(uid: String, callback: (Boolean) -> Unit) {
        // Blanked first so that a channel from an earlier call is not left in place if this
        // request fails; only a successful response writes a new one.
        SharedPreferencesTools.putString2("channel_id", "")
        VideoCallModel().videoCall(uid, VideoCallStartCallback(callback))
    }

    override fun reportVideoRecords() {
        val records = VideoCallRecordUtils.getRecords()
        // Nothing is sent when no records are kept; the report callback clears them only after the
        // request succeeds.
        if (CollectionUtils.isNotEmpty(records)) {
            VideoRecordModel().reportVideoRecord(records, VideoRecordReportCallback())
        }
    }

    override fun isAnyVideoPageShowing(): Boolean {
        return ActivityStackManager.getInstance()
            .containsActivity(VideoChatViewActivity::class.java.simpleName) || ActivityStackManager.getInstance()
            .containsActivity(VideoCallActivity::class.java.simpleName) || ActivityStackManager.getInstance()
            .containsActivity(VideoSettlementActivity::class.java.simpleName) || ActivityStackManager.getInstance()
            .containsActivity(VirtualVideoCallActivity::class.java.simpleName)
    }

    override fun loginAgora() {
        // Both values are read on the calling thread before the background work starts, so this
        // attempt uses whatever was stored at call time.
        val uid: String = SharedPreferencesTools.getString("my_userid")
        val rtmToken: String = SharedPreferencesTools.getString("token")
        runAsync {
            // An already connected session is left as it is, so repeated calls do not
            // re-initialise or log in a second time.
            if (RtmManager.instance.isConnected) {
                return@runAsync
            }
            RtmManager.instance.init(BaseApp.INSTANCE)
            RtmManager.instance.loginListener = (object : EventListener {
                override fun onMessage(uid: String) {
                }

                override fun onCodeA(code: Int) {
                    // these error codes require a fresh RTM token before logging in again
                    if (code == 5
                        || code == 6
                        || code == 7
                    ) {
                        RtmModel().getRTMToken(RtmTokenCallback())
                    }
                }

                override fun onCodeB(code: Int) {
                }
            })
            RtmManager.instance.login(uid, rtmToken)
        }
    }

    override fun getChatActivityName(): String {
        return VideoChatViewActivity::class.java.simpleName
    }

    /**
     * Passes the message and both result callbacks straight to RtmManager, which decides when each
     * is invoked.
     */
    override fun sendRtmMessage(
        uid: String,
        messageId: String,
        message: String,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
        RtmManager.instance.sendMessage(uid, messageId, message, success, failure)
    }
}
