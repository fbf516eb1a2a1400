package com.live.andu.login.model

import com.live.andu.login.api.ConfigApi
import com.live.andu.login.bean.LocationData
import com.live.base.bean.Config
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper

/**
 * Each call subscribes at once and delivers its result only to the observer.
 */
class SplashModel {
    fun getAppConfig(observer: BaseObserver<Config>) {
        RetrofitManager.getInstance()[ConfigApi::class.java].appConfig
                .b(RxHelper.applySchedulers())
                .b(RxHelper.successData())
                .subscribe(observer)
    }

    /**
     * The full URL is given on each call rather than built from a base address.
     */
    fun getLocation(observer: BaseObserver<LocationData>) {
        RetrofitManager.getInstance().getService(true, ConfigApi::class.java)
                .getLocation("http://service.example/api/common/ip2location")
                .b(RxHelper.applySchedulers())
                .b(RxHelper.successData())
                .subscribe(observer)
    }
}
