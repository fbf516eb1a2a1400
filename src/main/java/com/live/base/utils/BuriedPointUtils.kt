/*
 * Sends two analytics events to Flurry and skips both when the feature flag is enabled. Both
 * events reuse one shared parameter map.
 */
package com.live.base.utils

import androidx.collection.ArrayMap
import com.flurry.android.FlurryAgent
import com.live.base.FeatureFlags

object BuriedPointUtils {

    @JvmField
    val instance = this

    /**
     * Cleared at the start of each report so keys from an earlier event are not sent again.
     */
    val map by lazy {
        ArrayMap<String,String>()
    }

    /**
     * Read once on first use, so later flag changes are not seen.
     */
    val isDebug by lazy {
        FeatureFlags.isEnabled()
    }

    /**
     * 上传google_play转账结果
     */
    fun reportGooglePlayTransform(type: String){
        if(isDebug) return
        map.clear()
        map["type"] = type
        FlurryAgent.logEvent("google_play_transform", map)
    }

    /**
     * 机器人转账服务商返回失败
     */
    fun reportRobotConversionError(errorCode: String, errorMessage: String, goodsID: String){
        if(isDebug) return
        map.clear()
        map["errorCode"] = errorCode
        map["errorMessage"] = errorMessage
        map["goodsID"] = goodsID
        FlurryAgent.logEvent("robot_conversion_up_error", map)
    }
}
