/*
 * Binds a moment row whose like button is given a listener that does nothing, so taps on it are
 * consumed without any effect.
 */
package com.live.module_message.adapter

import android.view.View
import android.widget.ImageView
import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MomentItemBaseBinding
import com.live.module_message.view.FlowLikeView

class PersionInfoMoentViewHolder(binding: MomentItemBaseBinding) : BaseRvDBViewHolder<MomentItemBaseBinding, MediaEntity>(binding) {
    override fun bindData(entity: MediaEntity) {
        super.bindData(entity)
        // The !! lookups make binding throw if the layout lacks iv, flowLikeView or img_cover.
        val ivLike = itemView.findViewById<ImageView>(R.id.iv)!!
        val flowLikeView = itemView.findViewById<FlowLikeView>(R.id.flowLikeView)!!
        val ivCover = itemView.findViewById<ImageView>(R.id.img_cover)!!
        ivLike.setOnClickListener(NoOpClickListener)
    }
    /**
     * One stateless object serves every holder, so no listener is created per bind.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {}
    }
    override fun getBRitem(): Int {
        return BR.item
    }
}
