/*
 * Binds one media entity and the picker's item view model to a card in the video list. ivThumb is
 * visible when isSelectVideo() is true, llRoot when locked is true, ivCheck is passed to loadMedia
 * with the entity, and a card click calls the item command's action with the entity. No observable
 * is registered (local field count 0), so only the two setters and invalidateAll mark the binding
 * dirty. The bits are 0x1 for the entity, 0x2 for the item view model and 0x4 for a full
 * invalidation.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.R;

public class SelectVideoItemBinding extends AbstractSelectVideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // relativeLayout is found by id into slot 4 and, having no binding tag, is not cleared in
        // the constructor.
        sViewsWithIds.put(R.id.relativeLayout, 4);
    }
    // views
    private final CardView cardRoot;

    public SelectVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the CardView root at 0, tagged views at 1 to 3 and the id-found view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.ivThumb.setTag(null);
        this.ivCheck.setTag(null);
        this.llRoot.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-invalidation bit is 0x4, not 0x8, because this binding has only
                // two variables ahead of it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item sets the entity and BR.viewModel sets the item view model; any other id returns
        // false.
        if (BR.item == variableId) {
            setEntity((com.live.base.bean.MediaEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setItemViewModel((com.live.module_message.ui.SelectVideoActivity.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(com.live.base.bean.MediaEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // Bit 0x1 is in both the 0x5 and 0x7 masks, so a new entity refreshes the
            // visibilities, the media and the click argument.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setItemViewModel(com.live.module_message.ui.SelectVideoActivity.ItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            // Bit 0x2 is only in the 0x7 mask, so a new item view model rebinds just the click
            // action.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no property change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.base.bean.MediaEntity entity = this.entity;
        int entitySelectVideoViewVISIBLEViewGONE = 0;
        kotlin.jvm.functions.Function1 itemViewModelCommandSelectAction = null;
        int entityLockedViewVISIBLEViewGONE = 0;
        com.live.module_message.ui.SelectVideoActivity.ItemViewModel itemViewModel = this.itemViewModel;
        com.live.module_message.ui.SelectVideoActivity.ItemViewModel.Command itemViewModelCommand = null;
        boolean entityLocked = false;
        boolean entitySelectVideo = false;

        // For example, setItemViewModel sets 0x2: 0x2 & 0x7 is non-zero, so the command is read,
        // but 0x2 & 0x5 is 0, so the visibilities and the media are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.command
                    itemViewModelCommand = itemViewModel.getCommand();
                }


                if (itemViewModelCommand != null) {
                    // read itemViewModel.command.selectAction
                    itemViewModelCommandSelectAction = itemViewModelCommand.getOnItemClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves both flags false, so ivThumb and llRoot become GONE; the
                // null entity is still handed to loadMedia and to the click binding.
                if (entity != null) {
                    // read entity.locked
                    entityLocked = entity.getLocked();
                    // read entity.isSelectVideo()
                    entitySelectVideo = entity.isSelectVideo();
                }


                // read entity.locked ? View.VISIBLE : View.GONE
                entityLockedViewVISIBLEViewGONE = ((entityLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(entitySelectVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(entityLocked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read entity.isSelectVideo() ? View.VISIBLE : View.GONE
                entitySelectVideoViewVISIBLEViewGONE = ((entitySelectVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivThumb.setVisibility(entitySelectVideoViewVISIBLEViewGONE);
            com.live.module_message.binding2.ImageBinding.loadMedia(this.ivCheck, entity);
            this.llRoot.setVisibility(entityLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The entity is passed as the action's argument, which is why this block also runs on
            // entity changes: the click must carry the current item.
            com.live.base.ui.ViewBindings.setClickActionWithArg(this.cardRoot, itemViewModelCommandSelectAction, entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
