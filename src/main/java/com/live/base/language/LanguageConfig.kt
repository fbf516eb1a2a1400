/*
 * Maps integer language types to Locale values and holds the display names, ISO language codes,
 * country code lists and message prefixes tied to each type. getLocale is the only method: it
 * ignores its context argument and falls back to the device default locale for type 0 or any
 * unknown type.
 */
package com.live.base.language

import android.content.Context
import java.util.Locale

object LanguageConfig {

    /**
     * Lists three display names in order; HINDI is declared but not included here.
     */
    val LANGUAGES = arrayOf(
        ENGLISH,
        ARABIC,
        INDONESIA
    )

    const val ENGLISH = "English"
    const val ARABIC = "اللغة العربية"
    const val INDONESIA = "Indonesia"
    const val HINDI = "हिन्दी"
    const val LANGUAGE_TYPE_CODE_IND = "ind"
    const val LANGUAGE_TYPE_CODE_IND_1 = "in"
    const val LANGUAGE_TYPE_CODE_IND_COUNTRY = "ID,IDN"
    const val LANGUAGE_TYPE_CODE_AR = "ar"
    const val LANGUAGE_TYPE_CODE_MYS = "ms"
    const val LANGUAGE_TYPE_CODE_AR_COUNTRY = "BH,CY,EG,IR,IQ,IL,JO,KW,LB,OM,QA,SA,SY,TR,AE,YE,DZ,KM,DJ,LY,MR,MA,PS,SO,SS,SD,TN"
    const val LANGUAGE_TYPE_CODE_EN = "en"
    const val LANGUAGE_TYPE_CODE_IN = "hi"

    const val LANGUAGE_TYPE_CODE_IN_COUNTRY = "BD,IN,PK,FJ,MU"
    const val LANGUAGE_TYPE_0 = 0
    const val LANGUAGE_TYPE_1 = 1
    const val LANGUAGE_TYPE_2 = 2
    const val LANGUAGE_TYPE_3 = 3

    private val LOCALE_ENGLISH = Locale.US
    private val LOCALE_IND = Locale("id", "ID", "")
    private val LOCALE_AR = Locale(LANGUAGE_TYPE_CODE_AR, "AR", "")
    private val LOCALE_INDIA = Locale(LANGUAGE_TYPE_CODE_IN, "IN", "")
    /**
     * The suffix of each prefix matches a language type from 0 to 3, and
     * ServiceUtils.getServerLocal returns these same strings by region number.
     */
    const val message_prefix_0 = "us-oa"
    const val message_prefix_1 = "id-id"
    const val message_prefix_2 = "ar-sa"
    const val message_prefix_3 = "in-da"
    fun getLocale(context: Context, languageType: Int): Locale {


        val localNew = Locale.getDefault()
        // Example: type 2 gives language "ar" with country "AR", and type 5 gives
        // Locale.getDefault().
        return when (languageType) {
            LANGUAGE_TYPE_1 -> LOCALE_IND
            LANGUAGE_TYPE_2 -> LOCALE_AR
            LANGUAGE_TYPE_3 -> LOCALE_INDIA
            else -> Locale.getDefault()
        }.also {
            "langeu:" + it.displayLanguage
        }
    }
}
