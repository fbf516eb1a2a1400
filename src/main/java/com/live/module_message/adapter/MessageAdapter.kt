/*
 * Message list adapter built on an AsyncListDiffer driven by MessageDiffCallback; such a differ
 * computes list differences on a background thread and updates only the rows that changed.
 */
package com.live.module_message.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.live.base.adapter.BaseDiffAdapter
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MessageItemBinding
import com.live.module_message.model.MessageListItem
import com.live.module_message.ui.MessageActivity

class MessageAdapter : BaseDiffAdapter<MessageListItem, MessageItemBinding, MessageActivity.ItemViewModel>() {

    override fun getBRitem(): Int {
        return BR.item
    }

    override fun getLayoutId(): Int {
        return R.layout.item_message
    }

    override fun getBindingVariableId(): Int {
        return BR.viewModel
    }

    init {
        // Set in init, so the differ exists before any caller can hand the adapter a list.
        setDiffer(AsyncListDiffer(this, MessageDiffCallback()))
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<MessageListItem>() {
        override fun areContentsTheSame(oldItem: MessageListItem, newItem: MessageListItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Entries count as the same row when uid matches, and contents are compared with equals
         * above, so a changed field under the same uid becomes a change rather than a remove and
         * an insert.
         */
        override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem): Boolean {
            return oldItem.uid == newItem.uid
        }
    }
}
