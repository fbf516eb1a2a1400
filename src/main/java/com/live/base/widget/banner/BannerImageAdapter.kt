/*
 * Feeds image URLs into a banner RecyclerView and fakes endless scrolling. With two or more URLs
 * the item count is Int.MAX_VALUE, and each adapter position maps to a URL by position modulo list
 * size, so the same images repeat. A click reports that reduced data index to the banner's
 * listener.
 */
package com.live.base.widget.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.live.base.R
import com.live.base.utils.ImageLoader

class BannerImageAdapter(
    private val context: Context, data: List<String>,
    val onItemClickListener: RecyclerViewBannerBase.OnBannerItemClickListener,
) :
    RecyclerView.Adapter<BannerImageAdapter.ImageViewHolder>() {
    val data = data

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Keeps the modulo below from dividing by zero, although getItemCount already returns 0
        // for an empty list.
        if (data.isEmpty()) return
        // With 3 URLs, position 7 loads data[1], and a click on it reports index 1.
        val url = data[position % data.size]
        holder.imageView.setOnClickListener {
            onItemClickListener.onBannerClick(position % data.size)
        }
        ImageLoader
            .loadUrlWithPlaceholder(context, url, holder.imageView, R.mipmap.main_shadow_banner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.main_banner_item_image, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Zero URLs or one URL gives a plain count of 0 or 1, so a single image cannot be scrolled
        // past.
        return if (data.size > 1) Int.Companion.MAX_VALUE else data.size
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView

        init {
            imageView = itemView.findViewById<ImageView>(R.id.image)!!
        }
    }
}
