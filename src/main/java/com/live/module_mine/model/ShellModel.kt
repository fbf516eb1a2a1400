/*
 * Requests an exchange of shells for diamonds through AccountApi. The amount is sent in a reused
 * map, and the response goes to the caller's observer.
 */
package com.live.module_mine.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.AccountApi
import androidx.collection.ArrayMap

class ShellModel {

    val map = ArrayMap<String, Any>()

    fun shellsToDiamonds(shells: Int, baseObserver: BaseObserver<String>) {
        // Clearing first leaves only the current shells value in the body.
        map.clear()
        map.put("shells", shells)
        RetrofitManager.getInstance()
            .get(AccountApi::class.java!!)
            .exchangeShellsToDiamonds(map)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.responseData())
            .subscribe(baseObserver)
    }

}
