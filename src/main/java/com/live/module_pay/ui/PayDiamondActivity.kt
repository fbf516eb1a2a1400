/*
 * Shows the diamond top-up screen with the broadcaster's deposit and reacts to two LiveEventBus
 * events. A "pay_success" event asks the view model to refresh user info. A "pay_offline" event
 * carries a JSON list of Countrys, which is stored in countrys and makes the bottom card visible.
 * Tapping that card opens a country dialog, and choosing a country opens its payUrl through the
 * /web/Web route. countrys stays null until a "pay_offline" event arrives.
 */
package com.live.module_pay.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.base.base.BaseActivity
import com.live.base.utils.BoxDataManager
import com.live.base.utils.StatusBarPadding
import com.live.base.view.TitleLayout
import com.live.library_utils.GsonTools
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.Countrys
import com.live.module_pay.binding.PayDiamondBinding
import com.live.module_pay.utils.CountryDialog
import com.live.module_pay.viewModel.PayDiamondViewModel
import pay.offline.country.adapter.OfflineCountryAdapter

@Route(path = "/pay/diamond")
class PayDiamondActivity : BaseActivity<PayDiamondBinding, PayDiamondViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.pay_activity_diamond
    }

    override fun getViewModelId(): Int {
        return BR.viewModel
    }

    private var countrys: List<Countrys?>? = null
    public override fun observeViewModel() {
        super.observeViewModel()
        LiveEventBus.get<String>("pay_success", String::class.java).observe(this, Observer<String> { n -> viewModel?.refreshUseInfo() })
        LiveEventBus.get<String>("pay_offline", String::class.java).observe(this, Observer<String> { payUrl: String? ->
            if (payUrl != null) {
                countrys = GsonTools.fromJsonType(
                    payUrl,
                    object : TypeToken<List<Countrys?>?>() {}.type
                )
                val bottomCardview = findViewById<CardView>(R.id.bottomCardview)
                bottomCardview?.visibility = View.VISIBLE
            }
        })
    }

    override fun initStatusBar() {
        val mTitleLayout = findViewById<TitleLayout>(R.id.pay_tl_title)
        StatusBarPadding.applyStatusBarPadding(this, mTitleLayout)
    }

    override fun initData() {
        bindDepositText()
        findViewById<CardView>(R.id.bottomCardview)?.setOnClickListener(View.OnClickListener { showOfflineListDialog() })
    }

    private fun bindDepositText() {
        // The deposit text is read once from BoxDataManager when initData runs, and nothing in
        // this class sets it again.
        viewModel?.depositInfo?.deposit =
            BoxDataManager.broadcaster?.deposit.toString()
    }

    private fun showOfflineListDialog() {
        val adapter =
            OfflineCountryAdapter()
        // If the card is tapped before any "pay_offline" list has been parsed, the adapter is
        // shown with no items set.
        if (null != countrys) {
            adapter.setItems(countrys)
        }
        val dialog: Dialog? =
            CountryDialog.createCountryDialog(this, adapter)
        // The listener is attached after the dialog is created so its lambda can dismiss that
        // dialog once a country is picked. When createCountryDialog returns null, both dismiss and
        // show are skipped.
        adapter.setListener(object : OfflineCountryAdapter.CountryListener {
            override val setCountry: (Countrys) -> Unit
                get() = {
                    ARouter.getInstance()
                        .build("/web/Web")
                        .withString("web_url", it.payUrl)
                        .navigation()
                    dialog?.dismiss()
                }
        })
        dialog?.show()
    }

    override fun onResume() {
        super.onResume()
    }
}
