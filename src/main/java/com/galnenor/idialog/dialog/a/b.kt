package com.galnenor.idialog.dialog.a

import com.galnenor.idialog.dialog.HugoDialog

/**
 * Another name of HugoDialog.CommonBuilder.
 */
typealias b = HugoDialog.CommonBuilder
