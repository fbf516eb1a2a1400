package com.live.library_communication.impl

import androidx.fragment.app.FragmentActivity
import com.live.library_communication.api.CallViewController

/**
 * This is the default controller. isPayPageShowing is always false, and the other calls change
 * nothing.
 */
class CallViewControllerImpl : CallViewController {
    override fun queryPurchases() {
    }

    override fun disconnectBilling() {
    }

    override fun isPayPageShowing(): Boolean = false

    override fun syncPendingOrders() {
    }

    override fun initGoogleBilling(context: FragmentActivity) {
    }
}
