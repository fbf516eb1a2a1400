/*
 * binds one album media item from a MediaEntity and an item view model. setMedia and setViewModel
 * each set a dirty bit and request a rebind. executeBindings reads the media's lock flag and type
 * and the view model's click and long-click commands, then applies only the groups whose bits
 * changed. No fields are observed, so the row updates only through the two setters or
 * invalidateAll.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.live.base.bean.MediaEntity;
import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.binding2.ImageBinding;
import com.live.module_message.fragment.MyPersionInfoAlbumFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MediaItemBindingImpl extends MediaItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final ImageView typeImage;
    /**
     * bits: 1 media set, 2 view model set, 4 full rebind; the constructor's invalidateAll replaces
     * the initial all-ones value with 4
     */
    private long mDirtyFlags = -1L;

    public MediaItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent
                , root
                , mapBindings(
                        bindingComponent
                        , root
                        , 4
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private MediaItemBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        // 0 observed local fields; index 0 is the card root, 1 the cover, 2 the type icon and 3
        // the lock container
        super(
                bindingComponent
                , root
                , 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.coverImage.setTag((Object) null);
        this.container.setTag((Object) null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.typeImage = (ImageView) bindings[2];
        this.typeImage.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 4 alone matches both masks used later, 5 and 7, so every view is bound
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
    public boolean setVariable(int variableId, Object variable) {
        // any id other than item and viewModel returns false so the caller knows it was not taken
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMedia((MediaEntity) variable);
        } else if (BR.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((MyPersionInfoAlbumFragment.ItemViewModel) variable);
        }
        return variableSet;
    }

    public void setMedia(MediaEntity Media) {
        this.mMedia = Media;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(MyPersionInfoAlbumFragment.ItemViewModel ViewModel) {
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
        // nothing is registered for observation, so there is never a field change to react to
        return false;
    }

    @Override
    protected void executeBindings() {
        long previousBindings;
        Function1 onItemClick;
        int lockVisibility;
        boolean locked;
        String type;
        Function2 onItemLongClick;
        synchronized (this) {
            previousBindings = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaEntity Media = this.mMedia;
        MyPersionInfoAlbumFragment.ItemViewModel ViewModel = this.mViewModel;
        // 7 matches any bit; 5 is media set or full rebind, the only cases that need media values
        // re-read
        if ((previousBindings & 7) != 0) {
            if ((previousBindings & 5) != 0) {
                if (Media != null) {
                    locked = Media.getLocked();
                    type = Media.getType();
                } else {
                    // a null media counts as unlocked with no type, so the container is hidden
                    locked = false;
                    type = null;
                }
                if ((previousBindings & 5) != 0) {
                    previousBindings = locked ? previousBindings | 16 : previousBindings | 8;
                }
                // the lock overlay is shown only for locked media
                lockVisibility = locked ? 0 : 8;
            } else {
                // when only the view model changed these defaults are not applied, because the
                // views using them are guarded by mask 5 below
                lockVisibility = 0;
                type = null;
            }
            // commands are re-read on any change, since they are bound together with the media
            MyPersionInfoAlbumFragment.ItemViewModel.Command command = ViewModel != null ? ViewModel.getCommand() : null;
            if (command != null) {
                onItemClick = command.getOnItemClick();
                onItemLongClick = command.getOnItemLongClick();
            } else {
                onItemLongClick = null;
                onItemClick = null;
            }
        } else {
            onItemLongClick = null;
            onItemClick = null;
            lockVisibility = 0;
            type = null;
        }
        // e.g. setMedia with a locked entity sets bit 1, 1 & 5 is non-zero, so the cover loads and
        // the container becomes visible
        if ((previousBindings & 5) != 0) {
            ImageBinding.loadMedia(this.coverImage, Media);
            this.container.setVisibility(lockVisibility);
            ImageBinding.bindVisibility(this.typeImage, type);
        }
        // the handlers receive the media as an argument, so they are re-set when either the media
        // or the view model changes
        if ((previousBindings & 7) != 0) {
            ViewBindings.setClickActionWithArg(this.cardView, onItemClick, Media);
            ViewBindings.setLongClickAction(this.cardView, onItemLongClick, Media);
        }
    }
}
