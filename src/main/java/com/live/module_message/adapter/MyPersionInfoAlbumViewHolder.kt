/*
 * Holder for one album item bound through MediaItemBinding.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.binding.MediaItemBinding

class MyPersionInfoAlbumViewHolder(binding: MediaItemBinding) :
    BaseRvDBViewHolder<MediaItemBinding, MediaEntity>(binding) {



    /**
     * Adds nothing to the base binding; any extra per-item setup would go after super.bindData.
     */
    override fun bindData(entity: MediaEntity) {
        super.bindData(entity)
    }

    override fun getBRitem(): Int {
        return BR.item
    }

}
