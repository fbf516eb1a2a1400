/*
 * Issues the main module's network requests through the MainApiService obtained from
 * RetrofitManager. The observer-based methods apply RxHelper's schedulers and successData, then
 * deliver the unwrapped result to the given BaseObserver. media and the heartbeat instead use the
 * applyAsyncSchedulers and subscribeNet extensions with lambdas. Each method subscribes at once
 * and keeps no state between calls.
 */
package com.live.module_main.model

import com.live.base.base.BaseApp
import com.live.base.bean.Broadcaster
import com.live.base.bean.MediaEntity
import com.live.base.net.BaseObserver
import com.live.base.net.BaseResponseList
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_main.api.MainApiService
import com.live.module_main.bean.BannersEntity
import com.live.module_main.bean.RecommendBean
import com.ralberen.expanding.applyAsyncSchedulers
import com.ralberen.expanding.jsonOrDefault
import com.ralberen.expanding.subscribeNet
import com.ralberen.expanding.subscribeNetList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class MainModel {
    fun getHotList(observer: BaseObserver<RecommendBean>) {
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .getHotList()
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<RecommendBean>())
            .subscribe(observer)
    }

    fun getAnchorList(observer: BaseObserver<List<Broadcaster>>) {
        // The host list is always requested with the fixed arguments 0 and 20.
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .getHostList(0, 20)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<List<Broadcaster>>())
            .subscribe(observer)
    }


    /**
     * 获取banner
     */
    fun getBanner(observable: BaseObserver<List<BannersEntity>>) {
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .getBanners()
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<List<BannersEntity>>())
            .subscribe(observable)
    }

    fun callAIB(type: String,observer: BaseObserver<Broadcaster>){
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .startAiChat(type)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<Broadcaster>())
            .subscribe(observer)
    }

    fun media(uid:String,result:(BaseResponseList<MediaEntity>)-> Unit,function: ((Throwable) -> Unit)? = null){
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .getMediaList(uid, "1", "all")
            .applyAsyncSchedulers().subscribeNetList({
                result(it)
            }, {
                function?.invoke(it)
            })
    }


    /**
     *  Sends a heartbeat, with the standby state when it is known.
     */
    fun headrt() {
        val map = hashMapOf<String?, Any?>()
        // standby is added only when BaseApp.ONSTART is non-null; otherwise the body is built from
        // an empty map through jsonOrDefault.
        if (BaseApp.ONSTART != null) {
            map["standby"] = BaseApp.ONSTART
        }
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .sendHeartbeat(RequestBody.create("application/json;charset=UTF-8".toMediaType(),
                map.jsonOrDefault()))
            .applyAsyncSchedulers()
            .subscribeNet({

            }, {

            })
    }
}
