/*
 * Copies the launch intent's extras into a VirtualVideoCallActivity when ARouter injection runs.
 * It is invoked through ARouter's inject call and matches each extra key to the field that carries
 * the same annotation name.
 */
package com.live.module_video_chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.bean.Broadcaster

class `VirtualVideoCallActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VirtualVideoCallActivity
        // The field's current value is the fallback, so a missing extra leaves callUid and
        // keyVirtual unchanged, while a missing call_user_info sets callUserInfo to null.
        substitute.callUid = substitute.intent.getIntExtra("callUid", substitute.callUid)
        substitute.keyVirtual = substitute.intent.getStringExtra("key_virtual") ?: substitute.keyVirtual
        substitute.callUserInfo = substitute.intent.getSerializableExtra("call_user_info") as Broadcaster?
    }
}
