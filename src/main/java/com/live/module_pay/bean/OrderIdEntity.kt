package com.live.module_pay.bean

/**
 * The reply of order/create: the new order's id, and for a third-party payment (payType not 0) the
 * page to pay it on.
 */
class OrderIdEntity {
    val uid: Long = 0
    val payInfo: PayInfo? = null

    class PayInfo {
        val url: String? = null
    }
}
