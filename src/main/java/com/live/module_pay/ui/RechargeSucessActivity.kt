/*
 * Shows the recharge success screen, padding its top bar below the status bar, and closes itself
 * when OK is tapped.
 */
package com.live.module_pay.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.base.utils.ActivityStackManager
import com.live.base.utils.StatusBarPadding
import com.live.module_pay.R

@Route(path = "/pay/Recharge_success")
class RechargeSucessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_sucess)
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById(R.id.ll_top))
        findViewById<View>(R.id.tv_ok)?.setOnClickListener(OkClickListener);
    }

    /**
     * Holds no state, so one shared instance serves as the listener; it finishes whichever
     * activity the stack manager treats as current.
     */
    object OkClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityStackManager.getInstance().finishCurrent()
        }
    }
}
