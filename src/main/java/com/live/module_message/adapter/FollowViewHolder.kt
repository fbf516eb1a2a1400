/*
 * Holder for one follow row, bound through FollowItemBinding.
 */
package com.live.module_message.adapter

import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.binding.FollowItemBinding
import com.live.module_message.model.FollowListModel

class FollowViewHolder(binding: FollowItemBinding) : BaseRvDBViewHolder<FollowItemBinding, FollowListModel>(binding) {
    /**
     * BR.item is the binding variable that receives the row's FollowListModel.
     */
    override fun getBRitem(): Int {
        return BR.item
    }
}
