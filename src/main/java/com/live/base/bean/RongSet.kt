/*
 * Holds three string settings, naviServer, fileServer and rongCloudAppId, each empty by default.
 */
package com.live.base.bean

class RongSet(
    var naviServer: String = "",
    var fileServer: String = "",
    var rongCloudAppId: String = ""
) {
    /**
     * Prints each field with its value in single quotes.
     */
    override fun toString(): String {
        return "RongLibFig(naviServer='$naviServer', fileServer='$fileServer', rongCloudAppId='$rongCloudAppId')"
    }
}
