/*
 * Binds an own-moment list item. A media entity fills an image, an upload hint, a like count, a
 * type icon and a date, and the item view model's command supplies a click callback for the card.
 * Setters mark dirty bits and request a rebind, and executeBindings takes and clears the bits
 * under a lock and reruns only the groups whose masks match. With no observable fields, updates
 * arrive only through the two setters or invalidateAll.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.R;

public class MyMomentItemBinding extends MyMomentItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The flow-like view and the comment icon are found by id in slots 7 and 8 of the
        // nine-slot array; slots 0 to 6 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flowLikeView, 7);
        sViewsWithIds.put(R.id.iv, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView hintText;
    @NonNull
    private final android.widget.TextView likeCountText;
    @NonNull
    private final androidx.cardview.widget.CardView itemCard;
    @NonNull
    private final android.widget.ImageView typeIcon;
    @NonNull
    private final android.widget.TextView dateText;

    public MyMomentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyMomentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the three base views only likeIcon carries a tag to clear, because the other two were
        // located by id.
        super(bindingComponent, root, 0
            , (com.live.module_message.view.FlowLikeView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        this.likeIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[2];
        this.likeCountText.setTag(null);
        this.itemCard = (androidx.cardview.widget.CardView) bindings[3];
        this.itemCard.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[5];
        this.typeIcon.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks, 0x5 and 0x7, so a full invalidation rebinds
                // every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item or BR.viewModel returns false and changes nothing.
        if (BR.item == variableId) {
            setEntity((com.live.base.bean.MediaEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setItemViewModel((com.live.module_message.fragment.MyPersionInfoMomentFragment.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.live.base.bean.MediaEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 reaches both masks, so a new entity refreshes its text and images and also
            // reattaches the click action with the new entity as its argument.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemViewModel(@Nullable com.live.module_message.fragment.MyPersionInfoMomentFragment.ItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 falls only in 0x7, so the entity's fields aren't reread and only the card's
            // click callback is reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityLikeCount = null;
        com.live.base.bean.MediaEntity entity = mEntity;
        java.lang.String entityType = null;
        java.lang.String entityCreatedAt = null;
        kotlin.jvm.functions.Function1 itemViewModelCommandOnItemClick = null;
        com.live.module_message.fragment.MyPersionInfoMomentFragment.ItemViewModel.Command itemViewModelCommand = null;
        com.live.module_message.fragment.MyPersionInfoMomentFragment.ItemViewModel itemViewModel = mItemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The three entity properties are read together under 0x5 and stay null when the
                // entity is null; those nulls are then passed to the adapters below.
                if (((dirtyFlags & 0x5L) != 0) && (entity != null)) {
                    // read entity.likeCount
                    entityLikeCount = entity.getLikeCount();
                    // read entity.type
                    entityType = entity.getType();
                    // read entity.createdAt
                    entityCreatedAt = entity.getCreatedAt();
                }

                if (itemViewModel != null) {
                    // read itemViewModel.command
                    itemViewModelCommand = itemViewModel.getCommand();
                }

                // The callback stays null unless both the view model and its command are present.
                if (itemViewModelCommand != null) {
                    // read itemViewModel.command.onItemClick
                    itemViewModelCommandOnItemClick = itemViewModelCommand.getOnItemClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.module_message.binding2.ImageBinding.loadMedia(this.likeIcon, entity);
            com.live.module_message.binding2.TextBinding.bindUploadHint(this.hintText, entity);
            // likeCountText gets the likeCount string as is, while the date string is passed
            // through bindDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, entityLikeCount);
            com.live.module_message.binding2.ImageBinding.bindVisibility(this.typeIcon, entityType);
            com.live.module_message.binding2.TextBinding.bindDate(this.dateText, entityCreatedAt);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; the entity is read from mEntity on each pass, so the
            // argument is current even when only the view model changed.
            com.live.base.ui.ViewBindings.setClickActionWithArg(this.itemCard, itemViewModelCommandOnItemClick, entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
