/*
 * Holds one item for sale; showCurrency and showPrice use the store values when they are set and
 * otherwise fall back to the plain ones.
 */
package com.live.module_pay.bean

class Commoditie {
    var value: String? = null
    var bonus: Int = 0
    var price: Long = 0L
    var googlePrice: Long = 0L
    var currency: String = ""
    var most: Boolean = false
    var name: String? = null
    var googleCurrency: String? = null
    var vipDays: Int = 0
    var isVipForFirstTopUp: Boolean = false
    var icon: String? = null
    var payUrl: String = ""
    var uid: String? = null
    val showCurrency: String?
        get() = googleCurrency ?: currency
    val showPrice: Long
        get() {
            // A zero or negative googlePrice counts as unset: with googlePrice 0 and price 499,
            // this returns 499.
            return if (googlePrice <= 0)
                price
            else googlePrice
        }
}
