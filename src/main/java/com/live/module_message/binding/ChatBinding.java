/*
 * holds the chat screen's view references and its chat view model for a data-binding subclass to
 * fill in. The subclass maps the inflated layout, passes each view into this constructor, and then
 * binds view model values onto these fields. The bottom bar is itself a binding nested inside this
 * one, so it is refreshed along with it.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.widget.GiftSelectorLayout;
import com.live.module_message.viewmodel.MessageChatViewModel;

public abstract class ChatBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ChatBottomBinding bottomBar;
    /**
     * set only through the subclass's setViewModel, which also marks the bindings dirty so the
     * views refresh on the next pass
     */
    protected MessageChatViewModel mViewModel;
    public final ConstraintLayout chatLayout;
    public final ImageView backImage;
    public final LinearLayout containerLayout;
    public final RecyclerView messageList;
    public final ImageView giftButton;
    public final ImageView moreButton;
    public final CardView videoCard;
    public final FrameLayout rechargeLayout;
    public final GiftSelectorLayout giftSelector;

    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, ChatBottomBinding bottomBar
            , ConstraintLayout chatLayout, ImageView backImage, LinearLayout containerLayout
            , RecyclerView messageList, ImageView giftButton, ImageView moreButton
            , CardView videoCard, FrameLayout rechargeLayout, GiftSelectorLayout giftSelector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        // registers the bottom bar as a contained binding so it follows this binding as a child;
        // it needs the field assigned first
        setContainedBinding(this.bottomBar);
        this.chatLayout = chatLayout;
        this.backImage = backImage;
        this.containerLayout = containerLayout;
        this.messageList = messageList;
        this.giftButton = giftButton;
        this.moreButton = moreButton;
        this.videoCard = videoCard;
        this.rechargeLayout = rechargeLayout;
        this.giftSelector = giftSelector;
    }
}
