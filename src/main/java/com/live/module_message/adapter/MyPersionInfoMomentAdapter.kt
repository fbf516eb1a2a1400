/*
 * Adapter for moment rows of MyPersionInfoMomentFragment, pairing MyPersionInfoMoentViewHolder and
 * MyMomentItemBaseBinding with its ItemViewModel and MediaEntity items.
 */
package com.live.module_message.adapter

import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MyMomentItemBaseBinding
import com.live.module_message.fragment.MyPersionInfoMomentFragment

class MyPersionInfoMomentAdapter :
    BaseRvDBAdapter<MyPersionInfoMoentViewHolder, MyMomentItemBaseBinding, MyPersionInfoMomentFragment.ItemViewModel, MediaEntity>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Rows use item_my_persion_moment, separate from the item_persion_moment layout of the other
     * moment adapters.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_my_persion_moment
    }
}
