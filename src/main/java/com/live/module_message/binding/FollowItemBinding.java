/*
 * Fills one list row from an item and a per-row view model that supplies the click handlers.
 * setItem and setViewModel each store their value, set a dirty bit and request a rebind;
 * executeBindings later reads both fields together, so the order of the two setters does not
 * matter. Nothing is observed: the constructor registers zero observable slots and onFieldChange
 * always returns false, so a changed item shows only after setItem is called again.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.model.FollowListModel;
import com.live.module_message.ui.FollowActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One row of the follow list (item_follow): the avatar and the nickname of the item. A click on
 * the row runs the view model's onItemClick, a long click its onItemLongClick.
 */
public class FollowItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    public final LinearLayout rootLayout;
    public final ImageView portraitImage;
    public final TextView nicknameText;
    private FollowListModel mItem;
    private FollowActivity.ItemViewModel mViewModel;
    // bit 1: item, bit 2: view model, bit 4: everything after invalidateAll
    private long mDirtyFlags = -1L;

    public FollowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which ignores every field change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.portraitImage = (ImageView) bindings[1];
        this.nicknameText = (TextView) bindings[2];
        this.rootLayout.setTag(null);
        this.portraitImage.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending 1 or 2, which loses nothing because 4 falls inside
            // both masks used by executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for item or viewModel; any other id is left unset and reports false.
        if (BR.item == variableId) {
            setItem((FollowListModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FollowActivity.ItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable FollowListModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public FollowListModel getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable FollowActivity.ItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FollowActivity.ItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FollowListModel item = this.mItem;
        FollowActivity.ItemViewModel viewModel = this.mViewModel;
        // Mask 5 is the item bit plus the full-rebind bit, so swapping only the view model (bit 2)
        // does not reload the avatar or reset the nickname.
        if ((dirtyFlags & 5) != 0) {
            // A null item passes null portrait and nickname, so a row rebound without an item is
            // cleared rather than keeping old content.
            ImageBindings.loadAvatar(this.portraitImage, item != null ? item.getPortrait() : null);
            TextViewBindingAdapter.setText(this.nicknameText, item != null ? item.getNickname() : null);
        }
        // Mask 7 includes the item bit because both handlers receive the item: dirty 1 runs both
        // blocks, dirty 2 runs only this one.
        if ((dirtyFlags & 7) != 0) {
            FollowActivity.ItemViewModel.Command command = viewModel != null ? viewModel.getCommand() : null;
            // A null view model or command gives null handlers, which are passed on as they are.
            Function1<FollowListModel, kotlin.Unit> onItemClick = command != null ? command.getOnItemClick() : null;
            Function2<View, FollowListModel, Boolean> onItemLongClick = command != null ? command.getOnItemLongClick() : null;
            ViewBindings.setClickActionWithArg(this.rootLayout, onItemClick, item);
            ViewBindings.setLongClickAction(this.rootLayout, onItemLongClick, item);
        }
    }
}
