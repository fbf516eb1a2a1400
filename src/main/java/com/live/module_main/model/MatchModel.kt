/*
 * Starts a text match request with the VIP flag and the user id stored under my_userid in
 * SharedPreferencesTools, delivering the returned broadcaster to the observer after RxHelper's
 * scheduling and success unwrapping.
 */
package com.live.module_main.model

import com.live.base.bean.Broadcaster
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.library_utils.SharedPreferencesTools
import com.live.module_main.api.MainApiService

class MatchModel {
    fun matchingFrends(isVip: String, observer: BaseObserver<Broadcaster>) {
        RetrofitManager.getInstance().get(MainApiService::class.java)
            .startTextMatch(isVip, SharedPreferencesTools.getString("my_userid"))
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData<Broadcaster>())
            .subscribe(observer)
    }
}
