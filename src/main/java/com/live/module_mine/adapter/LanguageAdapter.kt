/*
 * Supplies a list of language names to an AdapterView as one text row per string, reusing recycled
 * rows through a holder kept in each view's tag.
 */
package com.live.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.live.module_mine.R

class LanguageAdapter(private val languageArr: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int = languageArr.size

    override fun getItem(position: Int): String = languageArr[position]

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var tempView = convertView
        val holder: ViewHolder
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // TextView is looked up once and cached in the tag. A recycled row reads the holder back
        // from the tag instead.
        if (tempView == null) {
            tempView = LayoutInflater.from(parent?.context).inflate(R.layout.mine_item_language, null)
            holder = ViewHolder().apply {
                textView = tempView!!.findViewById(R.id.mine_tv_language_name)
            }
            tempView.tag = holder
        } else {
            holder = tempView.tag as ViewHolder
        }
        holder.textView?.text = getItem(position)
        return tempView
    }

    class ViewHolder {
        var textView: TextView? = null
    }
}
