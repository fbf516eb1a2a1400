package com.galnenor.idialog.dialog

/**
 * Another name of HugoDialog.CommonBuilder.
 */
typealias CommonBuilder = HugoDialog.CommonBuilder
