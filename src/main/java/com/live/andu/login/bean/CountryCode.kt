/*
 * Dial-code entry for a picker, where each row shows a plus sign, the code, four spaces and then
 * the name.
 */
package com.live.andu.login.bean

import com.contrarywind.interfaces.IPickerViewData

class CountryCode : IPickerViewData {
    var name: String? = null
    var code: String? = null

    override fun getPickerViewText(): String {
        return "+$code    $name"
    }
}
