package com.live.module_mine.model

import com.live.base.net.BaseObserver
import com.live.base.net.NetConstants
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.AccountApi
import e.a.a

class MineSetModel{
    /**
     * Shared request body, cleared before each use by setIsDND.
     */
    val body: a<String, Any> = a<String, Any>()


    /**
     * Uses responseData where setIsDND uses successData.
     */
    fun logout(observer: BaseObserver<String>) {
        RetrofitManager.getInstance()
            .get(AccountApi::class.java!!)
            .logout()
            .b(RxHelper.applySchedulers())
            .b(RxHelper.responseData())
            .subscribe(observer)
    }

    fun setIsDND(isDND : Boolean, observer: BaseObserver<NetConstants>) {
        // Cleared first so the update carries only the isDND key.
        body.clear()
        body["isDND"] = isDND
        RetrofitManager.getInstance().get(AccountApi::class.java)
            .updateAccount(body)
            .b(RxHelper.applySchedulers())
            .b(RxHelper.successData())
            .subscribe(observer)
    }
}
