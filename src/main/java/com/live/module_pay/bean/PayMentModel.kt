/*
 * Describes one payment method offered in a country and the list of Commoditie items bought
 * through it.
 */
package com.live.module_pay.bean

class PayMentModel{
    var paymentName: String? = null
    var payIconPath: String? = null
    var payType: Int = 0
    var channelType: Int = 0
    var outside: Int = -1
    var commodities: List<Commoditie>? = null
    /**
     * Prints every field except outside, and a null commodities list prints as null.
     */
    override fun toString(): String {
        return "PayMentModel{" +
                "paymentName='" + paymentName + '\''.toString() +
                ", payIconPath='" + payIconPath + '\''.toString() +
                ", payType=" + payType +
                ", channelType=" + channelType +
                ", commodities=" + commodities +
                '}'.toString()
    }
}
