/*
 * Gives the base data-binding adapter its item layout and binding variable, so each Commoditie row
 * is shown through a PayCommodityItemViewModel.
 */
package com.live.module_pay.adpter

import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_pay.BR
import com.live.module_pay.R
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.binding.PayCommodityItemBinding
import com.live.module_pay.viewModel.PayCommodityItemViewModel

class PayCommoditieAdpter : BaseRvDBAdapter<PayCommoditieViewHolder, PayCommodityItemBinding, PayCommodityItemViewModel, Commoditie>() {

    override fun getBindingVariableId(): Int {
        // Id of the layout variable that receives each row's view model.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_item_commodity
    }

}
