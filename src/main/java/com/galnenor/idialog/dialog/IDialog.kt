package com.galnenor.idialog.dialog

import android.app.Dialog
import android.content.Context

/**
 * Another name of HugoDialog: HugoDialog extends CommonDialog, which extends this class, so every
 * dialog a builder creates is an IDialog. The nested builders are HugoDialog's builders.
 */
open class IDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class LoadingBuilder(context: Context) : HugoDialog.LoadingBuilder(context)

    class CustomViewBuilder(context: Context) : HugoDialog.CustomViewBuilder(context)
}
