/*
 * Holds the 12-hour order validity period in milliseconds (43,200,000).
 */
package com.live.module_pay.bean

object OrderBeanEffectiveTime {
    //订单有效期 12小时
    const val effectiveTime = (12 * 60 * 60 * 1000).toLong()
}
