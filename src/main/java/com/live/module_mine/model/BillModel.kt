/*
 * Fetches one page of shell bills from AccountApi and applies RxHelper's scheduler and
 * success-data transformers before the caller's observer gets the list of BillItemBean.
 */
package com.live.module_mine.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.module_mine.api.AccountApi
import com.live.module_mine.bean.BillItemBean

class BillModel {

    fun getShellDetail(page: Int, baseObserver: BaseObserver<List<BillItemBean>>) {
        RetrofitManager.getInstance()
            .get(AccountApi::class.java!!)
            .getShellBills(page)
            .compose(RxHelper.applySchedulers())
            .compose(RxHelper.successData())
            .subscribe(baseObserver)
    }

}
