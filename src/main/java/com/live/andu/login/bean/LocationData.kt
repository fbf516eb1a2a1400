/*
 * Reply type for SplashModel.getLocation. Every constructor field is optional and defaults to
 * null.
 */
package com.live.andu.login.bean

class LocationData(// 国家
        var country: String? = null,
        var province: String? = null,
        var city: String? = null,
        var regionCode: String ? = null
) {

    companion object {
        const val LOCATION_IN = "in"
        const val LOCATION_ID = "id"
        const val LOCATION_AR = "ar"
    }
}
