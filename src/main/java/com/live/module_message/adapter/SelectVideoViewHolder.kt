/*
 * Holder for one video row bound through AbstractSelectVideoItemBinding, with no logic beyond
 * naming its variable.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.binding.AbstractSelectVideoItemBinding

class SelectVideoViewHolder(binding: AbstractSelectVideoItemBinding) : BaseRvDBViewHolder<AbstractSelectVideoItemBinding, MediaEntity>(binding) {
    /**
     * BR.item is the binding variable that receives the row's MediaEntity.
     */
    override fun getBRitem(): Int {
        return BR.item
    }
}
