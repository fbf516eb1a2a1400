/*
 * When an ARouter navigation arrives, asks ActivityStackManager to recreate all activities;
 * LanguageActivity uses this after a language change.
 */
package com.live.module_mine.ui

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.live.base.utils.ActivityStackManager

class NavArrivalCallback internal constructor() : NavCallback() {

    override fun onArrival(postcard: Postcard?) {
        ActivityStackManager.getInstance().recreateAll()
    }
}
