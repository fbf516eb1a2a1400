package com.live.module_message.adapter

import com.live.base.widget.recyclerview.BaseRvDBAdapter

/**
 * List calls this module makes on BaseRvDBAdapter: replace the rows (and redraw), read them, and
 * redraw all rows or one row.
 */
fun <E> BaseRvDBAdapter<*, *, *, E>.setData(list: List<E>) {
    data = list
    notifyDataSetChanged()
}

fun <E> BaseRvDBAdapter<*, *, *, E>.getData(): List<E> = data

fun BaseRvDBAdapter<*, *, *, *>.refresh() {
    notifyDataSetChanged()
}

fun BaseRvDBAdapter<*, *, *, *>.refreshItem(position: Int) {
    if (position >= 0) notifyItemChanged(position)
}
