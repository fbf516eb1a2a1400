/*
 * Shows shell bill entries in a RecyclerView, each row built from a data-bound layout. Callers
 * swap in the whole list through replaceItems, and binding hands each row its BillItemBean.
 */
package com.live.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.live.module_mine.R
import com.live.module_mine.bean.BillItemBean
import com.live.module_mine.databinding.BaseBillItemBinding

class ShellAdapter : RecyclerView.Adapter<ShellAdapter.BillViewHolder>() {
    /**
     * Created lazily on first access and read by getItemCount and onBindViewHolder, so edits made
     * outside replaceItems appear only after a notify call.
     */
    val list: MutableList<BillItemBean> by lazy { mutableListOf() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val itemBinding = DataBindingUtil
            .inflate<BaseBillItemBinding>(
                LayoutInflater.from(parent.context), R.layout.mine_shell_bill_item,
                parent, false
            )
        return BillViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun replaceItems(newItems: List<BillItemBean>) {
        list.run {
            clear()
            addAll(newItems)
        }
        // Every row is rebound because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        holder.binding.setBillItem(list[position])
    }

    class BillViewHolder(val binding: BaseBillItemBinding) : RecyclerView.ViewHolder(binding.root)
}
