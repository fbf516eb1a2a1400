/*
 * Base activity that wraps its context with MultiLanguage.setLocal when attached and applies it
 * again on every resume. It also owns one loading dialog. The dialog is built on the first
 * showLoading, reused after that, and dismissed and dropped on destroy.
 */
package com.live.base.base

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galnenor.idialog.dialog.HugoDialog
import com.live.base.language.MultiLanguage

@Suppress("unused")
abstract class BaseAppCompatActivity : AppCompatActivity() {
    private var loadingDialog: HugoDialog? = null

    open fun showLoading() {
        if (null == loadingDialog) {
            // Built only once and then shown again on later calls.
            loadingDialog = HugoDialog.LoadingBuilder(this).create()
        }
        loadingDialog!!.show()
    }

    open fun hideLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here happens before the activity loads any resources, so the locale applies
        // from the first layout.
        super.attachBaseContext(MultiLanguage.setLocal(newBase))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            loadingDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        MultiLanguage.setLocal(this)
    }
}
