/*
 * Hides the soft keyboard when a press lands outside the focused EditText: handleTouch checks the
 * event with isTouchOutside, then hideKeyboard and hideSoftInput hand the view's window token to
 * the InputMethodManager.
 */
package com.galnenor.idialog.keyboard

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class KeyboardUtils {

    companion object {
        // True when an ACTION_DOWN lands outside the bounds of the given EditText
        private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
            // Only the initial press counts, so moves and releases never hide the keyboard.
            if (event.action != MotionEvent.ACTION_DOWN) return false
            // A focused view that is not an EditText is never treated as touched outside.
            if (view !is EditText) return false
            val x = event.x
            val y = event.y
            val viewLocation = intArrayOf(0, 0)
            view.getLocationInWindow(viewLocation)
            val viewLeft = viewLocation[0]
            val viewTop = viewLocation[1]
            val viewBottom = viewTop + view.height
            val viewRight = viewLeft + view.width
            // Left and top edges are inclusive, right and bottom exclusive; with left 100 and
            // width 50, x=150 is outside.
            if (viewLeft <= x && x < viewRight && viewTop <= y && y < viewBottom) {
                return false
            }
            return true
        }

        /**
         * 处理触摸事件
         * @param currentFocusView 当前获得焦点view
         * @param event 触摸事件event
         */
        fun handleTouch(currentFocusView: View?, event: MotionEvent) {
            if (currentFocusView != null) {
                if (isTouchOutside(currentFocusView, event)) {
                    hideKeyboard(currentFocusView)
                }
            }
        }

        fun getInputMethodManager(context: Context?): InputMethodManager {
            return (context?.getSystemService(Context.INPUT_METHOD_SERVICE) ?: null) as InputMethodManager
        }

        fun hideSoftInput(context: Context, view: View?) {
            // A view with no window token causes no call.
            view?.windowToken?.also {
                // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
                getInputMethodManager(context).hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        fun hideKeyboard(inputView: View) {
            val context = inputView.context
            hideSoftInput(context, inputView)
        }
    }

}
