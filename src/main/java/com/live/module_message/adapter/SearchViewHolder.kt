/*
 * Holder for one search result row bound through AbstractSearchItemBinding.
 */
package com.live.module_message.adapter

import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.binding.AbstractSearchItemBinding
import com.live.module_message.model.User

class SearchViewHolder(binding: AbstractSearchItemBinding) : BaseRvDBViewHolder<AbstractSearchItemBinding, User>(binding) {
    /**
     * BR.item is the binding variable that receives the row's User.
     */
    override fun getBRitem(): Int {
        return BR.item
    }
}
