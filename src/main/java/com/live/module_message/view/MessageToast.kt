package com.live.module_message.view

import android.content.Context
import android.widget.Toast

/**
 * Short toasts of this module: a message, or a title and a message on two lines.
 */
object MessageToast {
    @JvmStatic
    fun show(context: Context?, messageRes: Int) {
        if (context == null) return
        Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, titleRes: Int, messageRes: Int) {
        if (context == null) return
        Toast.makeText(
            context,
            context.getString(titleRes) + "\n" + context.getString(messageRes),
            Toast.LENGTH_SHORT
        ).show()
    }
}
