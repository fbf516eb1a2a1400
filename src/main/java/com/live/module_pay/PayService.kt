/*
 * Connects Google Play Billing to the app's server for the pay module. initGoogleBilling must run
 * first: it starts the billing client, installs one listener that sends each purchase to a server
 * call chosen by product type, and restarts the client when a reconnect event is posted. On server
 * success, one-time purchases are consumed and announced on a pay-success event, and subscriptions
 * are acknowledged; failures are only reported through tracking. The other overrides query
 * purchases, disconnect, check whether a pay page is on the stack, and send stored orders for
 * state sync.
 */
package com.live.module_pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.config.LiveEventBusConfig
import com.live.base.model.BaseModel
import com.live.base.net.BaseObserver
import com.live.base.net.exception.OtherException
import com.live.base.net.exception.ServerException
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.BuriedPointUtils
import com.live.library_communication.api.CallViewController
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.model.PayCommodityModel
import com.live.module_pay.model.PayVipModel
import com.live.module_pay.ui.PayDiamondActivity
import com.live.module_pay.ui.PayVipPackage
import com.live.module_pay.utils.GoogleBillingUtils
import com.live.module_pay.utils.OrderBoxStore
import com.ralberen.expanding.CollectionUtils
import com.ralberen.expanding.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayService : CallViewController {

    /**
     * Order ids that have already opened the success page. The list lives in memory for this
     * service's lifetime and is never cleared, so a repeated callback for the same orderId is
     * skipped.
     */
    private val orderList by lazy { ArrayList<String>() }       // 已处理过的购买，防重复跳转

    val payCommodityModel by lazy { PayCommodityModel() }   // 内购商品请求

    /**
     * Created lazily on the first subscription upload or pending-order sync.
     */
    val payVipModel by lazy {
        PayVipModel()
    }   // 会员订阅请求

    /**
     * 初始化 Google Billing：启动连接、设置监听，并监听重连事件
     */
    override fun initGoogleBilling(context: FragmentActivity) {
        GoogleBillingUtils.instance.initBillingClient(context)
        // The listener is a shared static field on GoogleBillingUtils, so each call to this method
        // replaces the previous listener.
        GoogleBillingUtils.listener = (object : GoogleBillingUtils.PurchaseListener {

            /**
             * Google Play 购买回调：内购/订阅分别上报服务器
             */
            override fun onPurchase(purchase: Purchase, productType: String?) {
                // This tracking stage code is sent for every purchase callback before routing;
                // product types other than "inapp" and "subs", including null, are tracked but
                // never uploaded.
                BuriedPointUtils.instance.reportGooglePlayTransform("5")
                when (productType) {
                    "inapp" -> sendBuy2(purchase)
                    "subs" -> sendSub(purchase)
                }
            }

            /**
             * 购买结果回调：防重复+路由跳转到支付成功页
             */
            override fun onPurchaseReceived(purchase: Purchase) {
                // Only the first callback for a given purchase.orderId value opens the success page;
                // repeats are ignored.
                if (!orderList.contains(purchase.orderId)) {
                    orderList.add(purchase.orderId)
                    ARouter.getInstance().build("/pay/Recharge_success").navigation()
                }
            }

            /**
             * 连接 Google Billing 成功：异步查询货币单位，缓存并上报
             */
            override fun onConnected() {
                GlobalScope.launch(Dispatchers.IO) {
                    // Looks up one fixed product id only to learn the store currency; if the
                    // result, its list, or the first item's currency code is null or empty,
                    // nothing is saved or uploaded.
                    GoogleBillingUtils.instance.queryInAppDetails(arrayListOf("6011"))
                        ?.skuDetailsList?.takeIf { CollectionUtils.isNotEmpty(it) }?.get(0)
                        ?.priceCurrencyCode?.apply {
                            // The code is written to preferences before the upload call, so the
                            // local value is set whatever the upload does.
                            SharedPreferencesTools.putString(
                                "SP_USER_1_CURRENCY_CODE",
                                this
                            )
                            BaseModel().upCurrency(this)
                        }
                }
            }

            /**
             * 购买取消回调
             */
            override fun onCancelled() {
            }

            /**
             * 错误回调：Toast 提示
             */
            override fun onError(responseCode: Int) {
                // Shows the raw response code on whichever activity is currently on top of the
                // stack.
                showToast(
                    ActivityStackManager.getInstance().currentActivity(),
                    "Google Billing Error Code : $responseCode"
                )
            }
        })

        // The observer is bound to the given activity's lifecycle; each reconnect event reruns
        // client init with that same activity but does not reinstall the listener.
        LiveEventBus.get<Any>("GOOGLE_BILLING_RECONNECT").observe(context, Observer {
            GoogleBillingUtils.instance.initBillingClient(context)
        })
    }

    /**
     * 判断支付相关页面（钻石/Vip支付页）是否在页面栈中
     */
    override fun isPayPageShowing() = ActivityStackManager.getInstance()
        .containsActivity(PayDiamondActivity::class.java.simpleName) ||
            ActivityStackManager.getInstance()
                .containsActivity(PayVipPackage::class.java.simpleName)

    /**
     * 查询 Google Play 购买记录（内购+订阅）
     */
    override fun queryPurchases() {
        // Queries one-time purchases first, then subscriptions.
        GoogleBillingUtils.instance.queryInAppPurchases()
        GoogleBillingUtils.instance.querySubsPurchases()
    }

    /**
     * 断开 Google Billing 连接
     */
    override fun disconnectBilling() {
        GoogleBillingUtils.instance.disconnect()
    }

    /**
     * 内购购买数据同步到服务器
     */
    private fun sendBuy2(purchase: Purchase) {
        // Uses the same tracking stage code as subscriptions; the purchase JSON and signature are
        // sent to the server unchanged.
        BuriedPointUtils.instance.reportGooglePlayTransform("6")
        payCommodityModel.sendBuy(
            purchase.originalJson,
            purchase.signature,
            SendBuyCallback(purchase)
        )
    }

    /**
     * Keeps the purchase so the server result can finish it: success posts the server string on
     * PAY_SUCCESS, consumes the purchase and tracks; failure only tracks.
     */
    class SendBuyCallback(private val purchase: Purchase) : BaseObserver<String>() {

        /**
         * Server and other typed exceptions report their own code; any other throwable reports
         * -100 with its message and the purchase sku. The purchase is not consumed on this path.
         */
        override fun onError(e: Throwable) {
            BuriedPointUtils.instance.reportGooglePlayTransform("9")
            if (e is ServerException) {
                BuriedPointUtils.instance.reportRobotConversionError(
                    e.code.toString(),
                    e.message.toString(),
                    purchase.sku
                )
            } else if (e is OtherException) {
                BuriedPointUtils.instance.reportRobotConversionError(
                    e.code.toString(),
                    e.message.toString(),
                    purchase.sku
                )
            } else
                BuriedPointUtils.instance.reportRobotConversionError("-100", e.message.toString(), purchase.sku)
        }

        override fun onNext(t: String) {
            LiveEventBus.get<String>(LiveEventBusConfig.PAY_SUCCESS).post(t)
            // Consumption happens only after the server accepted the upload, so a failed upload
            // leaves the purchase unconsumed.
            GoogleBillingUtils.instance.consumePurchase(purchase)
            BuriedPointUtils.instance.reportGooglePlayTransform("7")
        }
    }

    /**
     * 订阅购买数据同步到服务器
     */
    private fun sendSub(purchase: Purchase) {
        BuriedPointUtils.instance.reportGooglePlayTransform("6")
        payVipModel.subToService(
            purchase.originalJson,
            purchase.signature,
            SendSubCallback(purchase)
        )
    }

    /**
     * Subscription counterpart of SendBuyCallback: error reporting is identical, but success
     * acknowledges instead of consuming and posts no pay-success event.
     */
    class SendSubCallback(private val purchase: Purchase) : BaseObserver<String>() {

        override fun onError(e: Throwable) {
            BuriedPointUtils.instance.reportGooglePlayTransform("9")
            if (e is ServerException) {
                BuriedPointUtils.instance.reportRobotConversionError(
                    e.code.toString(),
                    e.message.toString(),
                    purchase.sku
                )
            } else if (e is OtherException) {
                BuriedPointUtils.instance.reportRobotConversionError(
                    e.code.toString(),
                    e.message.toString(),
                    purchase.sku
                )
            } else
                BuriedPointUtils.instance.reportRobotConversionError("-100", e.message.toString(), purchase.sku)
        }

        override fun onNext(t: String) {
            // Acknowledged rather than consumed because the subscription stays owned; this is
            // reached only after server success.
            GoogleBillingUtils.instance.acknowledgePurchase(purchase)
            BuriedPointUtils.instance.reportGooglePlayTransform("7")
        }
    }

    /**
     * 将已保存的订单提交服务器同步状态
     */
    override fun syncPendingOrders() {
        // Null or empty stored orders end the sync early, so orderState only ever receives a
        // non-empty list.
        val orders = OrderBoxStore.orders ?: return
        if (orders.isEmpty()) return
        payVipModel.orderState(orders)
    }
}
