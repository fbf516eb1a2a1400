/*
 * Top-level payment setup: a country list plus a separate offlineChannels list, both nullable.
 */
package com.live.module_pay.bean

class PayMethod {
    var countrys: List<Countrys>? = null
    var offlineChannels: List<Countrys>? = null

    override fun toString(): String {
        return "PayMethod(countrys=$countrys, offlineChannels=$offlineChannels)"
    }

}
