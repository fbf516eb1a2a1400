/*
 * Two independent login-screen helpers: one makes the status bar transparent with dark icons and
 * content drawn beneath it, the other saves a login ApiKeyResult into SharedPreferences.
 */
package com.live.andu.login.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.live.andu.login.bean.ApiKeyResult
import com.live.library_utils.SharedPreferencesTools

object LoginUtils {
    // 设置沉浸式状态栏
    fun setTransparentStatusBar(activity: Activity) {

        val window: Window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN draws content under the status bar; LIGHT_STATUS_BAR darkens its
            // icons and needs API 23, matching the M check.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Cleared again because statusBarColor only takes effect when translucent status is
            // off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun saveApiKeyResult(apiKeyResult: ApiKeyResult) {
        SharedPreferencesTools.putString2("token", apiKeyResult.RTMToken)
        SharedPreferencesTools.putString2("my_userid", apiKeyResult.uid.toString())
        SharedPreferencesTools.putString2("apikey", apiKeyResult.appkey.toString())
        SharedPreferencesTools.putString2("nick_name", apiKeyResult.nickname.toString())
        // If RCToken or its token is null, toString() stores the text "null".
        SharedPreferencesTools.putString2("RONGYUN_TOKEN", apiKeyResult.RCToken?.token.toString())
    }
}
