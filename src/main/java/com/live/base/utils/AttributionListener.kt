/*
 * Receives AppsFlyer attribution callbacks and republishes only successful conversion data,
 * converted with jsonOrDefault to a String, on the APPS_FLYER_MAP event-bus channel, so
 * subscribers must observe that key as String; failures and app-open attribution lead to no
 * action.
 */
package com.live.base.utils

import com.appsflyer.AppsFlyerConversionListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralberen.expanding.jsonOrDefault

/**
 * <pre>
 *     desc  : AppsFlyerConversionListener
 * </pre>
 */

class AttributionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        LiveEventBus.get("APPS_FLYER_MAP", String::class.java).post(conversionData.jsonOrDefault())
    }

    override fun onConversionDataFail(errorMessage: String) {
    }

    override fun onAppOpenAttribution(conversionData: Map<String, String>) {
        conversionData.forEach {
        }
    }

    override fun onAttributionFailure(errorMessage: String) {
    }
}
