/*
 * Sends account, leave, statistics and gift requests through the ApiService obtained from
 * RetrofitManager, each chained through RxHelper transformers and subscribed with a BaseObserver.
 * Account and gift results are cached in BoxDataManager, while the statistics calls post a
 * one-entry map and discard the reply. Nothing is returned to the caller, so each method is
 * fire-and-forget unless an observer is passed in.
 */
package com.live.base.model

import android.util.ArrayMap
import com.live.base.api.ApiService
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gifts
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.base.utils.BoxDataManager
import io.reactivex.schedulers.Schedulers

class BaseModel {


    /**
     * Unwraps the account response with successData, so only a successful, non-null data payload
     * reaches onNext and is saved; any failure lands in the empty onError and leaves the cache
     * unchanged.
     */
    fun getUseInfo() {
        RetrofitManager.getInstance()[ApiService::class.java]
                .accountV3
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.successData<Broadcaster>())
                .subscribe(object : BaseObserver<Broadcaster>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(t: Broadcaster) {
                        BoxDataManager.saveBroadcaster(t)
                    }
                })
    }
    /**
     * Sends the same request without caching, so the caller's observer receives the data on the
     * main thread and must handle errors itself.
     */
    fun getUseInfo(observable: BaseObserver<Broadcaster>) {
        RetrofitManager.getInstance()[ApiService::class.java]
            .accountV3
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<Broadcaster>())
            .subscribe(observable)
    }

    fun leave( ) {
        RetrofitManager.getInstance()[ApiService::class.java].leaveVideoChat()
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.responseData<String>())
                .subscribe(object : BaseObserver<String>() {
                    override fun onNext(s: String) {
                    }
                })
    }

    fun adJustUpdeta(json: String) {
        // Capacity 1 matches the single afInfo entry that is sent.
        val data: MutableMap<String, String> = ArrayMap(1)
        data["afInfo"] = json
        RetrofitManager.getInstance()[ApiService::class.java].reportAdStatistics(data)
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.responseData<String>())
                .subscribe(object : BaseObserver<String>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(s: String) {
                    }
                })
    }

  /**
   * 上传af的数据
   */
  fun afUpData(json: String) {
    val data: MutableMap<String, Any> = ArrayMap(1)
    data["afInfo"] = json
    RetrofitManager.getInstance()[ApiService::class.java].reportAfStatistics(data)
        .compose(RxHelper.applySchedulers())
        .compose(RxHelper.responseData())
        .subscribe(object : BaseObserver<String>() {
          override fun onNext(s: String) {}
          override fun onError(e: Throwable) {}
        })
  }

  /**
   * 上传货币种类
   */
  fun upCurrency(currency: String) {
    // The currency code goes to the same statistics endpoint as afUpData, only under a different
    // key.
    val data: MutableMap<String, Any> = ArrayMap(1)
    data["price_currency_code"] = currency
    RetrofitManager.getInstance()[ApiService::class.java].reportAfStatistics(data)
        .compose(RxHelper.applySchedulers())
        .compose<String>(RxHelper.responseData())
        .subscribe(object : BaseObserver<String>() {
          override fun onNext(s: String) {}
          override fun onError(e: Throwable) {}
        })
  }
    //获取礼物list
    fun getGifts() {
        // Both subscription and delivery stay on the io scheduler, so saveGifts runs off the main
        // thread; a response whose gifts list is null is dropped without saving.
        RetrofitManager.getInstance()[ApiService::class.java]
                .gifts
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(RxHelper.successData<Gifts>())
                .subscribe(object : BaseObserver<Gifts>() {
                    override fun onNext(gifts: Gifts) {
                        val giftsList = gifts.gifts
                        if (giftsList != null) {
                            BoxDataManager.saveGifts(giftsList)
                        }
                    }
                })
    }
}
