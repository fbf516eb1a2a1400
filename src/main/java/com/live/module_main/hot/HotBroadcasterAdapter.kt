/*
 * Supplies views for a 3D tag layout from a list of broadcasters, each inflated from main_item_hot
 * with portrait and nickname. The item background stays visible only when DurationThreshold
 * reports lastActiveAt below its threshold. setBroadcasters replaces the list and notifies the
 * TagAdapter3D base. transformPage then tints that background, using the offset it receives as the
 * alpha over base_border_color_3.
 */
package com.live.module_main.hot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.live.base.bean.Broadcaster
import com.live.base.utils.DurationThreshold
import com.live.base.utils.ImageLoader
import com.live.module_main.R
import com.live.module_main.widget.tag3D.TagAdapter3D
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.math.max
import kotlin.math.min

class HotBroadcasterAdapter : TagAdapter3D() {
    private val broadcasters = mutableListOf<Broadcaster>()
    var listener: OnBroadcasterClickListener? = null

    interface OnBroadcasterClickListener {
        fun onBroadcasterClick(broadcaster: Broadcaster)
    }

    override fun getCount(): Int {
        return broadcasters.size
    }

    override fun getViewType(position: Int): Int {
        // View type cycles through 0..4 by position; for example, position 7 gives type 2.
        return position % 5
    }

    override fun getItemScale(position: Int): Float {
        return 0.5f
    }

    override fun createView(context: Context?, position: Int, parent: ViewGroup?): View? {
        val inflate: View = LayoutInflater.from(context)
            .inflate(R.layout.main_item_hot, parent, false)
        val broadcaster = getBroadcaster(position)
        // The click handler is attached only if a listener exists when the view is created. It
        // reads this.listener again on click, so a replacement listener receives the call. A
        // listener first set after creation gets nothing from views already made.
        listener?.let {
            inflate.setOnClickListener {
                this.listener?.onBroadcasterClick(broadcaster)
            }
        }
        val rivBg = inflate.findViewById<RoundedImageView>(R.id.iv_bg)!!
        if (!DurationThreshold.INSTANCE.isBelowThreshold(broadcaster.lastActiveAt)) {
            rivBg.visibility = View.GONE
        }
        val rivPhoto = inflate.findViewById<RoundedImageView>(R.id.iv_photo)!!
        // Without a context no image is loaded; a null portrait is passed as an empty string, with
        // base_icon_woman as placeholder.
        if (context != null) {
            ImageLoader.instance.loadUrlWithPlaceholder(
                context,
                broadcaster.portrait ?: "",
                rivPhoto,
                R.mipmap.base_icon_woman
            )
        }
        val tvName = inflate.findViewById<TextView>(R.id.tv_name)!!
        tvName.text = broadcaster.nickname
        return inflate
    }

    fun blendColor(from: Float, to: Int): Int {
        // alpha clamped to 0..255, placed in the top byte
        val f = min(255, max(0, (from * 255).toInt()))
        val bottomColor = f shl 24
        val topColor: Int = to and 0x00FFFFFF

        // Adding acts like a bitwise OR because the alpha and RGB bits don't overlap. For example,
        // from 0.5 gives alpha 127 (0x7F), so to 0xFF112233 becomes 0x7F112233.
        return bottomColor + topColor
    }

    override fun transformPage(view: View, position: Int, offset: Float) {
        val ivBg = view.findViewById<RoundedImageView>(R.id.iv_bg)!!
        // Only items whose background was not hidden in createView are tinted.
        if (ivBg.visibility == View.VISIBLE) {
            ivBg.mutateBackground(true)
            val resources = view.context.resources
            val mainGradientColor = resources.getColor(R.color.base_border_color_3)
            ivBg.setBackgroundColor(blendColor(offset, mainGradientColor))
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getBroadcaster(position: Int): Broadcaster {
        return broadcasters[position]
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to data's list object
     * don't affect it.
     */
    fun setBroadcasters(data: List<Broadcaster>) {
        broadcasters.clear()
        broadcasters.addAll(data)
        notifyDataSetChanged()
    }
}
