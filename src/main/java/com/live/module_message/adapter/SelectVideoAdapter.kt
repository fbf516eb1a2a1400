/*
 * Adapter for the video list of SelectVideoActivity, pairing SelectVideoViewHolder and
 * AbstractSelectVideoItemBinding with its ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.AbstractSelectVideoItemBinding
import com.live.module_message.ui.SelectVideoActivity

class SelectVideoAdapter : BaseRvDBAdapter<SelectVideoViewHolder, AbstractSelectVideoItemBinding, SelectVideoActivity.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Each video row uses the item_select_video layout resource.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_select_video
    }
}
