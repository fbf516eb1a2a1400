/*
 * Holds one item for sale and works out display values from it: the day count, the currency, the
 * formatted price and the price to show. Store-supplied values are used first when they are set.
 */
package com.live.module_pay.bean.sub

import com.live.module_pay.utils.AmountFormatter

class SubCommoditie {
     var cid: String? = null
     var name: String? = null
     var price: Long = 0
     var level: String? = null
     var icon: String? = null
     var discount: String? = null
     var value: String? = null
     var most = false
     var day: Int = 0
     var currency: String = ""
     var googlePrice: Long = 0
     var googleCurrency: String? = null


    var days: String = ""
        get() = if(day<=0)"1" else {
            day.toString()
        }
    val showCurrency:String?
        get() = googleCurrency?:currency

    var realPrice: String = ""
        get() = AmountFormatter.formatAmount(price)

    val showPrice:Long
        get() = "金额数据：$googlePrice=====$price".run {
            // Uses googlePrice when it is positive and falls back to price otherwise. For example,
            // googlePrice=0 and price=499 gives 499.
            if(googlePrice<=0) price else googlePrice
        }

    override fun toString(): String {
        return "SubCommoditie(cid=$cid, name=$name, price=$price, level=$level, icon=$icon, discount=$discount, value=$value, most=$most, day='$day')"
    }

}
