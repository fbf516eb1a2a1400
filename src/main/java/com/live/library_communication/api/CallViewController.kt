package com.live.library_communication.api

import androidx.fragment.app.FragmentActivity

/**
 * The pay side, provided by the pay module (PayService) and reached through
 * CommunicationManager.callView. The abstract members carry the implementation's names; the
 * members with bodies below are the names other modules call them by.
 */
interface CallViewController {

    /** Connects billing for the given activity. */
    fun initGoogleBilling(context: FragmentActivity)

    /** True while a pay page is on the page stack. */
    fun isPayPageShowing(): Boolean

    /** Looks up purchases still to be handled. */
    fun queryPurchases()

    /** Sends the stored pending orders to the server. */
    fun syncPendingOrders()

    /** Disconnects billing. */
    fun disconnectBilling()

    fun attach(context: FragmentActivity) = initGoogleBilling(context)

    fun isShowing(): Boolean = isPayPageShowing()

    fun isCalling(): Boolean = isPayPageShowing()

    fun start() = queryPurchases()

    fun resume() = syncPendingOrders()

    fun dismiss() = syncPendingOrders()

    fun release() = disconnectBilling()
}
