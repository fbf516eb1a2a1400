package com.live.module_video_chat.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.live.base.model.BaseModel

/**
 * Runs while a call screen is open (started in its initData, stopped in its onDestroy), so the
 * process counts as in use. If the user swipes the app away mid-call, the server is told the call
 * was left (chat/video/leave) before the service stops.
 */
class VideoChatService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        BaseModel().leave()
        stopSelf()
    }
}
