/*
 * Copies the "image_urls" intent extra into an ImagePagerActivity's imageUrls whenever ARouter
 * injects into that activity.
 */
package com.live.module_message.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ImagePagerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ImagePagerActivity
    // If the extra is absent, imageUrls becomes null; a value that is not a list makes the cast
    // throw.
    substitute.imageUrls = substitute.getIntent().getSerializableExtra("image_urls") as ArrayList<String>?
  }
}
