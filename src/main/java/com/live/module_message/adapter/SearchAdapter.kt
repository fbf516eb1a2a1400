/*
 * Adapter for search results, pairing SearchViewHolder and AbstractSearchItemBinding with
 * SearchActivity.ItemViewModel and User items.
 */
package com.live.module_message.adapter

import com.live.base.widget.recyclerview.BaseRvDBAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.AbstractSearchItemBinding
import com.live.module_message.model.User
import com.live.module_message.ui.SearchActivity

class SearchAdapter : BaseRvDBAdapter<SearchViewHolder, AbstractSearchItemBinding, SearchActivity.ItemViewModel, User>() {

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Each result row uses the item_search layout resource.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_search
    }
}
