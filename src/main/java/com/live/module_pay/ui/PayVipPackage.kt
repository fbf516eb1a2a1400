/*
 * Shows the VIP subscription screen. initView asks the view model to load the subscription
 * commodities and builds the agreement line; once the view model posts a sub order, its oid goes
 * to makePurchase. The agreement line is a single spanned string whose trailing part opens an
 * in-app web page.
 */
package com.live.module_pay.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.library_utils.SharedPreferencesTools
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.sub.SubOrderEntity
import com.live.module_pay.binding.PayVipPackageBinding
import com.live.module_pay.viewModel.PayVipPackageViewModel

@Route(path = "/pay/sub")
class PayVipPackage : BaseActivity<PayVipPackageBinding, PayVipPackageViewModel>() {

    override fun observeViewModel() {
        super.observeViewModel()

        // Each non-null sub order entity starts a purchase, keyed by its oid as a string.
        viewModel?.liveDatas?.subOrderEntity?.observe(this, Observer<SubOrderEntity> {
            it?.let {
                viewModel?.makePurchase(this, it.oid.toString())
            }
        })
    }

    override fun onInit() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById(R.id.pay_cl))
    }

    override fun initView() {
        viewModel?.loadSubCommodities()
        setAgreementText()
        // payChannel is set from the string stored under the my_userid preference key.
        viewModel?.payChannel = SharedPreferencesTools.getString("my_userid")
    }

    override fun getViewModelId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.pay_activity_vip_package
    }

    private fun setAgreementText() {
        val span = SpannableStringBuilder()
        val spanText1 = getString(R.string.pay_vip_package_text_tip_2)
        val spanText2 = getString(R.string.pay_vip_text_agreement)
        span.append(spanText1)
        span.append(spanText2)
        // The clickable range covers only the second string: with a 10-character tip and a
        // 6-character link it spans 10 to 16, and the exclusive flags keep text inserted at either
        // edge out of the span.
        span.setSpan(
            AgreementClickSpan(),
            spanText1.length,
            spanText1.length + spanText2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        findViewById<TextView>(R.id.tv_agreement)?.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById<TextView>(R.id.tv_agreement)?.text = span
    }

    class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the web route, passing the agreement page as the web_url extra.
            ARouter.getInstance()
                .build("/web/Web")
                .withString("web_url", "https://www.payapp.example/VIP_user_agreement.html?app=payapp")
                .navigation()
        }
    }
}
