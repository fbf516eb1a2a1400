/*
 * Runs a matching dialog: startMatching asks MatchModel for a Broadcaster and publishes it through
 * the bindable MatchState. On failure it waits one second and retries, with at most ten requests
 * per round. matchCount counts the requests in the current round, and matchGeneration tags each
 * round so that a late retry from an older round is dropped. Dismissal and onDestroy bump the
 * generation and push matchCount past the limit. Command exposes the dialog's actions as lambdas
 * for the bound view.
 */
package com.live.module_main.viewModel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseViewModel
import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.utils.BoxDataManager
import com.live.module_main.BR
import com.live.module_main.R
import com.live.module_main.model.MatchModel

class MatchingViewModel(applicationg: Application) : BaseViewModel(applicationg) {
    var matchCount = 0
        private set
    /**
     * Bumped by every start, dismissal and destroy; RetryThread compares it with its own copy
     * before requesting again.
     */
    private var matchGeneration = 0
    val isVip: String
        get() = vipStatusLazy.value
    private val matchModel = MatchModel()

    inner class MatchState : BaseObservable() {
        @get:Bindable
        var loading = true
            set(value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }

        @get:Bindable
        var broadcaster: Broadcaster? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.matchFrends)
            }
    }

    val matchState = MatchState()

    val command = Command()

    /**
     * Computed once on first read, so later changes to the stored broadcaster are not seen; with
     * no broadcaster the value is the string "null".
     */
    private val vipStatusLazy = lazy {
        BoxDataManager.instance.broadcaster?.isValid.toString()
    }

    inner class Command {
        //关闭
        val colse = { dismissMatching() }

        //下一个
        val next = { startMatching() }

        //发送消息给TA
        val sendMessage: () -> Unit = {
            //先关闭弹窗,再跳转聊天
            dismissMatching()
            ARouter.getInstance().build("/message/messageChat")
                .withString("photoPath", matchState.broadcaster?.uid)
                .withString("nickname", matchState.broadcaster?.nickname)
                .navigation()
        }

        //视频通话
        val callVideo = {
            ARouter.getInstance().build("/video/call")
                .withString("callUid", matchState.broadcaster?.uid).withInt("isCall", 1)
                .navigation()
            dismissMatching()
        }
    }

    private fun showTip() {
        //先提示,再关闭弹窗
        toastInt.setValue(R.string.main_match_tip)
        dismissMatching()
    }

    private fun dismissMatching() {
        finishActivity.setValue(2)
        // 阻止后续重试匹配
        matchCount = 11
        // Any retry already sleeping now carries an old generation and is ignored when it wakes.
        matchGeneration++

    }

    fun startMatching() {
        matchGeneration++
        matchCount = 0
        matchState.loading = true
        //走接口 初始化数据
        requestMatch(isVip)
    }

    inner class RetryThread : Thread() {
        /**
         * Captured when the thread is created, that is, in the round whose request failed.
         */
        private val generation = matchGeneration

        override fun run() {
            super.run()
            Thread.sleep(1000);
            // The follow-up request is posted back to the main thread after the one-second sleep.
            Handler(Looper.getMainLooper()).post {
                if (generation == matchGeneration) requestMatch(isVip)
            }
            System.out.println("延迟1s打印");
        }
    }

    fun requestMatch(isVip: String) {
        // A fresh round starts at 0, so the first request makes this 1.
        matchCount++
        matchModel.matchingFrends(isVip,  object :
            BaseObserver<Broadcaster>() {
            override fun onError(e: Throwable) {
                // Failed requests 1 to 9 schedule a retry; the tenth failed request (matchCount
                // 10) shows the tip and closes the dialog.
                if (matchCount < 10) {
                    RetryThread().start()
                } else {
                    showTip()
                }
            }


            override fun onNext(t: Broadcaster) {
                // Set before loading is cleared, so the view has the match when the loading state
                // ends.
                matchState.broadcaster = t
                matchState.loading = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        matchCount = 11
        matchGeneration++
    }
}
