/*
 * Binds a moment row with a like button: each tap plays the like animation, and an allowed tap
 * reports the like by user id, adds one to the shown count on success and locks further likes.
 */
package com.live.module_message.adapter

import android.widget.ImageView
import android.widget.TextView
import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.api.MessageHttpHelper
import com.live.module_message.binding.MomentItemBaseBinding
import com.live.module_message.view.FlowLikeView
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LikePersionInfoMoentViewHolder(binding: MomentItemBaseBinding) :
    BaseRvDBViewHolder<MomentItemBaseBinding, MediaEntity>(binding) {
    override fun bindData(entity: MediaEntity) {
        super.bindData(entity)
        // Every lookup uses !!, so binding throws if the row layout lacks one of these ids.
        val ivLike = itemView.findViewById<ImageView>(R.id.iv)!!
        val flowLikeView = itemView.findViewById<FlowLikeView>(R.id.flowLikeView)!!
        val ivCover = itemView.findViewById<ImageView>(R.id.img_cover)!!
        val tvCount = itemView.findViewById<TextView>(R.id.tv_count)!!
        // Local to this bind, so each rebind of the holder starts with liking allowed again.
        var canLike = true
        ivLike.setOnClickListener {
            flowLikeView.startLikeAnimation()
            if (canLike) {
                canLike = false
                // If the result callback never runs, canLike stays false until the holder is bound
                // again.
                MessageHttpHelper.readMessage(entity.uid.toString(),
                    result = {
                        tvCount.text = (tvCount.text.toString().toInt() + 1).toString()
                        // keep liking disabled while the 60-second countdown runs
                        Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).doOnNext(Consumer<Long> {
                            canLike = false
                        }).doOnComplete {
                            // intervalRange emits 1 through 60, one second apart and starting at
                            // once, so liking is re-enabled about 59 seconds after a successful
                            // result.
                            canLike = true
                        }.subscribe()
                    })
            }
        }
    }

    override fun getBRitem(): Int {
        return BR.item
    }

}
