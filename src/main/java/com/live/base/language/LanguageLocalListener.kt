package com.live.base.language

import android.content.Context
import java.util.Locale

/**
 * Supplies the locale that MultiLanguage applies to a context.
 */
interface LanguageLocalListener {
    fun getSetLanguageLocale(context: Context): Locale
}
