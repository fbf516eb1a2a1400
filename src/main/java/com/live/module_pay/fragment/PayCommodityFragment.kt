/*
 * Shows a list of items for sale and reacts to the user's choice. Setup binds the adapter and asks
 * the view model to load the items. Observers then fill the adapter, show toasts from the item
 * view model and start a purchase when an order id arrives. A picked item goes either to the
 * payment-method page or to the view model's own selection.
 */
package com.live.module_pay.fragment

import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.base.BaseFragment
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.adpter.PayCommoditieAdpter
import com.live.module_pay.binding.PayCommodityListBinding
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.viewModel.PayCommodityItemViewModel
import com.live.module_pay.viewModel.PayCommodityViewModel
import com.ralberen.expanding.showToast

import java.util.HashMap

@Route(path = "/pay/commodity")
class PayCommodityFragment : BaseFragment<PayCommodityListBinding, PayCommodityViewModel>() {
    private var cache: HashMap<*, *>? = null
    val adapter = PayCommoditieAdpter()


    override fun getViewModelId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.pay_fragment_commodity

    override fun initView() {
        binding.rvList.adapter = this.adapter
        viewModel?.loadCommodities()
    }

    fun clearViewCache() {
        cache?.clear()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.liveData?.commodities?.observe(this@PayCommodityFragment, Observer { response ->
            response?.let { data ->
                data.commodities?.let { commodities ->
                    adapter.apply {
                        // Inside apply, the bare viewModel is the adapter's. So the adapter's item
                        // view model gets isInitialized from the fragment's canSelectMethod, which
                        // defaults to true when the fragment's view model is null.
                        viewModel.let {
                            it?.isInitialized = this@PayCommodityFragment.viewModel?.canSelectMethod ?: true
                        }
                        this.data = commodities
                        notifyDataSetChanged()
                    }
                }
            }
        })
        // Created with the activity as owner; activity!! throws if the fragment is not attached.
        adapter.viewModel = createViewModel(activity!!,PayCommodityItemViewModel::class.java)
        adapter.viewModel?.toastInt?.observe(this){
            it?.let { showToast(it) }
        }
        viewModel?.liveData?.orderId?.observe(this){
            it?.let {
                // Passes the order's uid, as a string, as the purchase id.
                viewModel?.makePurchase(activity!!,it.uid.toString())
            }
        }
        adapter.viewModel?.liveData?.commodityData?.observe(this, Observer {
            it?.let {
                if(viewModel?.canSelectMethod==true){
                    navigateToPayMethod(it)
                }else{
                    viewModel?.selectCommodity(it)
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached entries once the view is gone.
        clearViewCache()
    }

    /**
     * 跳转到支付方式选择页面
     *
     * @param selectedCommodity
     */
    private fun navigateToPayMethod(selectedCommodity: Commoditie?) {
        // Nothing opens when no payment method has been loaded.
        viewModel?.payMethod?.let {
            ARouter.getInstance()
                    .build("/pay/pay_method")
                    .withObject("goods", selectedCommodity)
                    .withObject("pay_method", it)
                    .navigation()
        }
    }

}
