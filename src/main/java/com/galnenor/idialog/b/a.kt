package com.galnenor.idialog.b

import com.galnenor.idialog.listener.HugoDialogClickListener

/**
 * Another name of HugoDialogClickListener.
 */
typealias a = HugoDialogClickListener
