/*
 * Adapter for moment rows of PersionInfoMomentFragment, pairing PersionInfoMoentViewHolder and
 * MomentItemBaseBinding with its ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MomentItemBaseBinding
import com.live.module_message.fragment.PersionInfoMomentFragment

class PersionInfoMomentAdapter :
    BaseRvDBAdapter<PersionInfoMoentViewHolder, MomentItemBaseBinding, PersionInfoMomentFragment.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * item_persion_moment is also the layout of LikePersionInfoMomentAdapter; the two differ only
     * in how their holders handle the like button.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_persion_moment
    }
}
