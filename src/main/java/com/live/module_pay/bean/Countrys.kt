/*
 * Describes one country's payment setup; payments holds PayMentModel entries, each with its own
 * commodities, and toString prints all six fields.
 */
package com.live.module_pay.bean

class Countrys{
    var countryName: String? = null
    var country: Int = 0
    var currency: Int = 0
    var payments: List<PayMentModel>? = null
    var nationalFlagPath: String? = null
    var payUrl: String? = null

    /**
     * String fields are wrapped in single quotes, and null fields print as null.
     */
    override fun toString(): String {
        return "Countrys{" +
                "countryName='" + countryName + '\''.toString() +
                ", country=" + country +
                ", currency=" + currency +
                ", payments=" + payments +
                ", nationalFlagPath='" + nationalFlagPath + '\''.toString() +
                ", payUrl='" + payUrl + '\''.toString() +
                '}'.toString()
    }

}
