/*
 * Wraps a nullable ConfigBean whose two settings are kept as strings.
 */
package com.live.andu.login.bean

class ConfigResult {


     var config:ConfigBean? = null
    class ConfigBean{
        var subscription:String? = null
        var oauthLoginEnabled:String? = null
    }
}
