/*
 * Supplies reusable Rx transformers that turn BaseResponse streams into their payload or an
 * exception, plus one that moves work to io and results to the main thread. Both response
 * transformers flatMap each response, dismiss the current MyDialog, then either emit the payload
 * through a single-item observable or fail with an exception built from mmessage and result. Most
 * calls in BaseModel compose applySchedulers first and then one of the response transformers.
 */
package com.live.base.net

import com.live.base.net.exception.NotNetException
import com.live.base.net.exception.OtherException
import com.live.base.net.exception.ServerException
import com.live.base.view.MyDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Rxjava帮助类
 */
object RxHelper {
    private fun <T> createObservable(o: T): Observable<T> {
        return Observable.create(EmitOnSubscribe(o))
    }

    fun <T> responseData(): ObservableTransformer<BaseResponse<T>, T> {
        return ResponseTransformer()
    }

    fun <T> successData(): ObservableTransformer<BaseResponse<T>, T> {
        return successWithCode(BaseResponse.SUCCESS)
    }

    /**
     * T is inferred at the call site, and code is an extra result accepted alongside SUCCESS.
     */
    fun <T> successWithCode(code: Int): ObservableTransformer<BaseResponse<T>, T> {
        return CodeResponseTransformer(code)
    }

    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return SchedulerTransformer<T>()
    }

    /**
     * Emits the value once and then completes; a null value makes the !! throw, which is caught
     * and sent as onError instead.
     */
    private class EmitOnSubscribe<T>(private val o: T) : ObservableOnSubscribe<T> {
        @Throws(Exception::class)
        override fun subscribe(emitter: ObservableEmitter<T>) {
            try {
                emitter.onNext(o!!)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * 结果转换Transform, 将result非SUCCESS的过滤掉
     */
    private class ResponseTransformer<T> : ObservableTransformer<BaseResponse<T>, T> {
        override fun apply(responseObservable: Observable<BaseResponse<T>>): ObservableSource<T> {
            return responseObservable.flatMap(ResponseMapper())
        }

        /**
         *
         * 从response获取这次请求的mmessage
         */
        private class ResponseMapper<T> : Function<BaseResponse<T>, Observable<T>> {
            override fun apply(baseResponse: BaseResponse<T>): Observable<T> {
                MyDialog.dismissCurrent()
                // A result equal to SUCCESS still fails when no network is available, and the
                // value emitted is mmessage cast to T rather than data.
                return if (baseResponse.result == BaseResponse.SUCCESS && NetworkUtils.isNetworkAvailable()) {
                    createObservable(com.live.base.utils.Utils.cast<T>(baseResponse.mmessage))
                } else {
                    Observable.error<T>(OtherException(baseResponse.mmessage, baseResponse.result))
                }
            }
        }
    }

    /**
     * 结果转换Transform, result为SUCCESS或指定code且data非空时取出data
     */
    private class CodeResponseTransformer<T>(private val code: Int) : ObservableTransformer<BaseResponse<T>, T> {
        override fun apply(responseObservable: Observable<BaseResponse<T>>): ObservableSource<T> {
            return responseObservable.flatMap(object : Function<BaseResponse<T>, Observable<T>> {
                override fun apply(baseResponse: BaseResponse<T>): Observable<T> {
                    MyDialog.dismissCurrent()
                    // Example: successWithCode(2) lets results of SUCCESS or 2 through, but only
                    // with non-null data; the same result with null data fails with
                    // ServerException.
                    return if ((baseResponse.result == BaseResponse.SUCCESS||baseResponse.result ==code) && baseResponse.data != null && NetworkUtils.isNetworkAvailable()) {
                        createObservable(baseResponse.data)
                    } else {
                        // The exception type depends only on the network state at this moment, not
                        // on the result code.
                        Observable.error(if (!NetworkUtils.isNetworkAvailable()) NotNetException(baseResponse.mmessage,baseResponse.result) else ServerException(baseResponse.mmessage, baseResponse.result))
                    }

                }
            })
        }
    }

    /**
     * 线程调度器
     */
    private class SchedulerTransformer<T> : ObservableTransformer<T, T> {

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            // The upstream subscription runs on io and downstream callbacks run on the main
            // thread, so observers may touch the UI.
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }

    }
}
