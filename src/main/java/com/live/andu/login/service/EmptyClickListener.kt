/*
 * No-op listener for a dialog button that only closes the dialog.
 */
package com.live.andu.login.service

import android.content.DialogInterface

internal object EmptyClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
