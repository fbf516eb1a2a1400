package com.live.module_pay.adpter

import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_pay.BR
import com.live.module_pay.bean.Commoditie
import com.live.module_pay.binding.PayCommodityItemBinding

class PayCommoditieViewHolder : BaseRvDBViewHolder<PayCommodityItemBinding, Commoditie> {
    /**
     * Item data goes to the layout variable item, which the layout must declare.
     */
    override fun getBRitem(): Int = BR.item


    constructor(binding: PayCommodityItemBinding) : super(binding) {

    }

}
