/*
 * Builds request maps for one-time purchase orders, the commodity list and store purchase
 * confirmation. It sends each request through the PayApi service from RetrofitManager and delivers
 * the unwrapped result to the caller's BaseObserver on the schedulers RxHelper.applySchedulers
 * sets. All request-building methods share the single body map, so each one clears it before
 * filling it.
 */
package com.live.module_pay.model

import android.text.TextUtils
import com.live.base.net.BaseObserver
import com.live.base.net.RetrofitManager
import com.live.base.net.RxHelper
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.api.PayApi
import com.live.module_pay.bean.OrderIdEntity
import com.live.module_pay.bean.PayMethod
import androidx.collection.ArrayMap

class PayCommodityModel {
    private val body = ArrayMap<String, Any?>()

    fun createOrder(
        uid: String,
        type: Int,
        commodityID: Int = 0,
        areaType: String = "-1",
        observer: BaseObserver<OrderIdEntity>
    ) {
        // Clearing first keeps keys from an earlier call, such as referee from the other overload,
        // out of this request.
        body.clear()
        body["uid"] = uid
        body["payType"] = type
        body["areaType"] = areaType
        // The commodity id is sent under the channelType key, so with the default values the
        // request carries channelType 0 and areaType "-1".
        body["channelType"] = commodityID
        body["need"] = 1
        RetrofitManager.getInstance().get(PayApi::class.java).createOrder(body)
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun createOrder(code: String?, uid: String, observer: BaseObserver<OrderIdEntity>) {
        body.clear()
        body["uid"] = uid
        body["payType"] = 0
        // TextUtils.isEmpty is true for both null and "", so referee is sent only when a non-empty
        // code is given.
        if (!TextUtils.isEmpty(code))
            body["referee"] = code
        RetrofitManager.getInstance().get(PayApi::class.java).createOrder(body)
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun getCommoditys(observer: BaseObserver<PayMethod>) {
        val localCurrencyCode = SharedPreferencesTools.getString("SP_USER_1_CURRENCY_CODE")
        RetrofitManager.getInstance().get(PayApi::class.java).getCommoditys(
            1, 0, localCurrencyCode
        )
            .compose(RxHelper.successData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }

    fun sendBuy(inAppPurchaseData: String, signature: String, observer: BaseObserver<String>) {
        body.clear()
        body["inAppPurchaseData"] = inAppPurchaseData
        body["signature"] = signature
        RetrofitManager.getInstance().get(PayApi::class.java).notifyGooglePay(body)
            .compose(RxHelper.responseData())
            .compose(RxHelper.applySchedulers())
            .subscribe(observer)
    }
}
