/*
 * Groups the country entries offered for payment and renders them as text.
 */
package com.live.module_pay.bean.sub

import com.live.module_recharge.bean.SubCountrys

class SubPayMethod {
     var countrys: List<SubCountrys>? = null

    override fun toString(): String {
        return "PayMethod(countrys=$countrys"
    }
}
