/*
 * Builds the two call-screen prompts on the shared HugoDialog builder: a single-button notice and
 * a cancel-or-hang-up choice. Each confirm button is bound to a private listener class. The
 * notice's listener finishes the current screen through ActivityStackManager. The hang-up listener
 * forwards the call's uid and type to the caller's callback.
 */
package com.live.module_video_chat.utils

import android.content.Context
import android.view.View
import com.galnenor.idialog.dialog.HugoDialog
import com.galnenor.idialog.listener.HugoDialogClickListener
import com.live.base.utils.ActivityStackManager
import com.live.module_video_chat.R

object CallDialogUtils {

    fun showConfirmDialog(context: Context, text: String) {
        HugoDialog.CommonBuilder(context).apply {
            setContentText(text)
            setConfirmTextColor(context.resources.getColor(R.color.text_color_5))
            setConfirmButton(
                context.getString(R.string.base_confirm),
                DismissClickListener()
            )
            // Unlike the hang-up prompt, both cancel flags are turned off and no cancel text is
            // set, so the confirm button is the only button this builder adds.
            mCancelable = false
            mCanceledOnTouchOutside = false
            show()
        }
    }

    fun showHangUpDialog(
        context: Context,
        text: String,
        callUid: String,
        callType: Int,
        onHangUp: ((String, Int) -> Unit)?,
    ) {
        HugoDialog.CommonBuilder(context).apply {
            setContentText(text)
            setCancelText(context.getString(R.string.base_cancel))
            setConfirmTextColor(context.resources.getColor(R.color.text_color_5))
            setConfirmButton(
                context.getString(R.string.video_Hang_up),
                HangUpClickListener(onHangUp, callUid, callType)
            )
            show()
        }
    }

    private class DismissClickListener : HugoDialogClickListener {
        override fun onClick(view: View): Boolean {
            ActivityStackManager.getInstance().finishCurrent()
            return true
        }

    }

    /**
     * Captures the call uid and type when the dialog is built and passes them to onHangUp on
     * confirm. A null callback means the click invokes nothing.
     */
    private class HangUpClickListener(
        private val onHangUp: ((String, Int) -> Unit)?,
        private val callUid: String,
        private val callType: Int,
    ) : HugoDialogClickListener {
        override fun onClick(view: View): Boolean {
            onHangUp?.invoke(callUid, callType)
            return true
        }
    }
}
