/*
 * Binds a moment row whose like button only plays the FlowLikeView animation, with no request and
 * no change to any count.
 */
package com.live.module_message.adapter

import android.view.View
import android.widget.ImageView
import com.live.base.bean.MediaEntity
import com.live.base.widget.recyclerview.BaseRvDBViewHolder
import com.live.module_message.BR
import com.live.module_message.R
import com.live.module_message.binding.MyMomentItemBaseBinding
import com.live.module_message.view.FlowLikeView

class MyPersionInfoMoentViewHolder(binding: MyMomentItemBaseBinding) :
    BaseRvDBViewHolder<MyMomentItemBaseBinding, MediaEntity>(binding) {
    override fun bindData(entity: MediaEntity) {
        super.bindData(entity)
        // Both lookups use !!, so the layout must hold iv and flowLikeView or binding throws.
        val ivLike = itemView.findViewById<ImageView>(R.id.iv)!!
        val flowLikeView = itemView.findViewById<FlowLikeView>(R.id.flowLikeView)!!
        // A new listener is set on each bind, replacing the one left from the item this holder
        // showed before.
        ivLike.setOnClickListener(LikeClickListener(flowLikeView))
    }
    private class LikeClickListener(private val flowLikeView: FlowLikeView) : View.OnClickListener {
        override fun onClick(view: View) {
            flowLikeView.startLikeAnimation()
        }
    }
    override fun getBRitem(): Int {
        return BR.item
    }
}
