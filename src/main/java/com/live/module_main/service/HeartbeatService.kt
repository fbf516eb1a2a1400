/*
 * Runs a repeating heartbeat for as long as the service lives. onCreate sends one heartbeat
 * through MainModel, then starts the CountdownTimer with 30. Each tick repeats the heartbeat,
 * pings foreground when the app is in front, drives the AIBService, and pings hidden when no
 * broadcaster exists. onDestroy cancels the timer, which ends the loop.
 */
package com.live.module_main.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.live.base.base.BaseApp
import com.live.base.utils.BoxDataManager
import com.live.base.utils.CountdownTimer
import com.live.base.utils.Utils
import com.live.library_communication.CommunicationManager
import com.live.module_main.model.MainModel
import com.live.module_main.utils.AIBService

class HeartbeatService : Service() {
    private val rxTimerPortrait: CountdownTimer by lazy { CountdownTimer() }
    private var aibService: AIBService? = null

    private val mModel: MainModel by lazy { MainModel() }
    override fun onCreate() {
        super.onCreate()
        mModel.headrt()
        aibService = AIBService()
        rxTimerPortrait.start(30, object : CountdownTimer.TickListener {
            override fun onTick(mills: Long) {
                mModel.headrt()
                if (Utils.isAppOnForeground(BaseApp.INSTANCE)) {
                    // App在前台
                    CommunicationManager.getInstance().messenger?.pingForeground()
                }

                aibService?.apply {
                    if (isAibDue()) {
                        triggerAibCall()
                    } else {
                        // Once isAibDue returns false, the field is set to null, so later ticks
                        // skip this block and this service instance makes no further AIB calls.
                        aibService = null
                    }
                }
                pingWhenAppHidden()
            }
        })
    }
    private fun pingWhenAppHidden() {
        // 1. 是否存在 broadcaster 对象
        val hasBroadcaster = BoxDataManager.instance.hasBroadcaster()
        // This check is independent of the foreground check, so a single tick may send both pings.
        if (!hasBroadcaster) {
            CommunicationManager.getInstance().messenger?.pingHidden()
        }
    }



    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        rxTimerPortrait.cancel()
        super.onDestroy()
    }

}
