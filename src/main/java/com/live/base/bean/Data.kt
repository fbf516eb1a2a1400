/*
 * Holds eight string settings, each defaulting to an empty string rather than null.
 */
package com.live.base.bean

class Data(
    var email: String = "",
    var whatsapp: String = "",
    var agoraAppId: String = "",
    var facebook_app_id: String = "",
    var rongLibFig: String = "",
    var AppsFlyerKey: String = "",
    var scale: String = "",
    var adJustConfig: String = ""
)
