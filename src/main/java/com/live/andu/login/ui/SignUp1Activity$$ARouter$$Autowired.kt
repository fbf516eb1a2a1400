/*
 * Fills SignUp1Activity's loginType from the launching intent's "type" extra when ARouter injects
 * that activity, which SignUp1Activity does from its initParam.
 */
package com.live.andu.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SignUp1Activity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as SignUp1Activity
		// A missing extra leaves loginType null, and initData treats null like any unknown mode.
		substitute.loginType = substitute.intent.getStringExtra("type")
	}
}
