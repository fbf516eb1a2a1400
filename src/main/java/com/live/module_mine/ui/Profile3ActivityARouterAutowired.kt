/*
 * Fills Profile3Activity.type from the launching intent's "type" string extra when ARouter injects
 * that activity.
 */
package com.live.module_mine.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `Profile3Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is not a Profile3Activity. The field becomes null when the
    // extra is absent.
    val substitute = target as Profile3Activity
    substitute.type = substitute.getIntent().getStringExtra("type")
  }
}
