/*
 * Loads subscription commodities from the server, fills in Google Play price and currency for the
 * Google payment entries, and exposes the first two commodities as week and month choices through
 * data binding. Buying runs through the Command lambdas: startPurchase rejects users who already
 * hold a subscription purchase, then createOrder asks the server for an order, records it locally
 * and posts it to liveDatas. makePurchase then opens the Google subscription flow. purchaseId is
 * the state shared by these steps, so startPurchase must run on the same instance before
 * createOrder and makePurchase use it.
 */
package com.live.module_pay.viewModel

import android.app.Application
import android.util.ArrayMap
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.live.base.base.BaseViewModel
import com.live.base.net.BaseObserver
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.OrderBean
import com.live.module_pay.bean.sub.SubCommoditie
import com.live.module_pay.bean.sub.SubOrderEntity
import com.live.module_pay.bean.sub.SubPayMethod
import com.live.module_pay.model.PayVipModel
import com.live.module_pay.utils.CurrencyFormatter
import com.live.module_pay.utils.GoogleBillingUtils
import com.live.module_pay.utils.OrderBoxStore
import com.ralberen.expanding.CollectionUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PayVipPackageViewModel(application: Application) : BaseViewModel(application) {

    private val payModel: PayVipModel = PayVipModel()

    /**
     * Holds the cid of the last commodity passed to startPurchase. It stays empty until then, and
     * makePurchase sends whatever it holds at call time.
     */
    private var purchaseId: String = ""
    /** The base view model's loading-dialog flag and resource-id toast. */
    private fun loadingState() = showDialog
    private fun toastMessage() = toastInt

    /**
     * Passed unchanged to purchaseSub. It is a public var, so callers can change it before
     * makePurchase.
     */
    var payChannel: String = "0"


    //可选择的商品
    inner class SelectedCommodities : BaseObservable() {
        /**
         * Each setter notifies its BR id, so bound views refresh whenever loadSubCommodities
         * assigns a commodity, including from its background coroutine.
         */
        @get:Bindable
        var weekCommodity: SubCommoditie? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.weekCommodity)
            }

        @get:Bindable
        var monthCommodity: SubCommoditie? = null
            set(value) {
                field = value
                notifyPropertyChanged(BR.monthCommodity)
            }
    }

    val selectedCommodities = SelectedCommodities()

    inner class Command {
        // Does nothing while weekCommodity is null, for example before loadSubCommodities has
        // assigned it. buyOneMonth behaves the same with monthCommodity.
        val buyOneWeek: () -> Unit = {
            selectedCommodities.weekCommodity?.let {
                startPurchase(it)
            }
        }

        val buyOneMonth: () -> Unit = {
            selectedCommodities.monthCommodity?.let {
                startPurchase(it)
            }
        }

        // Both links open the "/web/Web" route with a fixed page address in the "web_url" extra.
        val gotoTermsService: () -> Unit = {
            ARouter.getInstance().build("/web/Web")
                .withString("web_url", "https://www.vipapp.example/legal/Terms_and_Conditions.html")
                .navigation()
        }
        val gotoPrivacyPolicy: () -> Unit = {
            ARouter.getInstance().build("/web/Web")
                .withString("web_url", "https://www.vipapp.example/legal/Privacy_Policy.html")
                .navigation()
        }

    }

    val command = Command()

    inner class LiveDatas {
        // Created on first access. Each successful createOrder posts the server's order entity
        // here.
        val subOrderEntity: MutableLiveData<SubOrderEntity> by lazy {
            MutableLiveData<SubOrderEntity>()
        }
    }

    val liveDatas = LiveDatas()

    //先查询本地已经购买的
    //如果已经有产品了，就不能再挑选了
    //如果没有，则进行订单的创建
    private fun startPurchase(commoditie: SubCommoditie?) {

        // The loading flag is raised before the local purchase query, and every exit below clears
        // it again, either directly or through createOrder's callbacks.
        loadingState().value = true
        // Any returned subscription purchase blocks a new one, whatever its product. A null or
        // empty result lets the order proceed.
        val purchases: List<Purchase>? = GoogleBillingUtils.instance.querySubsPurchases()
        if (!purchases.isNullOrEmpty()) {
            toastMessage().value = R.string.recharge_already_vip_tip
            loadingState().value = false
            //如果已经有产品了，就不能再挑选了
            return
        }

        //服务器创建订单
        commoditie?.cid?.let {
            // Stored before the request because the order callback and makePurchase read
            // purchaseId, not the argument.
            purchaseId = it
            createOrder(commoditie)

        } ?: run {
            // A null commodity or cid creates no order and only dismisses loading.
            loadingState().value = false
        }

    }

    private fun createOrder(commoditie: SubCommoditie) {
        // On success the loading flag is cleared, the entity is published, and an OrderBean is
        // saved with the order's oid, the current time, type 0 and channel "0". The currency is
        // normalised by CurrencyFormatter.
        payModel.subCreateOrder(purchaseId, object : BaseObserver<SubOrderEntity>() {
            override fun onNext(t: SubOrderEntity) {
                loadingState().value = false
                liveDatas.subOrderEntity.value = t

                //保存到本地
                OrderBoxStore.insert(
                    OrderBean(
                        oid = t.oid,
                        creationTime = System.currentTimeMillis(),
                        type = 0,
                        productId = purchaseId,
                        price = commoditie.price,
                        currency = CurrencyFormatter.getCurrencyOrDefault(commoditie.currency),
                        channelType = 0.toString()
                    )
                )

            }

            // Base handling runs first, then loading is cleared, so a failed order leaves no
            // dialog and posts nothing to liveDatas.
            override fun onError(e: Throwable) {
                super.onError(e)
                loadingState().value = false
            }
        })
    }

    /**
     * Uses purchaseId from the most recent startPurchase, not a value tied to orderId. If no
     * purchase was started, the id is empty.
     */
    fun makePurchase(activity: FragmentActivity, orderId: String) {
        GoogleBillingUtils.instance.purchaseSub(activity, purchaseId, orderId, payChannel)
    }


    fun loadSubCommodities() {
        loadingState().value = true
        // Only the first country's payments are read. Each entry with payType 0 gets its own IO
        // coroutine that queries Google details and then assigns the week and month selections.
        payModel.getSubCommoditie(object : BaseObserver<SubPayMethod>() {
            override fun onNext(t: SubPayMethod) {
                val userCountryList: Int = t.countrys?.size ?: 0
                if (userCountryList > 0) {
                    t.countrys?.get(0)
                        ?.payments?.let { payList ->
                            if (payList.size > 0) {

                                //先找到对应谷歌支付的
                                payList.forEach { subPayMentModel ->
                                    if (subPayMentModel.payType == 0) {
                                        // The Google details query and the enrichment run on the
                                        // IO dispatcher, off the main thread.
                                        viewModelScope.launch(Dispatchers.IO) {
                                            subPayMentModel.commodities?.let { subCommodities ->
                                                val subsSkuList = ArrayList<String>()
                                                val skuDetailsMap =
                                                    ArrayMap<String, SubCommoditie>()
                                                // count includes commodities whose cid is null.
                                                // Those commodities are left out of both subsSkuList
                                                // and skuDetailsMap.
                                                val count = subCommodities.size
                                                for (i in 0 until count) {
                                                    subCommodities[i].apply {
                                                        cid?.apply {
                                                            subsSkuList.add(this)
                                                            skuDetailsMap[this] =
                                                                subCommodities[i]
                                                        }
                                                    }
                                                }

                                                //从谷歌端查询健返回的信息
                                                val query =
                                                    GoogleBillingUtils.instance.querySubsDetails(
                                                        subsSkuList
                                                    )
                                                query?.apply {
                                                    if (CollectionUtils.isNotEmpty(skuDetailsList)) {
                                                        skuDetailsList?.apply {
                                                            // Google prices are copied only when the number of
                                                            // returned details equals count. Entries are matched
                                                            // by sku through the map, so the order Google
                                                            // returns them in does not matter.
                                                            if (size == count) {
                                                                for (i in 0 until count) {
                                                                    val gSkuDetails =
                                                                        skuDetailsList!![i]
                                                                    // Worked example: priceAmountMicros 4990000 becomes
                                                                    // 499. Long division drops the remainder, so 4995000
                                                                    // also gives 499.
                                                                    skuDetailsMap[gSkuDetails.sku]?.let {
                                                                        // The value from priceAmountMicros is divided by 10000 before it
                                                                        // is stored as googlePrice.
                                                                        it.googlePrice =
                                                                            gSkuDetails.priceAmountMicros
                                                                                .div(10000)
                                                                    }
                                                                    // Stores Google's currency code next to the
                                                                    // converted price, on the same commodity found by
                                                                    // sku.
                                                                    skuDetailsMap[gSkuDetails.sku]?.let {
                                                                        it.googleCurrency =
                                                                            gSkuDetails.priceCurrencyCode
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // The first two commodities, in server order, become
                                                // week and month. This happens whether or not the
                                                // Google details were applied.
                                                selectedCommodities.weekCommodity =
                                                    subCommodities[0]
                                                selectedCommodities.monthCommodity =
                                                    subCommodities[1]
                                            }
                                        }
                                    }
                                }

                            }
                        }
                }
                // Runs as soon as the coroutines are launched, so loading clears before the Google
                // query and the selection assignments finish.
                loadingState().value = false
            }

            // A failed commodity load only clears loading after base handling. The selections keep
            // their previous values.
            override fun onError(e: Throwable) {
                super.onError(e)
                loadingState().value = false
            }
        })
    }


}
