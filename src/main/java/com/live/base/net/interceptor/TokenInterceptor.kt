/*
 * Adds client identification headers to every request passing through OkHttp, using stored
 * preferences, system config and the device ID. A private helper turns form-encoded text into
 * JSON.
 */
package com.live.base.net.interceptor

import com.live.base.base.BaseApp
import com.live.base.config.SystemConfig
import com.live.base.utils.MobileUtils
import com.live.library_utils.SharedPreferencesTools
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("appkey", SharedPreferencesTools.getStringOrDefault("apikey", ""))
        val userAgent = SystemConfig.getApplicationInfo()
        builder.addHeader("user-Agent", userAgent)
        val language = SystemConfig.getLanguage()
        builder.addHeader("user-Language", language)
        // The first call reads or creates the ID file and later calls return the cached value; an
        // empty string is sent if it yields null.
        builder.addHeader("device-id-ds", MobileUtils.getDeviceId(BaseApp.INSTANCE) ?: "")
        builder.addHeader("system", "-1")

        return chain.proceed(builder.build())
    }

    // 将 a=1&b=2 形式的表单参数转换为 JSON 字符串
    private fun mapToJsonString(string: String): String {
        val split = string.split("&")
        val jsonObject = JSONObject()

        for (j in split.indices) {
            val split1 = split[j].split("=")
            // Pairs without exactly one '=' are skipped, so "a=1&b&c=x=y" gives {"a":"1"}.
            if (split1.size == 2) {
                // Only the exact text true or false becomes a JSON boolean; other values, numbers
                // included, stay strings.
                if (split1[1].equals("true") || split1[1].equals("false")) {
                    jsonObject.put(split1[0], split1[1].toBoolean())
                } else {
                    jsonObject.put(split1[0], split1[1])
                }
            }
        }

        val result = jsonObject.toString()
        return result
    }
}
