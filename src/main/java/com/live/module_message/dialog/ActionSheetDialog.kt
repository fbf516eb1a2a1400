/*
 * Builds its views in code: builder() makes a vertical column of item rows above a cancel button
 * and puts it in a Dialog placed at the bottom of the window at full width. Items are only
 * recorded until show(), which rebuilds every row from the list, so showing again gives the same
 * rows without duplicates. setCancelable and setCanceledOnTouchOutside act on the dialog builder()
 * created and do nothing before it.
 */
package com.live.module_message.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.live.module_message.R

/**
 * A bottom sheet of text items with a cancel button under them. Call builder() first, then add
 * items and show(). Tapping an item dismisses the sheet and reports the item's 1-based position.
 */
class ActionSheetDialog(private val context: Context?) {

    /**
     * The strings are parsed with Color.parseColor each time a row is built.
     */
    enum class SheetItemColor(val color: String) {
        Blue("#037BFF"), Red("#FD4A2E"), Gray("#666666")
    }

    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    private class SheetItem(
        val name: String,
        val color: SheetItemColor?,
        val listener: OnSheetItemClickListener?
    )

    /**
     * Null until builder(); the safe calls on it make show, dismiss and the setters no-ops before
     * then.
     */
    private var dialog: Dialog? = null
    /**
     * Set by builder(); show() reads it, so builder() must come first.
     */
    private lateinit var content: LinearLayout
    private lateinit var cancelView: TextView
    private val items = ArrayList<SheetItem>()

    /**
     * Text colour of the cancel button.
     */
    var btnColor: Int = Color.parseColor("#037BFF")
        set(value) {
            field = value
            // Before builder() the colour is only stored, and builder() applies it when it creates
            // the cancel view.
            if (this::cancelView.isInitialized) cancelView.setTextColor(value)
        }

    fun builder(): ActionSheetDialog {
        // A null context throws here, ending the build.
        val ctx = context!!
        // Converts dp to pixels: at density 3, 8 dp gives 24 px of padding and 45 dp a 135 px
        // minimum height.
        val density = ctx.resources.displayMetrics.density
        content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (8 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        cancelView = TextView(ctx).apply {
            text = ctx.getString(R.string.base_cancel)
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(btnColor)
            setBackgroundResource(R.drawable.actionsheet_single_selector)
            minHeight = (45 * density).toInt()
            setOnClickListener { dialog?.dismiss() }
        }
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(content)
            addView(cancelView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins((8 * density).toInt(), 0, (8 * density).toInt(), (8 * density).toInt()) })
        }
        dialog = Dialog(ctx).apply {
            setContentView(root)
            // START with BOTTOM and a MATCH_PARENT width pins the sheet to the bottom edge across
            // the whole window.
            window?.setGravity(Gravity.START or Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog?.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog?.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(
        strItem: String,
        color: SheetItemColor?,
        listener: OnSheetItemClickListener?
    ): ActionSheetDialog {
        items.add(SheetItem(strItem, color, listener))
        return this
    }

    private fun setSheetItems() {
        val ctx = context ?: return
        val density = ctx.resources.displayMetrics.density
        // Removes the rows built by an earlier show() before adding them again.
        content.removeAllViews()
        items.forEachIndexed { index, item ->
            val which = index + 1
            val textView = TextView(ctx).apply {
                text = item.name
                textSize = 18f
                gravity = Gravity.CENTER
                minHeight = (45 * density).toInt()
                // Items added without a colour are shown in blue.
                setTextColor(Color.parseColor((item.color ?: SheetItemColor.Blue).color))
                setBackgroundResource(
                    when {
                        items.size == 1 -> R.drawable.actionsheet_single_selector
                        index == 0 -> R.drawable.actionsheet_top_selector
                        index == items.size - 1 -> R.drawable.actionsheet_bottom_selector
                        else -> R.drawable.actionsheet_middle_selector
                    }
                )
                setOnClickListener {
                    // The listener runs before the sheet closes; an item with no listener still
                    // closes it.
                    item.listener?.onClick(which)
                    dialog?.dismiss()
                }
            }
            content.addView(textView)
        }
    }

    fun show() {
        setSheetItems()
        dialog?.show()
    }
}
