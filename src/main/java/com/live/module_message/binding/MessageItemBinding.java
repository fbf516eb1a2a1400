/*
 * holds the views of one conversation row, portrait, auth icon, nickname, message text, time and
 * unread badge, plus the list item and item view model a subclass binds into them. The content
 * layout is the row's clickable area.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.module_message.model.MessageListItem;
import com.live.module_message.ui.MessageActivity;

public abstract class MessageItemBinding extends ViewDataBinding {
    public final TextView messageText;
    public final ImageView portraitImage;
    protected MessageListItem mItem;
    /**
     * set only through the subclass's setItem and setViewModel, which mark dirty bits and request
     * a rebind
     */
    protected MessageActivity.ItemViewModel mViewModel;
    public final FrameLayout unreadBadge;
    public final TextView timeText;
    public final TextView nicknameText;
    public final TextView unreadText;
    public final ImageView authIcon;
    public final RelativeLayout contentLayout;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView messageText, ImageView portraitImage, ImageView authIcon
            , RelativeLayout contentLayout, TextView timeText, TextView nicknameText
            , TextView unreadText, FrameLayout unreadBadge
    ) {
        // views are stored as passed; the subclass supplies them from its binding indices
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.portraitImage = portraitImage;
        this.authIcon = authIcon;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
        this.unreadText = unreadText;
        this.unreadBadge = unreadBadge;
    }
}
