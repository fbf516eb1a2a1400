/*
 * Describes one payment channel by its name, icon and type codes, together with the items it
 * sells, and renders them as text.
 */
package com.live.module_pay.bean.sub

class SubPayMentModel {
     var paymentName: String? = null
     var payIconPath: String? = null
     var payType: Int = 0
     var channelType: Int = 0
     /**
      * Stays null when no item list has been set.
      */
     var commodities: List<SubCommoditie>? = null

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
