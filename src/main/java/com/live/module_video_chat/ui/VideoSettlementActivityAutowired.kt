/*
 * Copies the launching intent's extras into VideoSettlementActivity's three router fields when
 * ARouter injects it.
 */
package com.live.module_video_chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.bean.Broadcaster
import com.live.module_video_chat.bean.JoinEndBean

class `VideoSettlementActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoSettlementActivity
    // If the extra is absent, the field keeps its default value.
    substitute.timeKey = substitute.intent.getStringExtra("video_parameter_time_key") ?: substitute.timeKey
    // A missing extra yields null, and an extra of another type fails the cast.
    substitute.callUserInfo = substitute.intent.getSerializableExtra("call_user_info") as Broadcaster?
    substitute.callEndInfo = substitute.intent.getSerializableExtra("call_end_info") as JoinEndBean?
  }
}
