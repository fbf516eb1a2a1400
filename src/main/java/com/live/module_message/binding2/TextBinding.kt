/*
 * Data-binding adapters for text and visibility in media and message items. They format durations
 * and dates, choose an upload hint from the media type, and show or hide a lock layout.
 */
package com.live.module_message.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.live.base.bean.MediaEntity
import com.live.module_message.R
import com.live.module_message.utils.formatMessageTime
import com.live.module_message.utils.formatTimestamp

class TextBinding {
    companion object {
        /**
         * 用于显示mediaEntity中Duration的值，画面上显示的时间
         */
        @JvmStatic
        @BindingAdapter("textDuration")
        fun bindDuration(iv: TextView, duration: Long?) {
            iv.text = formatMessageTime(iv.context, duration!!)
        }

        @JvmStatic
        @BindingAdapter("textMediaIsLock")
        fun bindLockedVisibility(content: LinearLayout, entity: MediaEntity?) {
            entity?.let {
                // The layout is shown only for media that is locked and not yet paid for, so
                // locked media with isPay true hides it; a null entity leaves visibility
                // unchanged.
                if (entity.locked&&!entity.isPay) {
                    content.visibility = View.VISIBLE
                }else{
                    content.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        @BindingAdapter("textDate")
        fun bindDate(iv:TextView,  time: String?){
             iv.text = formatTimestamp(time!!,"yyyy/MM/dd")
        }

        @JvmStatic
        @BindingAdapter("uploadHint")
        fun bindUploadHint(iv: TextView, entity: MediaEntity?) {
            // Any type other than "video", including a null entity, picks the picture hint.
            iv.text = iv.context.getString(
                if (entity?.type == "video")
                    R.string.upload_moment_video
                else R.string.upload_moment_picture
            )
        }
    }
}
