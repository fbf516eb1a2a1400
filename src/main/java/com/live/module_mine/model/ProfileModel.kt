/*
 * Updates broadcaster profile fields through BroadcasterApi. Each request body is built in one
 * lazily created map, and the Broadcaster result goes to the caller's observer.
 */
package com.live.module_mine.model

import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.BroadcasterApi
import androidx.collection.ArrayMap

class ProfileModel {

    private val map: ArrayMap<String, Any> by lazy { ArrayMap<String, Any>() }

    fun changeNickname(nickname: String, observer: BaseObserver<Broadcaster>) {
        // The map is cleared here, so keys put by an earlier call do not remain in it.
        map.clear()
        map.put("nickname", nickname)
        RetrofitManager.getInstance()
            .get(BroadcasterApi::class.java)
            .updateBroadcaster(map)
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun changeSexAndAge(sex : Int, age : String, observer: BaseObserver<Broadcaster>){

        map.put("gender", sex)
        // age must parse as a Long, so "1234" is sent as the number 1234. Non-numeric text throws
        // NumberFormatException here, before any request starts.
        map.put("birthday", age.toLong())
        RetrofitManager.getInstance()
            .get(BroadcasterApi::class.java)
            .updateBroadcaster(map)
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

}
