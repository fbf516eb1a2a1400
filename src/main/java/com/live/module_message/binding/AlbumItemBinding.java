/*
 * Binds one album item. A media entity drives the cover image, the root layout's locked visibility
 * and a type icon, while the item view model's command supplies a click callback for the card.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under a lock and reapplies only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;

public class AlbumItemBinding extends AlbumItemBaseBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and every view kept here
     * is found by its binding tag, not by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView itemCard;
    @NonNull
    private final android.widget.ImageView typeIcon;

    public AlbumItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one slot per tagged view; the private constructor
        // then takes views by index: 0 card, 1 cover, 2 type icon, 3 root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlbumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here registers an observable, so onFieldChange has nothing
        // to report and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.ivCover.setTag(null);
        this.llRoot.setTag(null);
        this.itemCard = (androidx.cardview.widget.CardView) bindings[0];
        this.itemCard.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[2];
        this.typeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 lies in both masks 0x5 and 0x7, so it alone
                // makes every step of executeBindings run.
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
        // BR.item sets the entity and BR.viewModel sets the item view model; any other id returns
        // false and leaves the binding untouched.
        if (BR.item == variableId) {
            setEntity((com.live.base.bean.MediaEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setItemViewModel((com.live.module_message.fragment.PersionInfoAlbumFragment.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.live.base.bean.MediaEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemViewModel(@Nullable com.live.module_message.fragment.PersionInfoAlbumFragment.ItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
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
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets its bit again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String entityType = null;
        com.live.base.bean.MediaEntity entity = mEntity;
        kotlin.jvm.functions.Function1 itemViewModelCommandOnItemClick = null;
        com.live.module_message.fragment.PersionInfoAlbumFragment.ItemViewModel.Command itemViewModelCommand = null;
        com.live.module_message.fragment.PersionInfoAlbumFragment.ItemViewModel itemViewModel = mItemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: after only setItemViewModel the flags are 0x2; 0x2 & 0x5 is 0, so the
                // type isn't read and the image and visibility calls are skipped, while 0x2 & 0x7
                // reattaches the click action.
                if (((dirtyFlags & 0x5L) != 0) && (entity != null)) {
                    // read entity.type
                    entityType = entity.getType();
                }
                if (itemViewModel != null) {
                    // read itemViewModel.command
                    itemViewModelCommand = itemViewModel.getCommand();
                }

                if (itemViewModelCommand != null) {
                    // read itemViewModel.command.onItemClick
                    itemViewModelCommandOnItemClick = itemViewModelCommand.getOnItemClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.module_message.binding2.ImageBinding.loadMedia(this.ivCover, entity);
            com.live.module_message.binding2.TextBinding.bindLockedVisibility(this.llRoot, entity);
            com.live.module_message.binding2.ImageBinding.bindVisibility(this.typeIcon, entityType);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The entity comes from mEntity on every pass, so the click argument is current even
            // when only the view model changed.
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
