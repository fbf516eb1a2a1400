package com.live.library_communication.impl

import androidx.fragment.app.FragmentActivity
import com.live.library_communication.api.CallViewController

/**
 * This is the default controller. isInCall is always false, and show, hide and dismiss change
 * nothing.
 */
class CallViewControllerImpl : CallViewController {
    override fun show() {
    }

    override fun hide() {
    }

    override val isInCall: Boolean
        get() = false

    override fun dismiss() {
    }

    override fun attachActivity(context: FragmentActivity) {
    }
}
