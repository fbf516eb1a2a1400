/*
 * Holds the data for one country entry: its name, numeric country and currency codes, the payment
 * options offered there, a flag image path and a pay URL, with a toString for logging.
 */
package com.live.module_recharge.bean

import com.live.module_pay.bean.sub.SubPayMentModel

class SubCountrys {
    var countryName: String? = null
    var country = 0
    var currency = 0
    var payments: List<SubPayMentModel>? = null
    var nationalFlagPath: String? = null
    var payUrl: String? = null
    /**
     * The text is labelled Countrys and wraps the three string fields in quotes, so a null one
     * prints as 'null'.
     */
    override fun toString(): String {
        return "Countrys{" +
                "countryName='" + countryName + '\'' +
                ", country=" + country +
                ", currency=" + currency +
                ", payments=" + payments +
                ", nationalFlagPath='" + nationalFlagPath + '\'' +
                ", payUrl='" + payUrl + '\'' +
                '}'
    }
}
