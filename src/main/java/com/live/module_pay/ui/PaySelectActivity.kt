/*
 * Lets the user pick a country and a payment channel for one commodity, then starts the purchase
 * once an order id arrives. ARouter injects the commodity and the payment method into the
 * autowired fields. initView selects the first country, and the country dialog can select another.
 * selectCountry refills the list with only the channels offering a commodity whose value matches
 * the injected one. The view model's orderId and showDialog live data drive the purchase and the
 * dialog.
 */
package com.live.module_pay.ui

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.adapter.BaseAdapter
import com.live.base.base.BaseActivity
import com.live.base.utils.StatusBarPadding
import com.live.base.utils.setDarkStatusIcon
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.adpter.PaySelectAdapter
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.bean.Countrys
import com.live.module_pay.bean.OrderIdEntity
import com.live.module_pay.bean.PayMethod
import com.live.module_pay.binding.CountryItemBinding
import com.live.module_pay.binding.PaySelectBinding
import com.live.module_pay.utils.CountryDialog
import com.live.module_pay.viewModel.PaySelectViewModel
import com.ralberen.expanding.jsonOrDefault
import androidx.recyclerview.widget.RecyclerView
import live.pay.country.adapter.CountryAdapter

@Route(path = "/pay/pay_method")
class PaySelectActivity : BaseActivity<PaySelectBinding, PaySelectViewModel>() {
    /**
     * Filled only by the inject call in onPreInit; its value is the key that selectCountry matches
     * each channel's commodities against.
     */
    @Autowired(name = "goods")
    @JvmField
    var goods: Commoditie? = null

    @Autowired(name = "pay_method")
    @JvmField
    var payMethod: PayMethod? = null

    val paymentAdapter by lazy {
        PaySelectAdapter()
    }

    private var popUpDialog: Dialog? = null

    /**
     * Builds the dialog on the first call only, so its country list is the one payMethod held
     * then; later calls just show it again. Picking a country reruns selectCountry and closes the
     * dialog.
     */
    private fun showPopUpDialog() {
        // 弹窗模式
        if (popUpDialog == null) {
            val adapter: BaseAdapter<Countrys, CountryItemBinding, CountryAdapter.CountryHandler> = CountryAdapter()
            payMethod?.countrys?.let {
                adapter.replaceItems(it)
            }

            popUpDialog = CountryDialog.createCountryDialog(this, adapter)
            adapter.viewModel = (object : CountryAdapter.CountryHandler {
                override fun getCountrySelector(): (Countrys) -> Unit {
                    return {
                        selectCountry(it)
                        popUpDialog?.dismiss()
                    }
                }
            })
        }

        popUpDialog?.show()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each non-null order id starts the purchase, passing its uid as a string.
        viewModel?.liveData?.orderId?.observe(this, Observer<OrderIdEntity> {
            it?.let {
                viewModel?.makePurchase(this, it.uid.toString())
            }
        })

        // Any emitted value opens the country dialog; the number itself is ignored.
        viewModel?.liveData?.showDialog?.observe(this, Observer<Int> {
            showPopUpDialog()
        })
    }

    override fun onPreInit() {
        ARouter.getInstance().inject(this)
    }

    override fun onInit() {
        StatusBarPadding.instance.applyStatusBarPadding(this, findViewById(R.id.toolbar))
        setDarkStatusIcon(this, true)
    }

    override fun initView() {
        viewModel?.viewStyle?.commodity = goods
        val recycleView = findViewById<RecyclerView>(R.id.recycleView)!!
        recycleView.run {
            adapter = paymentAdapter
        }
        recycleView.layoutManager = LinearLayoutManager(this)
        payMethod?.countrys?.firstOrNull()?.let {
            selectCountry(it)
        }

        //多于一个国家时显示国家选择
        if (payMethod?.countrys?.size ?: 0 > 1)
            // The condition reads as (size ?: 0) > 1: two or more countries show the selector,
            // while one or none leave isVisible untouched.
            viewModel?.viewStyle?.isVisible = true
        paymentAdapter.viewModel = viewModel
    }

    /**
     * 更新界面
     */
    private fun selectCountry(countrys: Countrys) {
        // Clearing the list and nulling the payment first keeps a channel from the previous
        // country from staying selected.
        paymentAdapter.clearItems()
        viewModel?.viewStyle?.payment = null
        viewModel?.viewStyle?.country = countrys

        var commoditieList: MutableList<Commoditie>
        if ((countrys.payments?.size ?: 0) > 0) {

            countrys.payments?.forEach {
                it.jsonOrDefault()
                // Keeps the last commodity whose value equals the goods value, compared
                // case-sensitively; for example, values "a", "b", "a" checked against "a" keep the
                // third.
                var filterResult = it.commodities?.lastOrNull {
                    it.value.equals(goods?.value, false)
                }

                if (filterResult != null) {
                    commoditieList = mutableListOf<Commoditie>()
                    commoditieList.add(filterResult)
                    // Overwrites the channel's commodities in place with that single match, so the
                    // Countrys object itself now holds the filtered list; channels with no match
                    // are never added.
                    it.commodities = commoditieList
                    paymentAdapter.addItem(it)
                }

            }

            if (paymentAdapter.itemCount > 0) {
                // The first matching channel becomes the default payment.
                viewModel?.viewStyle?.payment = paymentAdapter.getItem(0)
            }
        }
    }

    override fun getViewModelId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_select
    }
}
