/*
 * Wraps the Google Play Billing client as a shared helper that connects, looks up product details,
 * starts purchases, and acknowledges or consumes what was bought. The client, listener, reconnect
 * counter and both sku sets live in the companion object, so every instance shares them.
 * initBillingClient must run first, because most calls use the client with !!. After each
 * successful connection, owned in-app and subscription purchases are replayed through
 * notifyPurchase. New purchases arrive through purchaseUpdateListener, which classifies each sku
 * from the sets filled by the detail queries. Failed connections only post a delayed bus event.
 */
package com.live.module_pay.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.utils.BuriedPointUtils
import com.live.module_pay.R
import com.ralberen.expanding.CollectionUtils
import com.ralberen.expanding.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class GoogleBillingUtils {
    // Asks for a reconnect, waiting 5 seconds longer after each failed attempt.
    private fun scheduleReconnect() {
        // The counter goes back to 0 only after a successful setup, so after three failures in a
        // row the event is posted with a 3 * 5 * 1000 = 15000 ms delay.
        reconnectCount++
        LiveEventBus.get<Int>("GOOGLE_BILLING_RECONNECT")
            .postDelay(1, reconnectCount * 5 * 1000L)
    }

    /**
     * Lazy, so the one listener object is attached when initBillingClient builds the client; it
     * receives the outcome of every launchBillingFlow call.
     */
    private val purchaseUpdateListener: PurchasesUpdatedListener by lazy {
        object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    purchases.forEach {
                        listener?.onPurchaseReceived(it)
                        BuriedPointUtils.instance.reportGooglePlayTransform("1")
                        // Yields null for a sku never passed to queryInAppDetails or
                        // querySubsDetails in this process; notifyPurchase then matches no branch,
                        // and the purchase is not acknowledged here.
                        val sku = getSkuType(it.sku)
                        notifyPurchase(sku, it)
                        // Only PURCHASED in-app items are acknowledged on this path; subscriptions
                        // are left to other callers of acknowledgePurchase.
                        if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if ("inapp" == sku) {
                                acknowledgePurchase(it)
                            }
                        } else if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                            logMessage("付款中的订单 google orderId=${it.orderId}  \n  MyOrderId = ${it.accountIdentifiers?.obfuscatedAccountId}")
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    listener?.onCancelled()
                } else {
                    // Reached for every other response code, and also when the code is OK but the
                    // purchase list is null, in which case onError receives OK.
                    listener?.onError(billingResult.responseCode)
                }
            }
        }
    }

    /**
     * Event "3" is reported for every purchase and then "4" or "8" by type; a null or unknown sku
     * reports only "3" and never reaches onPurchase.
     */
    private fun notifyPurchase(sku: String?, purchase: Purchase) {
        BuriedPointUtils.instance.reportGooglePlayTransform("3")
        when (sku) {
            "inapp" -> {
                BuriedPointUtils.instance.reportGooglePlayTransform("4")
                listener?.onPurchase(purchase, sku)
            }
            "subs" -> {
                BuriedPointUtils.instance.reportGooglePlayTransform("8")
                // A subscription whose purchase.isAcknowledged is true is not handed to onPurchase.
                if (purchase.isAcknowledged) return
                listener?.onPurchase(purchase, sku)
            }
        }
    }

    private fun logMessage(msg: String) {
    }

    companion object {
        /**
         * Companion fields are static, so separate GoogleBillingUtils objects share one client and
         * one listener.
         */
        private var mBillingClient: BillingClient? = null
        var listener: PurchaseListener? = null
        private var reconnectCount = 0
        val instance: GoogleBillingUtils by lazy { GoogleBillingUtils() }
        /**
         * These sets only grow and are never cleared; a sku in both sets counts as inapp because
         * getSkuType checks this set first.
         */
        private var inAppSkus = mutableSetOf<String>()
        private var subsSkus = mutableSetOf<String>()
    }


    /**
     * Returns null when the client is not ready (a connection is started and will rerun this on
     * success), when the query fails, or when nothing is owned; otherwise it returns the list
     * after notifying each purchase.
     */
    private fun queryPurchases2(skuType: String): MutableList<Purchase>? {
        if (ensureConnected().not()) return null
        val purchasesResult = mBillingClient!!.queryPurchases(skuType)
        if (purchasesResult == null || purchasesResult.responseCode != BillingClient.BillingResponseCode.OK) return null
        val purchaseList = purchasesResult.purchasesList
        if (CollectionUtils.isNotEmpty(purchaseList)) {
            purchaseList?.forEach {
                BuriedPointUtils.instance.reportGooglePlayTransform("2")
                // The queried type is passed directly instead of using getSkuType, so purchases
                // restored after connecting are classified even while both sku sets are empty.
                notifyPurchase(skuType, it)
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if ("inapp" == skuType) {
                        acknowledgePurchase(it)
                    }
                } else {
                    // Covers PENDING and UNSPECIFIED states; these are neither acknowledged nor
                    // returned any differently.
                    logMessage("未支付的订单:googleOrderId = ${it.orderId}      myOrderId=${it.accountIdentifiers?.obfuscatedAccountId}  purchaseState = ${it.purchaseState} ")
                }
            }
            return purchaseList
        } else {
            logMessage("没有已经购买并未消耗的商品or 未确定的订阅")
        }
        return null
    }

    suspend fun queryInAppDetails(inapps: ArrayList<String>): SkuDetailsResult? {
        // Skus are recorded before the query so that later purchase updates for them are treated
        // as inapp.
        inAppSkus.addAll(inapps)
        val result = querySkuDetails(inapps, "inapp")

        return result
    }

    fun queryInAppPurchases() {
        queryPurchases2("inapp")
    }


    fun querySubsPurchases(): MutableList<Purchase>? {
        return queryPurchases2("subs")
    }

    suspend fun querySubsDetails(subsList: ArrayList<String>): SkuDetailsResult? {
        subsSkus.addAll(subsList)
        return querySkuDetails(subsList, "subs")
    }

    suspend fun querySkuDetails(
        skuList: ArrayList<String>,
        @BillingClient.SkuType skuType: String
    ): SkuDetailsResult? {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList)
            .setType(skuType)

        // Runs on the IO dispatcher and yields null when the client has never been built, which
        // launchBillingFlow treats as an initialisation failure.
        return withContext(Dispatchers.IO) {
            mBillingClient?.let {
                it.querySkuDetails(params.build())
            }
        }
    }


    /**
     * Fire-and-forget on GlobalScope: the result is only logged and is not retried. The client
     * must still be non-null when the coroutine runs.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
        GlobalScope.launch {
            val ackPurchaseResult = withContext(Dispatchers.IO) {
                mBillingClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams.build()
                )
            }
            logMessage(if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) "确认订单  成功  Google orderId=${purchase.orderId}   myOrderId = ${purchase.accountIdentifiers?.obfuscatedAccountId}" else "确认订单  失败  Google orderId=${purchase.orderId}   myOrderId = ${purchase.accountIdentifiers?.obfuscatedAccountId}")
        }
    }

    fun initBillingClient(activity: Context) {
        // Locks on the shared instance so concurrent calls build a single client; later calls
        // reuse it and only try to connect.
        synchronized(instance) {
            if (mBillingClient == null) {
                mBillingClient = BillingClient.newBuilder(activity)
                    .setListener(purchaseUpdateListener)
                    .enablePendingPurchases()
                    .build()
            }
            ensureConnected()
        }
    }

    /**
     * Returns readiness as it was before any connection attempt. A false result with an existing
     * client means startConnection was called and the outcome will arrive in the callbacks below.
     */
    fun ensureConnected(): Boolean {
        if (mBillingClient == null) {
            logMessage("初始化失败:mBillingClient==null")
            scheduleReconnect()
            return false
        }
        val isReady = mBillingClient!!.isReady
        if (!isReady) {
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        logMessage("连接成功:onBillingSetupFinished:code=${billingResult.responseCode}")
                        listener?.onConnected()
                        reconnectCount = 0
                        // Replays owned purchases after every successful setup, including
                        // reconnects, so listeners may see the same purchase more than once.
                        queryInAppPurchases()
                        querySubsPurchases()
                    } else {
                        scheduleReconnect()
                        logMessage("初始化失败:onBillingSetupFinished:code=${billingResult.responseCode}")
                    }
                }

                override fun onBillingServiceDisconnected() {
                    logMessage("连接失败，重新连接")
                    scheduleReconnect()
                }
            })
        }
        return isReady
    }


    fun launchBillingFlow(
        activity: Activity,
        schedules: SkuDetailsResult?,
        orderId: String,
        account: String
    ) {
        // Assigned on every branch that reaches the toast; the non-OK detail branch and most
        // launch results return before it.
        @StringRes val message: Int
        if (schedules == null) {
            scheduleReconnect()
            message = R.string.recharge_google_billing_init_failure
        } else if (schedules.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.onError(schedules.billingResult.responseCode)
            return
        } else {
            if (CollectionUtils.isNotEmpty(schedules.skuDetailsList)) {
                val billingResult = mBillingClient!!.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setObfuscatedProfileId(orderId)
                        .setObfuscatedAccountId(account)
                        .setSkuDetails(schedules.skuDetailsList!![0])
                        .build()
                )
                val responseCode = billingResult.responseCode
                // Any other code returns silently, because the purchase outcome is delivered later
                // through purchaseUpdateListener.
                if (responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) return
                logMessage("购买失败，因为该物品已被拥有")
                message = R.string.recharge_google_billing_pending
            } else {
                logMessage("商品id 不对  orderId=$orderId")
                message = R.string.recharge_google_billing_goods_not_find
            }
        }
        activity.showToast(message)

    }

    fun purchaseInApp(
        activity: FragmentActivity,
        skuId: String,
        orderId: String,
        account: String
    ) {
        // Readiness is checked synchronously; when not ready, no connection is started here, only
        // the delayed reconnect event is posted.
        if (!isBillingReady()) {
            scheduleReconnect()
            activity.showToast(R.string.recharge_google_billing_init_failure)
            return
        }
        // Tied to the activity's lifecycle, so the lookup and launch are dropped if the activity
        // is destroyed first; the detail query itself switches to IO.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val inApps = arrayListOf<String>().apply {
                add(skuId)
            }
            launchBillingFlow(activity, queryInAppDetails(inApps), orderId, account)
        }
    }

    fun purchaseSub(
        activity: FragmentActivity,
        skuId: String,
        orderId: String,
        account: String
    ) {
        if (!isBillingReady()) {
            scheduleReconnect()
            activity.showToast(R.string.recharge_google_billing_init_failure)
            return
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val inApps = arrayListOf<String>().apply {
                add(skuId)
            }
            // Registers the sku as a subscription, unlike purchaseInApp, which is the only
            // difference between the two.
            launchBillingFlow(activity, querySubsDetails(inApps), orderId, account)
        }
    }

    fun isBillingReady(): Boolean {
        return mBillingClient?.isReady ?: false
    }

    /**
     * Only PURCHASED items are consumed; PENDING ones are logged and any other state is ignored.
     * Requires a built client.
     */
    fun consumePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            mBillingClient!!.consumeAsync(consumeParams) { billingResult, outToken ->
                logMessage(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) "消耗商品  成功 Google orderId=${purchase.orderId}   myOrderId = ${purchase.accountIdentifiers?.obfuscatedAccountId} " else "消耗商品  失败 Google orderId=${purchase.orderId}   myOrderId = ${purchase.accountIdentifiers?.obfuscatedAccountId} ")
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            logMessage("付款中的订单 google orderId=${purchase.orderId}  \n  MyOrderId = ${purchase.accountIdentifiers?.obfuscatedAccountId}")
        }
    }

    /**
     * Ends and clears the client only when connected; a client that exists but is not ready is
     * kept and reused by initBillingClient.
     */
    fun disconnect() {
        if (isBillingReady()) {
            mBillingClient?.endConnection()
            mBillingClient = null
        }
    }

    /**
     * onPurchaseReceived fires for every successful update before the type check, onPurchase only
     * for known inapp items or unacknowledged subs, and onConnected after each successful setup.
     */
    interface PurchaseListener {

        fun onPurchase(purchase: Purchase, type: String?)
        fun onPurchaseReceived(purchase: Purchase)
        fun onConnected()
        fun onCancelled()
        fun onError(code: Int)
    }

    fun getSkuType(sku: String): String? {
        return if (inAppSkus.contains(sku)) {
            "inapp"
        } else if (subsSkus.contains(sku)) {
            "subs"
        } else {
            null
        }
    }
}
