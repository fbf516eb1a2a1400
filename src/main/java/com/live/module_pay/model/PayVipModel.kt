/*
 * Handles subscription purchases and checks pending one-time orders against the server.
 * Subscription goods are fetched with the stored currency code, a subscription order is created
 * from a commodity id, and the store purchase data and signature are sent back to the server.
 * orderState puts the pending OrderBean list into one query and prunes OrderBoxStore based on the
 * reply. Unlike PayCommodityModel, each method builds its own request, so no map is shared between
 * calls.
 */
package com.live.module_pay.model

import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.api.PayApi
import com.live.module_pay.bean.OrderBean
import com.live.module_pay.bean.OrderState
import com.live.module_pay.bean.sub.SubOrderEntity
import com.live.module_pay.bean.sub.SubPayMethod
import com.live.module_pay.utils.AppsFlyerUtils
import com.live.module_pay.utils.OrderBoxStore
import androidx.collection.ArrayMap

class PayVipModel {
    fun getSubCommoditie(observer: BaseObserver<SubPayMethod>) {
        val localCurrencyCode = SharedPreferencesTools.getString("SP_USER_1_CURRENCY_CODE")
        RetrofitManager.getInstance().get(PayApi::class.java).getSubCommoditie(
            1, 1, localCurrencyCode
        )
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    /**
     * 查询订单状态
     */
    fun orderState(list: List<OrderBean>) {
        val size = list.size
        // Keyed by oid so each returned OrderState can be matched back to its local OrderBean.
        // With a duplicate oid only the last bean is kept, but the id still appears twice in the
        // query string.
        val map = ArrayMap<Long, OrderBean>(size)
        val sb = StringBuilder()
        list.forEachIndexed { i, it ->
            map[it.oid] = it
            // Joins the ids with commas and no trailing separator; for example, oids 5 and 7 give
            // "5,7".
            sb.append(it.oid)
            if (i < size - 1) sb.append(",")
        }
        RetrofitManager.getInstance().get(PayApi::class.java)
            .getOrders(sb.toString())
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<List<OrderState>>() {
                // Errors are dropped, so a failed query leaves every pending order in
                // OrderBoxStore for a later check.
                override fun onError(e: Throwable) {}
                override fun onNext(t: List<OrderState>) {
                    val nowTime = System.currentTimeMillis()
                    t.forEach {
                        // States whose oid was not in the requested list are skipped.
                        map[it.oid]?.run {
                            // A status of 1 reports the order to AppsFlyerUtils and removes it.
                            // Any other status removes the order only once it is older than 12
                            // hours (43,200,000 ms), so newer orders stay for the next call.
                            if (it.status == 1) {
                                AppsFlyerUtils.trackOrder(this)
                                OrderBoxStore.remove(this)
                            } else if (nowTime - creationTime > 12 * 60 * 60 * 1000) {
                                OrderBoxStore.remove(this)
                            }
                        }
                    }
                }
            })
    }

    fun sendBuy(inAppPurchaseData: String, signature: String, observer: BaseObserver<String>) {
        val body = ArrayMap<String, Any>(2)
        body["inAppPurchaseData"] = inAppPurchaseData
        body["signature"] = signature
        RetrofitManager.getInstance().get(PayApi::class.java).notifyGooglePay(body)
            .compose(RxHelper.responseData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun subCreateOrder(cid: String, observer: BaseObserver<SubOrderEntity>) {
        RetrofitManager.getInstance().get(PayApi::class.java).createSubscriptionOrder(cid)
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun subToService(purchaseData: String, signature: String, observer: BaseObserver<String>) {
        RetrofitManager.getInstance().get(PayApi::class.java).notifySubscriptionGooglePay(purchaseData, signature)
            .compose(RxHelper.responseData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }
}
