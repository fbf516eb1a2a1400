/*
 * Adds RxJava helpers for threading, network responses and toasts. subscribeNet and
 * subscribeNetList close the current MyDialog, then send a zero result code to the success
 * callback and any other code to the error callback. runAsync moves a block onto the main thread
 * through applyAsyncSchedulers, and every showToast variant goes through it, so callers may be on
 * any thread. Errors thrown by runAsync and runInBackground blocks are only printed as stack
 * traces by the shared log consumers.
 */
@file:JvmName("RxKt")

package com.ralberen.expanding

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.live.base.R
import com.live.base.base.BaseApp
import com.live.base.net.BaseResponse
import com.live.base.net.BaseResponseList
import com.live.base.net.NetworkUtils
import com.live.base.view.MyDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Upstream work runs on the io pool and items arrive on the Android main thread.
 */
fun <T : Any> Observable<T>.applyAsyncSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<BaseResponse<T>>.subscribeNet(
    result: ((BaseResponse<T>) -> Unit),
    error: ((Throwable) -> Unit)?
) =
    this.subscribe({
        MyDialog.dismissCurrent()
        // A result of 1 with message "x" calls error with Throwable("x"); only 0 reaches result.
        if (0 == it.result) {
            result.invoke(it)
        } else {
            error?.invoke(Throwable(it.message))
        }
    }, {
        // When offline, the raw error is replaced by the error_http string; a null error callback
        // drops the failure.
        if (NetworkUtils.isNetworkAvailable()) {
            error?.invoke(it)
        } else {
            error?.invoke(Throwable(BaseApp.INSTANCE.getString(R.string.error_http)))

        }
        // Here the dialog closes after the error callback, while the success path closes it before
        // either callback.
        MyDialog.dismissCurrent()
    })

fun <T> Observable<BaseResponseList<T>>.subscribeNetList(
    result: ((BaseResponseList<T>) -> Unit),
    error: ((Throwable) -> Unit)?
) =
    this.subscribe({
        MyDialog.dismissCurrent()
        if (0 == it.result) {
            result.invoke(it)
        } else {
            error?.invoke(Throwable(it.message))
        }
    }, {
        if (NetworkUtils.isNetworkAvailable()) {
            error?.invoke(it)
        } else {
            error?.invoke(Throwable(BaseApp.INSTANCE.getString(R.string.error_http)))
        }
        MyDialog.dismissCurrent()
    })

fun runInBackground(block: () -> Unit) {
    // Subscribing and observing on io keeps block off the main thread.
    Observable.just(0).subscribeOn(Schedulers.io()).observeOn(
        Schedulers.io()
    ).subscribe(
        {
            block.invoke()
        },
        ThrowableLogConsumer.instance
    )
}

fun runAsync(block: () -> Unit) {
    // just(0) emits one ignored item, used only to move block onto the main thread.
    Observable.just(0).applyAsyncSchedulers().subscribe(
        {
            block.invoke()
        },
        ErrorLogConsumer.instance
    )
}

fun Activity.showToast(message: Int) {
    runAsync {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.showToast(message: String) {
    runAsync {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showToast(message: Int) {
    runAsync {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showToast(message: String) {
    runAsync {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(message: Int) {
    runAsync {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(message: String) {
    runAsync {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showLongToast(message: String) {
    runAsync {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Shows text as a short toast from any thread.
 */
fun showToastText(context: Context, text: String) {
    context.showToast(text)
}

/**
 * The toast helpers above with the context passed as the first argument. A null message shows
 * nothing.
 */
@JvmName("showToastWithContext")
fun showToast(context: Context, message: String?) {
    message?.let { context.showToast(it) }
}

/**
 * This shares a JVM name with the String overload; the differing parameter types keep the
 * signatures distinct.
 */
@JvmName("showToastWithContext")
fun showToast(context: Context, message: Int) {
    context.showToast(message)
}

@JvmName("showLongToastWithContext")
fun showLongToast(context: Context, message: String?) {
    message?.let { context.showLongToast(it) }
}
