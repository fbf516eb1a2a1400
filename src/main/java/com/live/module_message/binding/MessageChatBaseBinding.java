/*
 * Abstract data-binding holder for the chat input row. It keeps final references to four image
 * views and one text view from the inflated layout, plus the chat view model, and requires
 * subclasses to implement setViewModel.
 */
package com.live.module_message.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MessageChatBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.ImageView thumbIcon;
    public final android.widget.TextView label;
    public final android.widget.ImageView moreIcon;

    protected com.live.module_message.viewmodel.MessageChatViewModel mViewModel;

    /**
     * The parameter order puts moreIcon before label, which differs from the field order, so a
     * subclass must pass its views in this parameter order.
     */
    protected MessageChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.ImageView thumbIcon
        , android.widget.ImageView moreIcon
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.thumbIcon = thumbIcon;
        this.moreIcon = moreIcon;
        this.label = label;
    }
    public abstract void setViewModel(com.live.module_message.viewmodel.MessageChatViewModel viewModel);
}
