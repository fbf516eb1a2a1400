/*
 * Keeps at most one spinning progress HUD alive. createDialog dismisses any HUD it still holds,
 * builds a cancellable, half-dimmed spinner, shows it and returns it. showDialog and dismissDialog
 * each hand their work to runAsync.
 */
package com.live.base.view

import androidx.fragment.app.FragmentActivity
import com.live.base.view.loaddialog.KProgressHUD
import com.ralberen.expanding.runAsync

object MyDialog {


    /**
     * Set only by createDialog and never cleared, so it still points at a HUD after that HUD has
     * been dismissed.
     */
    private var currentHud: KProgressHUD? = null

    fun dismissCurrent(){
        currentHud?.let {
            dismissDialog(it)
        }
    }
     fun createDialog(context: FragmentActivity): KProgressHUD {

        dismissCurrent()

        currentHud = KProgressHUD(context).apply {
            setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            setCancellable(true)
            setAnimationSpeed(2)
            setDimAmount(.5f)
        }

        showDialog(currentHud)

        return currentHud!!
    }

     fun dismissDialog(hud: KProgressHUD?) {
         hud?.let {
             runAsync {
                 it.dismiss()
             }
         }
     }

     fun showDialog(hud: KProgressHUD?) {
         // Skips a HUD that already reports isShowing, so a second call does not show it twice.
         hud?.takeIf { !it.isShowing() }?.let {
             runAsync {
                 dismissHud(it)
             }
         }
     }


    private fun dismissHud(hud: KProgressHUD?) {
        hud?.show()
    }

}
