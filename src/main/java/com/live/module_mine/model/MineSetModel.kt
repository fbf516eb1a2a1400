/*
 * Sends account requests for logout and for the do-not-disturb setting through AccountApi. Results
 * go to observers supplied by the caller after the RxHelper transformers run.
 */
package com.live.module_mine.model

import com.live.base.net.BaseObserver
import com.live.base.net.NetConstants
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.AccountApi
import androidx.collection.ArrayMap

class MineSetModel{
    /**
     * Shared request body for updateAccount. setIsDND clears it first, so only the isDND key is
     * sent, for example {isDND=true}.
     */
    val body: ArrayMap<String, Any> = ArrayMap<String, Any>()


    fun logout(observer: BaseObserver<String>) {
        RetrofitManager.getInstance()
            .get(AccountApi::class.java!!)
            .logout()
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.responseData())
            .subscribe(observer)
    }

    fun setIsDND(isDND : Boolean, observer: BaseObserver<NetConstants>) {
        body.clear()
        body["isDND"] = isDND
        RetrofitManager.getInstance().get(AccountApi::class.java)
            .updateAccount(body)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData())
            .subscribe(observer)
    }
}
