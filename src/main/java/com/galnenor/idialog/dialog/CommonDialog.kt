package com.galnenor.idialog.dialog

import android.content.Context

/**
 * Another name of HugoDialog: HugoDialog extends this class, so every dialog a builder creates is
 * a CommonDialog. The nested builders are HugoDialog's builders.
 */
open class CommonDialog(context: Context, theme: Int) : IDialog(context, theme) {

    class CommonBuilder(context: Context) : HugoDialog.CommonBuilder(context)

    class CustomViewBuilder(context: Context) : HugoDialog.CustomViewBuilder(context)
}
