/*
 * Base view holder for data-binding rows: bindData puts the item into the binding variable whose
 * id the subclass returns from getBRitem, then runs the pending bindings at once.
 */
package com.live.base.widget.recyclerview

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class BaseRvDBViewHolder<DB : ViewDataBinding, E> :
    BaseRvViewHolder<E> {
    constructor(binding: DB) : this(binding.root) {
        mBinding = binding
    }

    lateinit var mBinding: DB
    /**
     * With this constructor, mBinding must be assigned before bindData runs.
     */
    constructor(view: View) : super(view)


    override fun bindData(item: E) {
        mBinding.setVariable(getBRitem(), item)
        mBinding.executePendingBindings()
    }

    abstract fun getBRitem(): Int

}
