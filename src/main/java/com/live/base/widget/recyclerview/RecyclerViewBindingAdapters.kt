package com.live.base.widget.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 布局设置, used by the binding classes.
 * The spec is "linear" or comma separated key:value pairs such as "layout:grid,spanCount:3";
 * a bare word stands for the layout. Unknown layouts fall back to a vertical linear list.
 */
object RecyclerViewBindingAdapters {

    @JvmStatic
    fun setLayoutManager(recyclerView: RecyclerView, spec: String?) {
        var layout = "linear"
        var spanCount = 1
        spec?.split(",")?.forEach { part ->
            val pair = part.split(":", limit = 2).map { it.trim() }
            if (pair.size == 1) {
                if (pair[0].isNotEmpty()) layout = pair[0]
            } else when (pair[0]) {
                "layout" -> layout = pair[1]
                "spanCount" -> spanCount = pair[1].toIntOrNull() ?: 1
            }
        }
        recyclerView.layoutManager = if (layout == "grid") {
            GridLayoutManager(recyclerView.context, spanCount.coerceAtLeast(1))
        } else {
            LinearLayoutManager(recyclerView.context)
        }
    }

    /**
     * Same as setLayoutManager.
     */
    @JvmStatic
    fun setLayout(recyclerView: RecyclerView, spec: String?) {
        setLayoutManager(recyclerView, spec)
    }
}
