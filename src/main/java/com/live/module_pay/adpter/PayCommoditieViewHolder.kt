package com.live.module_pay.adpter

import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_pay.BR
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.binding.PayCommodityItemBinding

class PayCommoditieViewHolder : BaseRvDBViewHolder<PayCommodityItemBinding, Commoditie> {
    /**
     * Item data goes to the layout variable commodity, the one pay_item_commodity's binding takes.
     */
    override fun getBRitem(): Int = BR.commodity


    constructor(binding: PayCommodityItemBinding) : super(binding) {

    }

}
