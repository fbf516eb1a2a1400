/*
 * Saves a refetched IM token under RONGYUN_TOKEN before reconnecting, because connectRongCloud
 * reads the token from there; used after TOKEN_INCORRECT.
 */
package com.live.module_message.utils

import com.live.base.bean.RCToken
import com.live.base.net.BaseObserver
import com.live.library_utils.SharedPreferencesTools

class RongTokenCallback : BaseObserver<RCToken>() {
    override fun onNext(t: RCToken) {
        SharedPreferencesTools.putString("RONGYUN_TOKEN", t.token)
        RongMessageManager.connectRongCloud()
    }
}
