package com.example.module_anchor

import com.example.module_anchor.BR

/**
 * Layout variable ids of the anchor list: the fragment binds its view model under [MODULE_ID], and
 * each item_anchor row binds its AnchorInfo under [EMPTY_ID] (the entity id) next to the same
 * view model.
 */
object AnchorIds {
    @JvmField
    val MODULE_ID: Int = BR.viewModel

    @JvmField
    val EMPTY_ID: Int = BR.item
}
