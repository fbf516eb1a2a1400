/*
 * Holder for one album item bound through AlbumItemBaseBinding, with no per-row logic of its own.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.binding.AlbumItemBaseBinding

class PersionInfoAlbumViewHolder(binding: AlbumItemBaseBinding) :
    BaseRvDBViewHolder<AlbumItemBaseBinding, MediaEntity>(binding) {

    /**
     * BR.item receives the row's MediaEntity.
     */
    override fun getBRitem(): Int {
        return BR.item
    }
}
