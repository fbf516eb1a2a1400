package com.live.base.language

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.live.library_utils.SharedPreferencesTools
import java.util.Locale

/**
 * Keeps the language the user chose (a LanguageConfig.LANGUAGE_TYPE_* value, stored under the
 * "language" preference that SystemConfig.getLanguage also reads) and applies its locale to
 * contexts and to the application's resources.
 */
object MultiLanguage {

    /**
     * Stored type meaning "nothing chosen yet": contexts keep the system locale.
     */
    private const val TYPE_NOT_SET = -1
    private const val KEY_LANGUAGE = "language"

    private var listener: LanguageLocalListener? = null

    /**
     * The listener decides which Locale a language type stands for.
     */
    fun init(listener: LanguageLocalListener) {
        this.listener = listener
    }

    /**
     * The chosen language type, or -1 when none was chosen.
     */
    val localeType: Int
        @JvmName("localeType") get() = SharedPreferencesTools.getIntOrDefault(KEY_LANGUAGE, TYPE_NOT_SET)

    fun getLocaleType(): Int = localeType

    /**
     * Stores the chosen language type. It takes effect for contexts wrapped from now on, and for
     * the application after setApplicationLanguage.
     */
    fun setLocale(languageType: Int) {
        SharedPreferencesTools.putInt2(KEY_LANGUAGE, languageType)
    }

    /**
     * True when languageType differs from the stored choice.
     */
    fun isNeedSwitchLanguage(languageType: Int): Boolean = languageType != localeType

    /**
     * Maps a display name from LanguageConfig.LANGUAGES to its language type. Unknown names give
     * type 0.
     */
    fun getLanguageType(language: String): Int {
        return when (language) {
            LanguageConfig.INDONESIA -> LanguageConfig.LANGUAGE_TYPE_1
            LanguageConfig.ARABIC -> LanguageConfig.LANGUAGE_TYPE_2
            LanguageConfig.HINDI -> LanguageConfig.LANGUAGE_TYPE_3
            else -> LanguageConfig.LANGUAGE_TYPE_0
        }
    }

    /**
     * Returns a context whose resources use the chosen locale (the context itself when no
     * language was chosen). Used from attachBaseContext, before the application has run onCreate,
     * so it opens the preferences itself.
     */
    fun setLocal(context: Context): Context {
        SharedPreferencesTools.init(context.applicationContext ?: context)
        if (localeType == TYPE_NOT_SET) {
            return context
        }
        val locale = getSetLanguageLocale(context)
        val configuration = Configuration(context.resources.configuration)
        setConfigurationLocale(configuration, locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Applies the chosen locale to the application's own resources.
     */
    @Suppress("DEPRECATION")
    fun setApplicationLanguage(context: Context) {
        val appContext = context.applicationContext ?: context
        SharedPreferencesTools.init(appContext)
        if (localeType == TYPE_NOT_SET) {
            return
        }
        val resources = appContext.resources
        val configuration = Configuration(resources.configuration)
        setConfigurationLocale(configuration, getSetLanguageLocale(appContext))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * A system configuration change (such as a system locale switch) resets the application's
     * resources, so the chosen language is applied again.
     */
    fun onConfigurationChanged(context: Context) {
        setApplicationLanguage(context)
    }

    private fun getSetLanguageLocale(context: Context): Locale {
        return listener?.getSetLanguageLocale(context)
            ?: LanguageConfig.getLocale(context, localeType)
    }

    @Suppress("DEPRECATION")
    private fun setConfigurationLocale(configuration: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.locale = locale
        }
        configuration.setLayoutDirection(locale)
    }
}
