/*
 * Fetches startup data: the app configuration and a location lookup. Each result is delivered to
 * the caller's BaseObserver after the applySchedulers and successData transformers. The class
 * keeps no state, so the two calls are independent.
 */
package com.live.andu.login.model

import com.live.andu.login.api.ConfigApi
import com.live.andu.login.bean.LocationData
import com.live.base.bean.Config
import com.live.base.language.ServiceUtils
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper

class SplashModel {
    fun getAppConfig(observer: BaseObserver<Config>) {
        RetrofitManager.getInstance()[ConfigApi::class.java].appConfig
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.successData())
                .subscribe(observer)
    }

    /**
     * Passes a full URL through ServiceUtils.hostOverride instead of a relative path. It uses the
     * service from getService(true, ...) rather than the default accessor the other calls use.
     */
    fun getLocation(observer: BaseObserver<LocationData>) {
        RetrofitManager.getInstance().getService(true, ConfigApi::class.java)
                .getLocation(ServiceUtils.hostOverride("http://service.example/api/common/ip2location"))
                .compose(RxHelper.applySchedulers())
                .compose(RxHelper.successData())
                .subscribe(observer)
    }
}
