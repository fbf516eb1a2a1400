package com.live.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于 [AsyncListDiffer] 的 DataBinding 列表 Adapter
 * [T] 列表数据类型, [DB] item布局的ViewDataBinding, [VM] item中使用的ViewModel
 * The subclass sets the differ (usually in init); until then the list is empty and changes are
 * ignored.
 */
abstract class BaseDiffAdapter<T, DB : ViewDataBinding, VM> :
    RecyclerView.Adapter<BaseDiffAdapter.DiffBindingHolder>() {

    private var differ: AsyncListDiffer<T>? = null
    private var itemViewModel: VM? = null

    fun setDiffer(differ: AsyncListDiffer<T>) {
        this.differ = differ
    }

    fun getDiffer(): AsyncListDiffer<T>? = differ

    /**
     * Bound to every holder created afterwards under getBindingVariableId().
     */
    fun setItemViewModel(viewModel: VM) {
        itemViewModel = viewModel
    }

    /**
     * 设置数据, diffed against the current list on a background thread
     */
    fun setData(list: List<T>) {
        differ?.submitList(list)
    }

    fun getItemOrNull(position: Int): T? = differ?.currentList?.getOrNull(position)

    fun removeItem(position: Int) {
        differ?.let {
            // currentList is read-only, and the differ ignores the same instance submitted again.
            val list = ArrayList<T>(it.currentList)
            if (position in list.indices) {
                list.removeAt(position)
                it.submitList(list)
            }
        }
    }

    override fun getItemCount(): Int = differ?.currentList?.size ?: 0

    /**
     * item 对应的 bean 在xml中的变量id
     */
    abstract fun getBRitem(): Int

    /**
     * item布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * viewModel在xml中的变量id
     */
    abstract fun getBindingVariableId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffBindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(), parent, false
        )
        itemViewModel?.let { binding.setVariable(getBindingVariableId(), it) }
        return DiffBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: DiffBindingHolder, position: Int) {
        holder.binding.setVariable(getBRitem(), getItemOrNull(position))
        holder.binding.executePendingBindings()
    }

    class DiffBindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
