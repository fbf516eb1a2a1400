package com.live.module_main.widget.tag3D

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Supplies the views of a [TagCloudView]. The cloud builds one view per position with
 * [createView] and calls [transformPage] whenever a view's place on the sphere changes.
 */
abstract class TagAdapter3D {

    /** Called by the attached cloud when the data changes. */
    interface OnDataSetChangeListener {
        fun onChange()
    }

    private var onDataSetChangeListener: OnDataSetChangeListener? = null

    abstract fun getCount(): Int

    abstract fun createView(context: Context?, position: Int, parent: ViewGroup?): View?

    /** Scale of the item at the front of the sphere; items further back are drawn smaller. */
    open fun getItemScale(position: Int): Float = 1f

    open fun getViewType(position: Int): Int = 0

    /**
     * [offset] is the item's nearness, from 0 at the back of the sphere to 1 at the front.
     */
    open fun transformPage(view: View, position: Int, offset: Float) {}

    fun setOnDataSetChangeListener(listener: OnDataSetChangeListener?) {
        onDataSetChangeListener = listener
    }

    /** Makes the attached cloud rebuild its views. */
    fun notifyDataSetChanged() {
        onDataSetChangeListener?.onChange()
    }
}
