/*
 * Data-binding adapters that set an ImageView's drawable, visibility or loaded image from item
 * values. Each is static so layouts can call it through its binding attribute. A null argument
 * leaves the view unchanged, except in the visibility adapter, which treats null like any type
 * other than "photo".
 */
package com.live.module_message.binding2

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.live.base.bean.MediaEntity
import com.live.base.utils.ImageLoader
import com.live.module_message.R

class ImageBinding {
    companion object {
        /**
         * 用于显示头像样式
         */
        @JvmStatic
        @BindingAdapter("iconStyle")
        fun setIconByStatus(iv: ImageView, status: String?) {
            // A null status leaves the current image, and so does any value other than "0" to "3";
            // "0" and "2" share one icon, as do "1" and "3".
            status?.let {
                when(it){
                    "0" -> iv.setImageResource(R.drawable.icon_addfriend)
                    "1" -> iv.setImageResource(R.drawable.icon_friend)
                    "2" -> iv.setImageResource(R.drawable.icon_addfriend)
                    "3" -> iv.setImageResource(R.drawable.icon_friend)
                }
            }
        }

        /**
         * 用于设置类型是photo时图标是否显示
         */
        @JvmStatic
        @BindingAdapter("ivVideo")
        fun bindVisibility(iv: ImageView, type: String?) {
            if (type == "photo") {
                iv.visibility = View.GONE
            } else {
                iv.visibility = View.VISIBLE
            }
        }

        /**
         * 相册视图绑定
         * @param iv ImageView
         * @param entity MediaEntity?
         */
        @JvmStatic
        @BindingAdapter("ivThumbnailPreview")
        fun loadMedia(iv: ImageView, entity: MediaEntity?) {
            entity?.let {
                // Videos show their cover frame and every other type shows its own url, so type
                // "video" loads cover.
                val imagePath = if (it.type == "video") {
                    it.cover
                } else {
                    it.url
                }
                ImageLoader.instance.loadThumbnailPreview(iv.context, imagePath, iv)
            }
        }
    }
}
