/*
 * Feeds anchor items to a grid through a diff-based base adapter, so each new list is compared
 * with the shown one and only changed rows redraw. Each new row's portrait is made square once it
 * has been laid out. The fragment calls replaceData for a refresh and appendData for a further
 * page. Both go through setData, and the differ compares the lists with DiffCallback.
 */
package com.example.module_anchor.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.example.module_anchor.AnchorIds
import com.example.module_anchor.R
import com.example.module_anchor.bean.AnchorInfo
import com.example.module_anchor.databinding.AnchorViewHolder
import com.example.module_anchor.viewModel.AnchorFragmentViewModel
import com.live.base.adapter.BaseDiffAdapter as BaseAdapter
import com.live.base.adapter.BaseDiffAdapter.DiffBindingHolder as BaseViewHolder

/**
 * @Description 列表适配器
 */
class AnchorAdapter : BaseAdapter<AnchorInfo, AnchorViewHolder, AnchorFragmentViewModel>() {
    init {
        // 设置differ用于对比差异，达到局部刷新的效果
        setDiffer(AsyncListDiffer(this, DiffCallback()))
    }

    override fun getBRitem(): Int {
        return AnchorIds.EMPTY_ID
    }

    override fun getLayoutId(): Int {
        return R.layout.item_anchor
    }

    override fun getBindingVariableId(): Int {
        return AnchorIds.MODULE_ID
    }

    /**
     * The square transform is posted rather than run at once, because the ImageView has no
     * measured width until after layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // 图形变换，把封面转换成正方形
        val imageView = baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_portrait)!!
        imageView.post(SquareImageRunnable(imageView))

        return baseViewHolder
    }

    /**
     * differ 提供的callback 用于对比新旧数据的差异
     */
    inner class DiffCallback : DiffUtil.ItemCallback<AnchorInfo>() {
        /**
         * AnchorInfo.equals looks only at uid, so any two items that share a uid count as
         * unchanged.
         */
        override fun areContentsTheSame(oldItem: AnchorInfo, newItem: AnchorInfo): Boolean {
            // 按equals比较新旧两项
            return newItem == oldItem
        }

        override fun areItemsTheSame(oldItem: AnchorInfo, newItem: AnchorInfo): Boolean {
            // 按uid比较新旧两项
            return oldItem.uid == newItem.uid
        }
    }

    /**
     * The list-page names of the differ calls: a refresh replaces the list, a further page is
     * added after the items already shown.
     */
    fun setViewModel(viewModel: AnchorFragmentViewModel?) {
        viewModel?.let { setItemViewModel(it) }
    }

    fun replaceData(list: List<AnchorInfo>) {
        setData(list)
    }

    fun appendData(list: List<AnchorInfo>) {
        // Builds a new list of the current items followed by the page. With 18 shown and 18
        // fetched, the differ gets 36; with no differ, it gets the page alone.
        setData((getDiffer()?.currentList ?: emptyList()) + list)
    }
}
