package com.live.module_mine.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.AccountApi
import e.a.a

class ShellModel {

    val map = a<String, Any>()

    fun shellsToDiamonds(shells: Int, baseObserver: BaseObserver<String>) {
        // Cleared so the body holds only the shells count, for example a single shells entry of
        // 100.
        map.clear()
        map.put("shells", shells)
        RetrofitManager.getInstance()
            .get(AccountApi::class.java!!)
            .exchangeShellsToDiamonds(map)
            .b(RxHelper.applySchedulers())
            .b(RxHelper.responseData())
            .subscribe(baseObserver)
    }

}
