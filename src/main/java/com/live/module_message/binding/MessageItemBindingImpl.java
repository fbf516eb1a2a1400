/*
 * binds one conversation row from a MessageListItem and an item view model. The two setters set
 * dirty bits and request a rebind. executeBindings then clears the bits, reads the item's values
 * if the item changed, and works out whether the auth icon and unread badge show. It then sets
 * texts, images and the click action. Nothing is observed, so a change inside the item shows only
 * after setItem or invalidateAll.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.bean.Broadcaster;
import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.binding2.TextBinding;
import com.live.module_message.model.MessageListItem;
import com.live.module_message.ui.MessageActivity;

import kotlin.jvm.functions.Function1;

public class MessageItemBindingImpl extends MessageItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * bits: 1 item set, 2 view model set, 4 full rebind; executeBindings adds 8 or 16 to its local
     * copy to record an invalid or valid item
     */
    private long mDirtyFlags = -1L;

    public MessageItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent
                , root
                , mapBindings(
                        bindingComponent
                        , root
                        , 8
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private MessageItemBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        // index 0 is the row's content layout; e.g. 5 is the message text and 6 the unread badge
        super(
                bindingComponent
                , root
                , 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[6]
        );
        this.messageText.setTag((Object) null);
        this.portraitImage.setTag((Object) null);
        this.authIcon.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.nicknameText.setTag((Object) null);
        this.unreadText.setTag((Object) null);
        this.unreadBadge.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(
            int variableId
            , Object variable
    ) {
        boolean variableSet = true;
        // item and viewModel are the two variables; any other id returns false
        if (BR.item == variableId) {
            setItem((MessageListItem) variable);
        } else if (BR.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((MessageActivity.ItemViewModel) variable);
        }
        return variableSet;
    }

    public void setItem(MessageListItem Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(MessageActivity.ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        // no fields are observed; changes reach the row only through the setters
        return false;
    }

    @Override
    protected void executeBindings() {
        long previousBindings;
        int unreadMessageCount;
        String unreadCount;
        long sendTime;
        String uid;
        boolean valid;
        boolean hasUnread;
        String portrait;
        String nickname;
        String message;
        Function1 onItemClick;
        synchronized (this) {
            previousBindings = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageListItem Item = this.mItem;
        MessageActivity.ItemViewModel ViewModel = this.mViewModel;
        boolean isShowAuth = false;
        // 7 matches any change; 5 is item set or full rebind, the only cases where item values are
        // re-read
        if ((previousBindings & 7) != 0) {
            if ((previousBindings & 5) != 0) {
                if (Item != null) {
                    valid = Item.isValid();
                    portrait = Item.getPortrait();
                    unreadMessageCount = Item.getUnreadMessageCount();
                    uid = Item.getUid();
                    nickname = Item.getNickname();
                    sendTime = Item.getSendTime();
                    message = Item.getMessage();
                } else {
                    // a null item reads as invalid with zero unread, so its badge is hidden
                    sendTime = 0;
                    portrait = null;
                    uid = null;
                    nickname = null;
                    message = null;
                    valid = false;
                    unreadMessageCount = 0;
                }
                // the auth check below is only needed for items that are not valid
                if (valid) {
                    previousBindings |= 16;
                } else {
                    previousBindings |= 8;
                }
                // the count is shown as plain text, e.g. 3 becomes "3", and a count of 0 hides the
                // badge
                unreadCount = String.valueOf(unreadMessageCount);
                if (unreadMessageCount != 0) {
                    hasUnread = true;
                } else {
                    hasUnread = false;
                }
            } else {
                // defaults for a view-model-only change; they are not applied, since the views
                // using them are guarded by mask 5
                sendTime = 0;
                portrait = null;
                unreadCount = null;
                uid = null;
                nickname = null;
                message = null;
                valid = false;
                hasUnread = false;
            }
            MessageActivity.ItemViewModel.Command command = ViewModel != null ? ViewModel.getCommand() : null;
            // the click command is re-read on any change, because it is bound together with the
            // item
            onItemClick = command != null ? command.getOnItemClick() : null;
        } else {
            sendTime = 0;
            uid = null;
            unreadCount = null;
            message = null;
            portrait = null;
            nickname = null;
            onItemClick = null;
            valid = false;
            hasUnread = false;
        }
        if ((previousBindings & 8) != 0) {
            // bit 8 is set only for an invalid item in this pass, so the auth lookup runs only
            // then; a null item gives auth 0
            isShowAuth = (Item != null ? Item.getAuth() : 0) == Broadcaster.USER_IS_SHOW;
        }
        // shown when the item is valid, or else when its auth equals Broadcaster.USER_IS_SHOW;
        // false when no item bits are set, and it is then not applied
        boolean authVisible = (previousBindings & 5) != 0 ? valid ? true : isShowAuth : false;
        if ((previousBindings & 5) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
            // gender is fixed at 0 here and the uid is passed as the fourth argument
            ImageBindings.loadSystemMessageIcon(this.portraitImage, portrait, 0, uid);
            ViewBindings.setVisible(this.authIcon, authVisible);
            TextBinding.bindDuration(this.timeText, sendTime);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.unreadText, unreadCount);
            ViewBindings.setVisible(this.unreadBadge, hasUnread);
        }
        if ((previousBindings & 7) != 0) {
            // the handler receives the current item, so it is re-set when either the item or the
            // view model changes
            ViewBindings.setClickActionWithArg(this.contentLayout, onItemClick, Item);
        }
    }
}
