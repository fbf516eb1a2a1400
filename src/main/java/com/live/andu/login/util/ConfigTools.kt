/*
 * Fetches the app configuration through SplashModel and turns it into SDK setup. ConfigObserver
 * takes the response: on success it saves the config values to SharedPreferences and initializes
 * Facebook, Adjust and AppsFlyer with them; on error it reuses keys saved by an earlier success if
 * a Facebook key was stored, otherwise it schedules a retry. The caller's BooleanCallback fires
 * only from FacebookInitCallback, once Facebook reports it is initialized, and receives the
 * networkValid flag passed to fetchConfig.
 */
package com.live.andu.login.util

import android.annotation.SuppressLint
import android.util.Log
import com.facebook.FacebookSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.andu.login.model.SplashModel
import com.live.base.base.BaseApp
import com.live.base.bean.Config
import com.live.base.net.BaseObserver
import com.live.base.utils.AppInitializer
import com.live.library_utils.SharedPreferencesTools

object ConfigTools {
    private val TAG: String = "ConfigUtils"

    /**
     * Shared by every request and only ever incremented here, so each failed request without a
     * cache waits longer than the one before.
     */
    private var retryCount = 0
    /**
     * The retry is only posted on this bus key; this object never calls fetchConfig again itself.
     */
    private val RETRY_EVENT_KEY = "RE_REQUEST_CONFIG"
    private val mModel: SplashModel by lazy {
        SplashModel()
    }


    fun fetchConfig(networkValid: Boolean, callback: BooleanCallback){
        mModel.getAppConfig(ConfigObserver(networkValid, callback))
    }

    /**
     * 3. 初始化 Facebook、AdJust、AppsFlyer
     */
    private fun initSdks(
        networkValid: Boolean,
        facebookKey: String?,
        adJustKey: String?,
        appsFlyerKey: String?,
        callback: BooleanCallback
    ) {
        // 3.1 FacebookSdk.setApplicationId(facebookKey)
        if (facebookKey != null) {
            // Runs before sdkInitialize so that initialization uses the server-provided id; a null
            // key leaves the SDK's current id unchanged.
            FacebookSdk.setApplicationId(facebookKey)
        }
        // 3.1 FacebookSdk.sdkInitialize
        FacebookSdk.sdkInitialize(BaseApp.INSTANCE, FacebookInitCallback(callback, networkValid))

        // AdJust
        if (adJustKey != null) {
            AppInitializer.initAdjust(BaseApp.INSTANCE, adJustKey)
        }
        // AppsFlyer
        if (appsFlyerKey != null) {
            AppInitializer.initAppsFlyer(BaseApp.INSTANCE, appsFlyerKey)
        }
    }

    /**
     * 接口请求异常时，延迟 5s × 重试次数 后重试
     */
    @SuppressLint("LogNotTimber")
    private fun scheduleRetry() {
        Log.i(TAG, "${TAG} 重新请求")
        // Incremented before computing the delay, so the waits are 5 s on the first retry, 10 s on
        // the second and 15 s on the third.
        retryCount++
        LiveEventBus.get<Int>(RETRY_EVENT_KEY).postDelay(1, 5 * 1000L * retryCount)
    }

    class  ConfigObserver(networkValid: Boolean, callback: BooleanCallback) : BaseObserver<Config>() {
        private val networkValid = networkValid
        private val callback = callback

        override fun onNext(body: Config) {
            // 2. 保存到 SharedPreferences
            SharedPreferencesTools.putString2("AGORA_APPID", body.config?.agoraAppId ?: "")
            SharedPreferencesTools.putString2("SP_WHATSAPP", body.config?.whatsapp)
            SharedPreferencesTools.putString2("SP_APPSFLYER_KEY", body.config?.AppsFlyerKey ?: "")
            SharedPreferencesTools.putString2("sp_adjust_key", body.config?.adJustConfig ?: "")
            // A missing Facebook id is saved as an empty string, which onError treats as having no
            // usable cache.
            SharedPreferencesTools.putString2("SP_FACEBOOK_KEY", body.config?.facebook_app_id ?: "")
            SharedPreferencesTools.putString2("SP_RONG_CLOUD_KEY", body.config?.rongLibFig ?: "")
            SharedPreferencesTools.putString2("SP_UPDETE_SCALE_KEY", body.config?.scale ?: "")


            // 3. 初始化 Facebook、AdJust、AppsFlyer
            initSdks(
                networkValid,
                body.config?.facebook_app_id,
                body.config?.adJustConfig,
                body.config?.AppsFlyerKey,
                callback
            )
        }

        @SuppressLint("LogNotTimber")
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            val cacheAppsFlyerKey = SharedPreferencesTools.getStringOrDefault("SP_APPSFLYER_KEY", "")
            val cacheFacebookKey = SharedPreferencesTools.getStringOrDefault("SP_FACEBOOK_KEY", "")
            val cacheAdJustKey = SharedPreferencesTools.getStringOrDefault("sp_adjust_key", "")
            // Only the cached Facebook key decides whether the cache is usable; the Adjust and
            // AppsFlyer keys are passed on as read.
            if (cacheFacebookKey.isNotEmpty()) {
                Log.i(TAG, "$TAG 有缓存  直接初始化")
                initSdks(networkValid, cacheFacebookKey, cacheAdJustKey, cacheAppsFlyerKey, callback)
            } else {
                scheduleRetry()
            }
        }
    }

    /**
     * Facebook 初始化完成后的回调
     */
    private class FacebookInitCallback(private val callback: BooleanCallback, private val networkValid: Boolean) :
        FacebookSdk.InitializeCallback {
        /**
         * Reports the caller's networkValid flag, not whether the config request succeeded, so
         * fresh and cached setups report the same way.
         */
        override fun onInitialized() {
            callback.onResult(networkValid)
        }
    }

}
