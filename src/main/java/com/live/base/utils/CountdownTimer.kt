/*
 * Runs RxJava interval and timer observables, waits on the io scheduler and delivers emissions on
 * the Android main thread to a TickListener. Each start method cancels the previous subscription
 * in onSubscribe before storing the new one, so one instance runs at most one timer. startInterval
 * ticks until cancel or an error, while startTimer fires once and then cancels itself on
 * completion.
 */
package com.live.base.utils

import com.facebook.stetho.common.LogUtil
import java.util.concurrent.TimeUnit

class CountdownTimer {
    /**
     * One slot for both timer kinds. Starting again disposes the earlier subscription first,
     * so cancel stops whichever one is running.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    fun cancel() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
                // Logged only when a live subscription is disposed, so calling cancel twice logs
                // once.
                LogUtil.e("====定时器取消======")
            }
        }
    }

    /**
     * Same as startInterval: ticks every second seconds until cancel().
     */
    fun start(second: Long, listener: TickListener?) = startInterval(second, listener)

    /**
     * 计时器每隔 second 秒递增计数，取消用cancel();
     */
    fun startInterval(second: Long, listener: TickListener?) {
        io.reactivex.Observable.interval(second, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    // Without this cancel, the previous subscription would keep ticking with
                    // nothing left to dispose it.
                    this@CountdownTimer.cancel()
                    this@CountdownTimer.disposable = disposable
                }

                override fun onNext(value: Long) {
                    // The value counts up from 0. Example: with second = 2, ticks arrive at 2 s
                    // with 0, at 4 s with 1, and so on.
                    listener?.onTick(value)
                }

                override fun onError(e: Throwable) {
                    this@CountdownTimer.cancel()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 延时 second 秒后回调一次，结束后取消。
     */
    fun startTimer(second: Long, listener: TickListener?) {
        io.reactivex.Observable.timer(second, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
                    this@CountdownTimer.cancel()
                    this@CountdownTimer.disposable = disposable
                }

                override fun onNext(value: Long) {
                    // timer emits a single 0 once the delay has passed.
                    listener?.onTick(value)
                }

                override fun onError(e: Throwable) {
                    this@CountdownTimer.cancel()
                }

                override fun onComplete() {
                    // Completion goes through the same cancel path as a manual stop.
                    this@CountdownTimer.cancel()
                }
            })
    }

    interface TickListener {
        fun onTick(time: Long)
    }
}
