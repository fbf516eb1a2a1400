/*
 * Shows a mutable in-memory list in a RecyclerView, binding each item into a data-binding layout
 * that the subclass names through getLayoutId and the variable ids. Each change to the list is
 * followed by notifyDataSetChanged, so every visible row is bound again. onCreateViewHolder
 * inflates the layout and sets the view model variable once for each holder. onBindViewHolder then
 * sets the item, and the position if one is wanted.
 */
package com.live.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * [T] list数据类型
 * [DB] item布局的ViewDataBinding
 * [VM] ViewModel
 */

@Suppress("unused")
abstract class BaseAdapter<T : Any, DB : ViewDataBinding, VM : Any> :
    RecyclerView.Adapter<BaseAdapter.BaseBindingHolder>() {

    /**
     * Only read in onCreateViewHolder, so holders that already exist keep the view model they were
     * given when they were created.
     */
    var viewModel: VM? = null
    /**
     * Created on first access. The adapter keeps no copy of this list, so code that changes it
     * directly must notify the adapter itself.
     */
    val items: MutableList<T> by lazy { ArrayList<T>() }

    fun addItem(item: T) {
        items.add(item)
        // Full refresh with no item-level change events, so every bound row is rebound even though
        // only one item was added.
        notifyDataSetChanged()
    }

    fun replaceItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T {
        // Throws IndexOutOfBoundsException when the position is outside 0 until items.size.
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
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

    /**
     * 位置变量id，大于0时才绑定位置
     */
    open fun getPositionVariableId(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutId(), parent, false
        ) as DB
        viewModel?.let { binding.setVariable(getViewModelVariableId(), viewModel) }
        return createViewHolder(binding)
    }

    private fun createViewHolder(t: DB): BaseBindingHolder {
        return BaseBindingHolder(t)
    }

    class BaseBindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {
        holder.binding.setVariable(getItemVariableId(), items[position])
        /**
         * The default of 0 skips position binding. A bound position is only refreshed when the row
         * is bound again, which every notifyDataSetChanged here causes.
         */
        if (getPositionVariableId() > 0) {
            holder.binding.setVariable(getPositionVariableId(), position)
        }
    }
}
