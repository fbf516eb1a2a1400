/*
 * Groups the one-call startup setup for the app's SDKs and shared helpers.
 * FeatureFlags.isEnabled() switches several of them between debug and production behaviour. Adjust
 * setup parses a JSON config and posts attribution changes to the LiveEventBus key
 * adjust_map_data. It also registers a lifecycle tracker that reports pause and resume to Adjust.
 * initFacebook reads its app id through SharedPreferencesTools, so initLibraryUtils has to run
 * before it.
 */
package com.live.base.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.stetho.Stetho
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.FeatureFlags
import com.live.base.bean.AdJustConfig
import com.live.base.language.LanguageConfig
import com.live.base.language.LanguageLocalListener
import com.live.base.language.MultiLanguage
import com.live.library_utils.GsonTools
import com.live.library_utils.SharedPreferencesTools
import com.ralberen.expanding.payloadString
import java.util.Locale

object AppInitializer {

    fun initRouter(app: Application) {
        // Debug options are turned on only when FeatureFlags is enabled, and they are set before
        // ARouter.init so that init runs with them.
        if (FeatureFlags.isEnabled()) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式
            ARouter.printStackTrace()
        }
        ARouter.init(app)
    }

    fun initAdjust(application: Application?, json: String?) {
        // A null or empty config skips Adjust entirely, including the lifecycle tracker, and so
        // does JSON that fails to parse or has no appToken.
        if (json == null || json.isEmpty()) return
        val adJustConfig = GsonTools.fromJson2(json, AdJustConfig::class.java)
        val appToken = adJustConfig?.appToken ?: return

        // FeatureFlags picks the sandbox environment, otherwise production is used; the log level
        // is VERBOSE in both cases.
        val environment = if (FeatureFlags.isEnabled()) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val config = AdjustConfig(application, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setOnAttributionChangedListener(AttributionListener)
        Adjust.onCreate(config)

        // The tracker is registered only when application is non-null and a token was found.
        application?.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun initAppsFlyer(context: Context, key: String) {
        AppsFlyerLib.getInstance().init(key, com.live.base.utils.AttributionListener(), context.applicationContext)
        AppsFlyerLib.getInstance().startTracking(context)
    }

    /**
     * Non-null attribution updates are converted by payloadString and posted as a String for any
     * observer of adjust_map_data.
     */
    private val AttributionListener = OnAttributionChangedListener { attribution ->
        if (null != attribution) {
            payloadString(attribution)
            LiveEventBus.get("adjust_map_data", String::class.java)
                .post(payloadString(attribution))
        }
    }

    fun initFacebook(context: Context) {
        // The app id comes from the saved SP_FACEBOOK_KEY preference; when it is missing or empty
        // the SDK is not initialized.
        val facebookId = SharedPreferencesTools.getStringOrDefault("SP_FACEBOOK_KEY", "")
        if (!TextUtils.isEmpty(facebookId)) {
            // 使用保存的key初始化Facebook SDK
            FacebookSdk.setApplicationId(facebookId)
            FacebookSdk.sdkInitialize(context, FacebookInitCallback)
        }
    }

    private val FacebookInitCallback = object : FacebookSdk.InitializeCallback {
        override fun onInitialized() {
        }
    }

    fun initStetho(app: Application) {
        Stetho.initializeWithDefaults(app)
    }

    fun initLanguage(context: Context) {
        //初始化多语言
        MultiLanguage.init(LocaleSetter)
        // A localeType of -1 leaves the application language as it is; any other value is applied
        // through LocaleSetter.
        if (MultiLanguage.localeType != -1) {
            MultiLanguage.setApplicationLanguage(context.applicationContext)
        }
    }

    fun initLiveEventBus(context: Context) {
        LiveEventBus.config().autoClear(true).enableLogger(FeatureFlags.isEnabled())
    }

    fun initModules(context: Context) {
        // BoxStoreHelper's store is lateinit, so this must run before any of its lookups or saves.
        BoxDataManager.init(context)
        BoxStoreHelper.initBoxStore(context)
        ReportBoxManager.init(context)
    }

    fun initLibraryUtils(context: Context) {
        SharedPreferencesTools.init(context)
    }

    fun initFlurry(context: Context) {
        val builder = FlurryAgent.Builder()
        builder.withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withPerformanceMetrics(FlurryPerformance.ALL)
        if (com.live.library_utils.FeatureFlags.isEnabled()) {
            //  开启debug调试
            builder.withLogLevel(2).withLogEnabled(true)
        }
        builder.build(context, "YOUR_FLURRY_API_KEY")
    }


    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * localeType is read on each call, so later changes to it are picked up.
     */
    private object LocaleSetter : LanguageLocalListener {
        override fun getSetLanguageLocale(context: Context): Locale {
            return LanguageConfig.getLocale(context, MultiLanguage.localeType)
        }
    }
}
