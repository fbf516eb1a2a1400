/*
 * Wraps the single private preferences file named "config" behind object-level read and write
 * helpers. init must run first, because every other method uses the lateinit field and would
 * otherwise throw UninitializedPropertyAccessException. Repeated init calls keep the first
 * instance. Writes use apply, so memory updates at once and the disk write happens asynchronously.
 * Reads fall back to an empty string, 0 or false when a key is missing.
 */
package com.live.library_utils

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesTools {
    private lateinit var sharedPreferences: SharedPreferences
    fun init(context: Context) {
        if (!::sharedPreferences.isInitialized) {
            sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        }
    }
    @JvmStatic
    fun putString2(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }
    fun putInt2(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
    fun putBoolean2(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
    fun putLong2(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /**
     * The same writes under the names most callers use.
     */
    fun putString(key: String, value: String?) = putString2(key, value)
    fun putInt(key: String, value: Int) = putInt2(key, value)
    fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    @JvmStatic
    fun getString(key: String): String {
        val value = sharedPreferences.getString(key, "")
        // The elvis operator only turns the platform-typed result into a non-null String.
        return value ?: ""
    }

    /**
     * Same as getString.
     */
    fun get(key: String): String = getString(key)

    fun getInt(key: String): Int {
        val value = sharedPreferences.getInt(key, 0)
        return value
    }
    fun getIntOrDefault(key: String, defValue: Int): Int {
        val value = sharedPreferences.getInt(key, defValue)
        return value
    }

    fun getBoolean(key: String): Boolean {
        val value = sharedPreferences.getBoolean(key, false)
        return value
    }
    fun getLong(key: String): Long {
        val value = sharedPreferences.getLong(key, 0L)
        return value
    }
    // 拼接当前用户id，确保不同用户的数据隔离
    fun getUserKey(key: String): String {
        // For example, key "coins" with stored user id "42" gives "coins42". With no user id
        // stored, the key comes back unchanged.
        val str = key + getString("my_userid")
        return str
    }
    fun getStringOrDefault(key: String, defValue: String): String {
        return sharedPreferences.getString(key, defValue) ?: ""
    }
    fun clearUserData() {
        // These keys are overwritten with empty strings rather than removed, so they still exist
        // afterwards and getString returns "" for them.
        val editor = sharedPreferences.edit()
        editor.putString("apikey", "")
        editor.putString("token", "")
        editor.putString("my_userid", "")
        editor.putString("apikey", "")
        editor.putString("nick_name", "")
        editor.putString("RONGYUN_TOKEN", "")
        editor.apply()
    }
}
