/*
 * Shows a list held by an AsyncListDiffer and binds each item into a data-binding layout that the
 * subclass names. The differ is assigned from outside; while it is null every list operation does
 * nothing and the count is 0. Replace, merge and remove all build a new list and submit it,
 * because the differ's current list is read-only.
 */
package com.live.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于 [AsyncListDiffer] 的 DataBinding 列表 Adapter
 */

abstract class ListBindingAdapter<T : Any?, DB : ViewDataBinding, VM : Any?> : RecyclerView.Adapter<ListBindingAdapter.BindingViewHolder>() {

    /**
     * AsyncListDiffer.currentList is read-only, so every change below submits a fresh list rather
     * than editing it in place.
     */
    var differ: AsyncListDiffer<T>? = null
    var viewModel: VM? = null

    private fun createViewHolder(t: DB): BindingViewHolder {
        return BindingViewHolder(t)
    }

    fun replaceItems(newItems: List<T>) {
        differ?.let {
            // Submitting null first empties the list at once, so newItems is then compared against
            // an empty list and shows up as all insertions, not a diff against the old rows.
            clearItems()
            it.submitList(newItems)
        }
    }

    fun mergeItems(newItems: List<T>) {
        // A LinkedHashSet keeps first-seen order and drops items that are equal. For example,
        // current [a, b] merged with [b, c] gives [a, b, c]. Duplicates already in the current
        // list also collapse.
        val set = mutableSetOf<T>()
        differ?.let {
            set.addAll(it.currentList)
            set.addAll(newItems)
            val list = arrayListOf<T>()
            list.addAll(set)
            it.submitList(list)
        }
    }

    /**
     * Returns null when there is no differ. Throws for a position outside the current list.
     */
    fun getItem(position: Int) = differ?.currentList?.get(position)

    fun clearItems() {
        differ?.submitList(null)
    }

    fun removeItem(position: Int) {
        differ?.let {
            val list = ArrayList<T>()
            list.addAll(it.currentList)
            // Throws IndexOutOfBoundsException for a bad position before anything is submitted, so
            // the shown list stays as it was.
            list.removeAt(position)
            it.submitList(list)
        }
    }

    override fun getItemCount(): Int {
        return (differ?.currentList?.size) ?: 0
    }

    /**
     * item布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * viewModel
     */
    abstract fun getViewModelVariableId(): Int

    /**
     * 对应的bean
     */
    abstract fun getItemVariableId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutId(), parent, false
        ) as DB
        viewModel?.let { binding.setVariable(getViewModelVariableId(), viewModel) }
        return createViewHolder(binding)
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setVariable(getItemVariableId(), getItem(position))
    }
}
