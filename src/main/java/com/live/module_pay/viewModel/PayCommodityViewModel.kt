/*
 * Loads the pay configuration, publishes the first country's first payment model and fills Google
 * Play prices into its commodities on IO coroutines. Offline channels, when present, are sent as
 * JSON on the "pay_offline" event bus. Choosing a commodity through selectCommodity stores its uid
 * as purchaseId, shows the loading dialog and creates a server order. The order is saved locally
 * and its id is published on liveData.orderId. makePurchase then starts the Google purchase for
 * that purchaseId, so it only makes sense after selectCommodity and an order id.
 */
package com.live.module_pay.viewModel

import android.app.Application
import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.bean.OrderBean
import com.live.module_pay.bean.OrderIdEntity
import com.live.module_pay.bean.PayMentModel
import com.live.module_pay.bean.PayMethod
import com.live.module_pay.model.PayCommodityModel
import com.live.module_pay.utils.CurrencyFormatter
import com.live.module_pay.utils.GoogleBillingUtils
import com.live.module_pay.utils.OrderBoxStore
import com.ralberen.expanding.CollectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayCommodityViewModel(application: Application) : BaseViewModel(application) {

    private var userId: String? = null
    /** The base view model's loading-dialog flag (BaseActivity shows the dialog while it is true). */
    private fun loadingState() = showDialog
    private val model = PayCommodityModel()
    val liveData = LiveData()
    /**
     * Uid of the last commodity passed to selectCommodity; stays empty until one with a non-null
     * uid is chosen, and makePurchase sends whatever value it holds.
     */
    private var purchaseId: String = ""
    /**
     * Holds the whole response once countrys is non-empty; the commodities inside it get their
     * Google prices written in place by the IO coroutines, possibly after this is assigned.
     */
    var payMethod: PayMethod? = null
    var canSelectMethod = true


    /**
     * Observable outputs: orderId after an order is created, commodities for the payment model
     * currently shown.
     */
    inner class LiveData {
        val orderId: MutableLiveData<OrderIdEntity> by lazy {
            MutableLiveData<OrderIdEntity>()
        }
        val commodities: MutableLiveData<PayMentModel> by lazy {
            MutableLiveData<PayMentModel>()
        }
    }

    private fun placeOrder(commoditie: Commoditie) {
        // The loading flag is passed to the observer; onNext clears it itself before publishing
        // the order id.
        model.createOrder(
            userId, purchaseId,
            object : BaseObserver<OrderIdEntity>(loadingState()) {
                override fun onNext(t: OrderIdEntity) {
                    loadingState().value = false
                    liveData.orderId.value = t
                    // Records a local order built from the server uid, the current time,
                    // purchaseId and the commodity's price and currency, with the currency passed
                    // through CurrencyFormatter's default handling.
                    OrderBoxStore.insert(
                        OrderBean(
                            0L,
                            t.uid,
                            System.currentTimeMillis(),
                            0,
                            "$purchaseId",
                            commoditie.price,
                            CurrencyFormatter.getCurrencyOrDefault(commoditie.currency),
                            "0"
                        )
                    )
                }
            }
        )
    }


    fun loadCommodities() {
        model.getCommoditys(
            object : BaseObserver<PayMethod>() {
                override fun onNext(t: PayMethod) {
                    if (CollectionUtils.isNotEmpty(t.countrys)) { //非空，为集合类型
                        payMethod = t
                        val firstCountry = t.countrys?.get(0)
                        if (firstCountry != null) {
                            val paymentModels = firstCountry.payments
                            if (paymentModels != null) {
                                for ((payIndex, paymentModel) in paymentModels.withIndex()) {
                                    if (paymentModels.size <= 1 && paymentModel.payType == 0) { //只有一种支付方式，且是谷歌
                                        canSelectMethod = false
                                    }
                                    if (payIndex == 0) { //默认选中第一个支付方式
                                        // Set synchronously, so observers first see this model
                                        // before any Google price has been filled.
                                        liveData.commodities.value = paymentModel
                                    }
                                    if (paymentModel.payType == 0
                                    ) { //填充要展示的价格
                                        // The Google query suspends, so prices are filled off the
                                        // main thread and the model is republished with postValue
                                        // once they are in.
                                        viewModelScope.launch(Dispatchers.IO) {
                                            paymentModel.commodities?.let {
                                                fillGooglePrices(
                                                    it
                                                )
                                            }
                                            // Posted from the IO coroutine after prices are
                                            // filled, only when this Google model is the one
                                            // published at index 0.
                                            if (payIndex == 0) liveData.commodities.postValue(paymentModel)
                                        }
                                    }
                                }
                            }
                            // 离线支付
                            val offlines = t.offlineChannels
                            // An empty list is treated like null: nothing is posted.
                            if (offlines != null && offlines.isNotEmpty()) {
                                LiveEventBus.get<String>("pay_offline")
                                    .post(GsonTools.toJson2(offlines))
                            }
                            // 其余国家的google支付，仅填充google商品价格
                            viewModelScope.launch(Dispatchers.IO) {
                                // Starts at 1 because the first country was handled above; with
                                // null countrys the range is 1 until 1 and the loop does not run.
                                // These models are only priced, never published.
                                for (i in 1 until (t.countrys?.size ?: 1)) {
                                    t.countrys?.get(i)?.payments?.forEach {
                                        if (it.payType == 0) {
                                            it.commodities?.let { fillGooglePrices(it) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Failures are ignored: payMethod and liveData keep their previous values.
                override fun onError(e: Throwable) {
                }
            }
        )
    }

    /**
     * 显示google play价格
     */
    private suspend fun fillGooglePrices(commodities: List<Commoditie>) {
        val commodityMap = ArrayMap<String, Commoditie>()
        val skus = ArrayList<String>()

        for (commoditie in commodities) {
            val uid = commoditie.uid
            uid?.let {
                // Duplicate uids are queried once, but the map keeps the last commodity with that
                // uid, so for uids [a, b, a] skus is [a, b] and only the third item gets a's
                // price.
                if (!commodityMap.containsKey(uid)) skus.add(uid)
                commodityMap[uid] = commoditie
            }
        }

        // Suspends until Google Play returns details for the queried skus; the result may be null.
        val skuDetailsResult = GoogleBillingUtils.instance.queryInAppDetails(skus)
        // Prices are written only when the result count equals the number of distinct uids
        // queried; a commodity with a null uid is never queried.
        if (skuDetailsResult != null && CollectionUtils.isNotEmpty(skuDetailsResult.skuDetailsList)
            && skuDetailsResult.skuDetailsList?.size == skus.size
        ) {
            for (i in skus.indices) {
                val skuDetails = skuDetailsResult.skuDetailsList!![i]
                val commoditie = commodityMap[skuDetails.sku]
                // priceAmountMicros is the price in millionths of the currency unit, so integer
                // division by 10000 gives hundredths: 1990000 becomes 199.
                commoditie?.googlePrice = skuDetails.priceAmountMicros / 10000
                commoditie?.googleCurrency = skuDetails.priceCurrencyCode
            }
        }
    }

    fun makePurchase(activity: FragmentActivity, orderId: String) {
        // User id read from shared preferences under "my_userid" and passed to the billing call
        // together with the order id.
        val myUserId: String = SharedPreferencesTools.get("my_userid")
        GoogleBillingUtils.instance.purchaseInApp(activity, purchaseId, orderId, myUserId)
    }

    fun selectCommodity(item: Commoditie) {
        // A commodity without a uid is ignored: no loading dialog, no order.
        item.uid?.let {
            loadingState().value = true
            purchaseId = it
            placeOrder(item)
        }
    }
}
