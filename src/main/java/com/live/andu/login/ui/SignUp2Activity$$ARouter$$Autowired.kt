/*
 * Fills SignUp2Activity's phoneNumber, emailAddress, areaCode and loginType from the intent extras
 * "phone_number", "emailAddress", "area_code" and "type" when ARouter injects that activity from
 * its initParam.
 */
package com.live.andu.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SignUp2Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SignUp2Activity
        substitute.phoneNumber = substitute.intent.getStringExtra("phone_number")
        substitute.emailAddress = substitute.intent.getStringExtra("emailAddress")
        substitute.areaCode = substitute.intent.getStringExtra("area_code")
        // A missing extra leaves its field null, and initData turns each null into an empty
        // string.
        substitute.loginType = substitute.intent.getStringExtra("type")
    }
}
