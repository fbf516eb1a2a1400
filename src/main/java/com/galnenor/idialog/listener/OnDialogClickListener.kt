package com.galnenor.idialog.listener

/**
 * Another name of HugoDialogClickListener.
 */
typealias OnDialogClickListener = HugoDialogClickListener
