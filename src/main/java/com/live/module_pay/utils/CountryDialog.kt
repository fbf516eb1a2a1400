/*
 * Builds a dialog from the country list layout that shows a caller-supplied adapter in a vertical
 * RecyclerView. The cancel button gets a CountryDialogListener. The adapter is attached only after
 * the dialog is created, because the view lookups need the created dialog.
 */
package com.live.module_pay.utils

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnenor.idialog.dialog.IDialog.CustomViewBuilder
import com.live.base.adapter.BaseAdapter
import com.live.module_pay.R

object CountryDialog {
    fun createCountryDialog(
        context: Context,
        mAdapter: RecyclerView.Adapter<BaseAdapter.BaseBindingHolder>,
    ): Dialog? {
        val builder = CustomViewBuilder(context).apply {
            setLayout(R.layout.dialog_list_country)
            setClickListener(
                R.id.tv_dialog_cancel, CountryDialogListener()
            )
        }
        return builder.createDialog().apply {
            // findView may return null. In that case the adapter and layout manager are skipped
            // without error, and the list stays empty.
            findView<RecyclerView>(R.id.recycleView)?.adapter = mAdapter
            findView<RecyclerView>(R.id.recycleView)?.layoutManager = LinearLayoutManager(context)
        }
    }

}
