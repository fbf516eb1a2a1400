/*
 * Decides whether to start an automatic video call for the signed-in user and opens the call
 * screen. triggerAibCall checks the stored user, do-not-disturb state, chat and call view state
 * and an attempt counter, then requestAibCall fetches a caller from MainModel.callAIB. isRealCall
 * compares that caller's charge with the user's deposit, may ask the chat view to confirm, and
 * hands the result to openVideoCall.
 */
package com.live.module_main.utils

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.base.utils.DateUtils
import com.live.library_communication.CommunicationManager
import com.live.library_utils.SharedPreferencesTools
import com.live.module_main.model.MainModel
import com.ralberen.expanding.isNotEmpty
import com.ralberen.expanding.toJson

class AIBService {

    /**
     * Starts at -1, so the first trigger that passes the gates only moves it to 0 and returns;
     * triggers 2 to 4 reach 1 to 3 and send a request, and later ones stop.
     */
    private var retryCount: Int = -1

    private val newFlag:Int = 1
    private var notNewFlag:Int = 0

    private val tag = "AIBService"

    private fun requestAibCall(flag: String) {
        val mainModel = MainModel()
        mainModel.callAIB(flag, object : BaseObserver<Broadcaster>() {
            override fun onNext(t: Broadcaster) {
                val to = t.toJson()
                isRealCall(t)
            }

            override fun onError(e: Throwable) {
                Log.e(tag, "callAIB request failed: ${e.message}", e)
            }
        })
    }

    private fun openVideoCall(broadcaster: Broadcaster?, isRealCall: Boolean) {
        ARouter.getInstance().build("/video/call")
            .withSerializable("call_user_info", broadcaster)
            .withString("callUid", broadcaster?.uid)
            .withInt("isCall", 3)
            .withBoolean("is_real_call", isRealCall)
            .navigation()
    }

    private fun isRealCall(callUserInfo: Broadcaster?) {
        val user: Broadcaster? = BoxDataManager.instance.broadcaster

        val deposit = user?.deposit ?: 0L
        // A caller with charge 60 against a deposit of 50 gives false; with no caller, any
        // positive deposit counts as real.
        var isAIBRealCall = if (callUserInfo == null) {
            deposit > 0
        } else {
            callUserInfo.charge <= deposit
        }

        if (
        !isAIBRealCall) {

            isAIBRealCall = false
            openVideoCall(callUserInfo, isAIBRealCall)

        } else {
            if (callUserInfo?.uid.isNotEmpty()) {

                // The final flag comes from checkRealCall's callback; if chatView is null here, no
                // screen opens.
                CommunicationManager.instance.chatView?.checkRealCall(callUserInfo?.uid!!) {
                    isAIBRealCall = it
                    openVideoCall(callUserInfo, isAIBRealCall)
                }
            } else {
                isAIBRealCall = false
                openVideoCall(callUserInfo, isAIBRealCall)
            }
        }

    }

    fun triggerAibCall() {
        val user: Broadcaster? = BoxDataManager.instance.broadcaster
        if (user == null) {
            return
        }
        if (user.auth == Broadcaster.USER_IS_SHOW || user.isDND()) {
            return
        }

        val chatView = CommunicationManager.instance.chatView

        if (chatView == null || chatView.isBusy()) {
            return
        }
        val callView = CommunicationManager.instance.callView
        if (callView != null && callView.isShowing()) {
            return
        }

        // Counted only after every earlier gate passes, so skipped checks do not use up attempts.
        retryCount++
        if (retryCount == 0 || retryCount > 3) {

            return
        }
        var isNew = 0
        // Sent as the string "1" when the user has any deposit, otherwise "0".
        isNew = if (user.deposit > 0) {
            newFlag
        } else {
            notNewFlag
        }
        requestAibCall(isNew.toString())
    }


    fun isAibDue(): Boolean {
        val lastRun = SharedPreferencesTools.getLong(SharedPreferencesTools.getUserKey("sp_is_run_ai_b"))
        val difference = DateUtils.todayDateNumber - lastRun
        return difference > 0
    }
}
