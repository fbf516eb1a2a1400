/*
 * Carries an order's id and its total fee as a float.
 */
package com.live.module_pay.bean.sub

class SubOrderEntity {
    var totalFee: Float = 0.toFloat()
    var oid: Long = 0

}
