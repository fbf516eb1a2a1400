/*
 * Adapter for the album grid of MyPersionInfoAlbumFragment, pairing MyPersionInfoAlbumViewHolder
 * and MediaItemBinding with its ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MediaItemBinding
import com.live.module_message.fragment.MyPersionInfoAlbumFragment

class MyPersionInfoAlbumAdapter :
    BaseRvDBAdapter<MyPersionInfoAlbumViewHolder, MediaItemBinding, MyPersionInfoAlbumFragment.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Rows use item_my_persion_album, unlike the item_persion_album layout of
     * PersionInfoAlbumAdapter.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_my_persion_album
    }
}
