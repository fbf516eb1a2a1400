/*
 * Picks the API hosts, channel id and server locale string from a region number stored in shared
 * preferences under "serverCountry", and records under "select_language" that a choice was made. A
 * region is set either directly or by matching a device locale's language. Arabic selects region 2
 * and Indonesian or Malay codes select region 1, and in both cases the app language is also set
 * through MultiLanguage. Every base URL passes through hostOverride, so one system property can
 * redirect all hosts. isNeedSwitchService compares a requested language type with the stored
 * language type and region.
 */
package com.live.base.language

import android.content.Context
import android.os.Build
import com.live.library_utils.SharedPreferencesTools
import java.util.Locale

object ServiceUtils {

    const val TAG = "ServiceUtils"
    const val SERVICE_REGION_0 = 0
    const val SERVICE_REGION_1 = 1
    const val SERVICE_REGION_2 = 2
    const val SERVICE_REGION_3 = 3

    /**
     * The setting named in the README: with the system property andu.server (such as
     * http://127.0.0.1:8080/) every fixed host below is replaced by that server; without it they
     * stand.
     */
    fun hostOverride(url: String): String {
        // When the property is absent, the URL is returned unchanged.
        val server = System.getProperty("andu.server") ?: return url
        return server.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/')
    }

    fun getBaseUrl(): String {
        "选中的服务器   ${getServiceRegion()}"
        // Only region 1 gets the id host; regions 0, 2 and 3 and any other value all use the ar
        // host.
        return hostOverride(when (getServiceRegion()) {
            SERVICE_REGION_1 -> "https://id.live-api.example/api/"
            SERVICE_REGION_2 -> "https://ar.live-api.example/api/"
            else -> "https://ar.live-api.example/api/"
        })
    }

    fun getBaseUrlJava(): String {
        return hostOverride(when (getServiceRegion()) {
            SERVICE_REGION_1 -> "https://service.auth-api-one.example/api/"
            else -> "https://service.auth-api-two.example/api/"
        })
    }



    fun isSetService(): Boolean {
        // Reads the flag that setServiceRegion(Int) sets to true, despite the key's name.
        return SharedPreferencesTools.getBoolean("select_language")
    }

    /**
     * 是否已选择服务器
     */
    fun isChooseService(): Boolean {
        "--isSetLanguage->${isSetService()}"
        return isSetService()
    }

    /**
     * 设置服务器区域
     */

    fun setServiceRegion(serviceRegionType: Int) {
        // The region and channel are stored before the flag, so once the flag reads true a region
        // has been written.
        setServerConfig(serviceRegionType)
        SharedPreferencesTools.putBoolean(
            "select_language",
            true
        )
    }

    fun getChannel(serviceRegionType: Int): String {
        // The default "Chan201" covers any value outside 0 to 3, the same as region 1.
        var channelId = "Chan201"
        when (serviceRegionType) {
            SERVICE_REGION_0 -> channelId = "Chan203"
            SERVICE_REGION_1 -> channelId = "Chan201"
            SERVICE_REGION_2 -> channelId = "Chan202"
            SERVICE_REGION_3 -> channelId = "Chan204"
        }
        return channelId
    }

    /**
     * @param serviceRegionType 服务器区域
     */
    fun setServerConfig(serviceRegionType: Int) {
        // Unlike setServiceRegion(Int), this stores the region and channel without setting the
        // selection flag.
        SharedPreferencesTools.putInt("serverCountry", serviceRegionType)
        val channelId = getChannel(serviceRegionType)
        SharedPreferencesTools.putString("ymchannel", channelId)
    }

    /**
     * 设置服务器区域
     */

    fun isDefault(context: Context): Boolean {
        // On API 24 and above, each configured locale is tried in order and the first match wins.
        // Below that, only the single configuration locale is tried, and its result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.apply {
                val localesSize = this.size()
                for (i in 0 until localesSize) {
                    if (setServiceRegion(context.resources.configuration.locales.get(i))) {
                        return true
                    }
                }
            }
        } else {
            setServiceRegion(context.resources.configuration.locale)
        }
        // Falls back to the default locale and returns false if it matches neither group, leaving
        // the stored region as it was.
        return setServiceRegion(Locale.getDefault())
    }

    /**
     * @param local 本地语言
     */
    fun setServiceRegion(local: Locale): Boolean {
        val localCountry = local.language
        "language: $localCountry   country: ${local.country}    IND :${Locale("ind").language}   AR:${Locale("ar").language}"
        // Only the language code is compared and the country is ignored, so Arabic with any
        // country selects region 2.
        return when (localCountry) {
            Locale("ar").language -> {
                MultiLanguage.setLocale(LanguageConfig.LANGUAGE_TYPE_2)
                setServiceRegion(SERVICE_REGION_2)
                true
            }
            Locale("ind").language, Locale("in").language, Locale("ms").language -> {
                MultiLanguage.setLocale(LanguageConfig.LANGUAGE_TYPE_1)
                setServiceRegion(SERVICE_REGION_1)
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * 是否需要切换服务器
     */
    fun isNeedSwitchService(newLanguageType: Int): Boolean {
        val oldLanguageType = MultiLanguage.getLocaleType()
        val oldServiceRegion = getServiceRegion()

        // Returns false when the type is unchanged or the new type is 0, which means following the
        // system language.
        if (oldLanguageType != newLanguageType && newLanguageType != LanguageConfig.LANGUAGE_TYPE_0) {
            // 跟随系统语言时，服务器已与新语言对应则无需切换
            if (oldLanguageType == LanguageConfig.LANGUAGE_TYPE_0) {
                // Example: with type 0 active and region 1 stored, new type 1 returns false. New
                // type 3 maps to -1, so it always returns true.
                return oldServiceRegion != when (newLanguageType) {
                    LanguageConfig.LANGUAGE_TYPE_1 -> SERVICE_REGION_1
                    LanguageConfig.LANGUAGE_TYPE_2 -> SERVICE_REGION_2
                    else -> -1
                }
            }
            // Any change between two explicit language types needs a switch.
            return true
        }
        return false
    }

    /**
     * 获取服务器区域
     */
    fun getServiceRegion(): Int {
        return SharedPreferencesTools.getInt("serverCountry")
    }

    fun getServerLocal(): String {
        // Any unknown region value maps to "id-id".
        return when (SharedPreferencesTools.getInt("serverCountry")) {
            0 -> "us-oa"
            1 -> "id-id"
            2 -> "ar-sa"
            3 -> "in-da"
            else -> "id-id"
        }
    }

}
