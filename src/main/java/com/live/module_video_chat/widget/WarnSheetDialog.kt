package com.live.module_video_chat.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.live.module_video_chat.R

/**
 * The warning shown when the server flags the call (push type 100): a title, the warning text and
 * Yes/No. Yes marks the warning as seen (onWarnStateChanged(true)) and confirms with the bells
 * on; No confirms with them off. Either closes the dialog.
 */
class WarnSheetDialog(
    context: Context,
    themeResId: Int,
    private val content: String,
    private val callback: Callback
) : Dialog(context, themeResId) {

    interface Callback {
        fun onWarnStateChanged(isWarnState: Boolean)
        fun onConfirm(bellsState: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.setText(R.string.warn_call)
        root.addView(title)
        val text = TextView(context)
        text.text = content
        root.addView(text)
        val yes = Button(context)
        yes.setText(R.string.warn_yes)
        yes.setOnClickListener {
            callback.onWarnStateChanged(true)
            callback.onConfirm(true)
            dismiss()
        }
        root.addView(yes)
        val no = Button(context)
        no.setText(R.string.warn_no)
        no.setOnClickListener {
            callback.onConfirm(false)
            dismiss()
        }
        root.addView(no)
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setGravity(Gravity.BOTTOM)
    }
}
