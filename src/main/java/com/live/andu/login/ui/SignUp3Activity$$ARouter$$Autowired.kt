/*
 * Fills SignUp3Activity's phoneNumber, areaCode and loginType from the "phone_number", "area_code"
 * and "type" extras when ARouter injects that activity; no email extra is read.
 */
package com.live.andu.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SignUp3Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SignUp3Activity
        substitute.phoneNumber = substitute.intent.getStringExtra("phone_number")
        substitute.areaCode = substitute.intent.getStringExtra("area_code")
        // A missing extra leaves its field null for initData to replace with an empty string.
        substitute.loginType = substitute.intent.getStringExtra("type")
    }
}
