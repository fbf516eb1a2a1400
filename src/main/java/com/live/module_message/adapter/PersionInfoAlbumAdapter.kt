/*
 * Adapter for album items of PersionInfoAlbumFragment, pairing PersionInfoAlbumViewHolder and
 * AlbumItemBaseBinding with its ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.AlbumItemBaseBinding
import com.live.module_message.fragment.PersionInfoAlbumFragment

class PersionInfoAlbumAdapter :
    BaseRvDBAdapter<PersionInfoAlbumViewHolder, AlbumItemBaseBinding, PersionInfoAlbumFragment.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Rows use item_persion_album, while MyPersionInfoAlbumAdapter uses item_my_persion_album.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_persion_album
    }
}
