/*
 * Reports a finished order as a purchase to Facebook, AppsFlyer and Adjust. trackOrder turns the
 * cent price into major units once, and each tracker then scales it by its own per-currency rate
 * before sending. The rates come from JSON in SharedPreferences. The lazy fields read that JSON on
 * first use only, so later preference changes are not seen in the same process. Each tracker
 * returns silently when its key or config is missing.
 */
package com.live.module_pay.utils

import android.os.Bundle
import android.util.ArrayMap
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.live.base.base.BaseApp
import com.live.base.bean.AdJustConfig
import com.live.base.bean.ThreeScale
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.bean.OrderBean
import java.math.BigDecimal
import java.util.Currency
import java.util.HashMap

object AppsFlyerUtils {
    private val scale: ThreeScale? by lazy {
        val json = SharedPreferencesTools.getString("SP_UPDETE_SCALE_KEY")
        // Backslashes are stripped from the stored JSON before it is parsed into ThreeScale.
        val jsonN = json.replace("\\","")
        GsonTools.fromJson2(jsonN, ThreeScale::class.java)
    }

    private val adJustConfig: AdJustConfig? by lazy {
        val json = SharedPreferencesTools.getString("sp_adjust_key")
        val jsonN = json
        GsonTools.fromJson2(jsonN, AdJustConfig::class.java)
    }
    /**
     * The currency-to-rate map also holds the default rate under "afDefault", which falls back to
     * 1 when the config is absent.
     */
    private val afList by lazy {
        val arrayMap = ArrayMap<String, Float>()
        scale?.afList?.forEach {
            arrayMap[it.currency] = it.value
        }
        arrayMap["afDefault"] = scale?.afdefault ?: 1f
        arrayMap
    }
    private val fbList by lazy {
        val arrayMap = ArrayMap<String, Float>()
        scale?.fbList?.forEach {
            arrayMap[it.currency] = it.value
        }
        arrayMap["fbDefault"] = scale?.fbdefault ?: 1f
        arrayMap
    }

    private fun trackAdjust( orderInfo: OrderBean, price: Double) {
        if (adJustConfig == null) return
        // Lookup order: the order's currency, then the default entry, then 1. Example: price 12.34
        // with rate 0.5 gives 6.17.
        val rate = afList[orderInfo.currency ?: ""] ?: afList["afDefault"] ?: 1f //获得rate
        // BigDecimal(rate.toString()) uses the float's short decimal form, so 0.1f multiplies as
        // 0.1, not its binary expansion. Mode 4 is ROUND_HALF_UP.
        val result = BigDecimal(price).multiply(BigDecimal(rate.toString())).setScale(2,4).toDouble()
        adJustConfig?.eventToken?.let { eventToken ->
            val event = AdjustEvent(eventToken)
            event.setRevenue(result,orderInfo.currency)
            event.setOrderId(orderInfo.oid.toString())
            Adjust.trackEvent(event)
        }
    }
    private fun trackAppsFlyer( orderInfo: OrderBean, price: Double) {
        if (SharedPreferencesTools.getString("SP_APPSFLYER_KEY").isEmpty()) return
        val rate = afList[orderInfo.currency ?: ""] ?: afList["afDefault"] ?: 1f //获得rate
        val result = BigDecimal(price).multiply(BigDecimal(rate.toString())).setScale(2,4).toDouble()
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["af_revenue"] = result
        // Unlike the Facebook event, the content type here comes from orderInfo.type, not
        // channelType.
        eventValues["af_content_type"] = orderInfo.type
        eventValues["af_content_id"] = orderInfo.productId ?: ""
        eventValues["af_currency"] = orderInfo.currency ?: ""
        AppsFlyerLib.getInstance().trackEvent(
            BaseApp.INSTANCE, "af_purchase", eventValues
        )
    }

    /**
     * 使用fb提供的
     */
    private fun trackFacebook(orderInfo: OrderBean, price: Double) {
        if (SharedPreferencesTools.getString("SP_FACEBOOK_KEY").isEmpty()) {
            return
        }
        // Facebook uses its own rate table, fbList, so its revenue can differ from the AppsFlyer
        // and Adjust values for the same order.
        val rate = fbList[orderInfo.currency ?: ""] ?: fbList["fbDefault"] ?: 1f //获得rate
        val result = BigDecimal(price).multiply(BigDecimal(rate.toString())).setScale(2,4).toDouble()
        // Currency.getInstance throws for a null or unknown ISO 4217 code, so the order currency
        // must be valid here.
        val currency: Currency = Currency.getInstance(orderInfo.currency)
        val logger: AppEventsLogger = AppEventsLogger.newLogger(BaseApp.INSTANCE)
        val param = Bundle()
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderInfo.productId)
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, orderInfo.channelType)
        param.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1)
        param.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        logger.logPurchase(BigDecimal.valueOf(result), currency, param)
    }

    fun trackOrder(orderInfo: OrderBean) {
        /**
         * 首先根据订单获得价格
         */
        val name = orderInfo.currency ?: ""
        val price = CurrencyFormatter.formatAmountFor(name,orderInfo.price).toDouble()
        // Facebook runs first. If its call throws, AppsFlyer and Adjust are never reached.
        trackFacebook(orderInfo, price)
        trackAppsFlyer(orderInfo, price)
        trackAdjust(orderInfo, price)
    }

}
