/*
 * Handles the country dialog's cancel click by returning true for every view and doing nothing
 * else.
 */
package com.live.module_pay.utils

import android.view.View
import com.galnenor.idialog.listener.DialogClickListener

class CountryDialogListener : DialogClickListener {
    override fun onClick(view: View) = true
}
