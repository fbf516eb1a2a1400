/*
 * Adapter for liked moment rows, pairing LikePersionInfoMoentViewHolder and MomentItemBaseBinding
 * with PersionInfoMomentFragment.ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MomentItemBaseBinding
import com.live.module_message.fragment.PersionInfoMomentFragment

class LikePersionInfoMomentAdapter :
    BaseRvDBAdapter<LikePersionInfoMoentViewHolder, MomentItemBaseBinding, PersionInfoMomentFragment.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Uses item_persion_moment, the same layout PersionInfoMomentAdapter returns, so both holders
     * look up the same view ids.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_persion_moment
    }
}
