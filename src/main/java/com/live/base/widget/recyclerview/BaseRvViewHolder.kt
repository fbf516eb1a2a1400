/*
 * Base holder whose subclasses bind one item of type E to their view.
 */
package com.live.base.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  item有多个ViewHolder的可继承此类
 */
abstract class BaseRvViewHolder<E>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindData(item: E)

}
