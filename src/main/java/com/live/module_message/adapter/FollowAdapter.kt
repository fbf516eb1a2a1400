/*
 * Row adapter for the follow list, pairing FollowViewHolder and FollowItemBinding with
 * FollowActivity.ItemViewModel and FollowListModel items.
 */
package com.live.module_message.adapter

import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.FollowItemBinding
import com.live.module_message.model.FollowListModel
import com.live.module_message.ui.FollowActivity

class FollowAdapter : BaseRvDBAdapter<FollowViewHolder, FollowItemBinding, FollowActivity.ItemViewModel, FollowListModel>() {

    /**
     * BR.viewModel names the slot for the shared item view model, apart from BR.item, which
     * FollowViewHolder returns from getBRitem.
     */
    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Every follow row uses the item_follow layout resource.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_follow
    }
}
