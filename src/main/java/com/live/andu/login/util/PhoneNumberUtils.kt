/*
 * Checks whether a country code plus local number form a valid mobile number, using libphonenumber
 * behind a lazily created singleton. The parts are joined, given a leading "+" if none is present,
 * and parsed with no default region; only MOBILE or FIXED_LINE_OR_MOBILE numbers that the library
 * also validates pass, and any parse exception yields false.
 */
package com.live.andu.login.util

import android.util.Log
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidator private constructor() {
    private lateinit var util: PhoneNumberUtil

    fun isMobileNumber(countryCode: String, phoneNumber: String): Boolean {
        if (!this::util.isInitialized) {
            util = PhoneNumberUtil.getInstance()
        }
        Log.d("PhoneNumberUtils", "countryCode=$countryCode     phoneNumber=$phoneNumber")
        val fullPhoneNumber = countryCode + phoneNumber
        // A "+" anywhere skips the prefix; "1" and "5551234" become "+15551234".
        val fullPhoneNumber2 = if (!fullPhoneNumber.contains("+")) {
            "+$fullPhoneNumber"
        } else {
            fullPhoneNumber
        }
        Log.d("PhoneNumberUtils", "fullPhoneNumber=$fullPhoneNumber2   ")

        return try {
            // With a null region the text must start with "+", otherwise parse throws and the
            // catch returns false.
            val phoneNumber = util.parse(fullPhoneNumber2, null)
            val phoneNumberType = util.getNumberType(phoneNumber)
            if (phoneNumberType == PhoneNumberUtil.PhoneNumberType.MOBILE ||
                phoneNumberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
            ) {
                Log.d("PhoneNumberUtils", "   类型是$phoneNumberType")
                util.isValidNumber(phoneNumber)
            } else {
                Log.d("PhoneNumberUtils", "不是手机号类型   类型是$phoneNumberType")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        // 使用 InstanceHolder 确保单例的线程安全性和延迟加载
        private object InstanceHolder {
            private val instance = PhoneNumberValidator()
            fun getInstance(): PhoneNumberValidator = instance
        }

        fun getInstance(): PhoneNumberValidator {
            return InstanceHolder.getInstance()
        }
    }
}
