/*
 * Binds one anchor grid cell: setItem and setViewModel store their value, set their dirty bit (0x1
 * item, 0x2 view model) under the lock and request a rebind. executeBindings takes and clears the
 * bits, reloads the portrait only when the item bit is set, and rebuilds the click action when
 * either bit is set. setVariable routes AnchorIds.EMPTY_ID to the item and AnchorIds.MODULE_ID to
 * the view model; the layout watches no observable fields.
 */
package com.example.module_anchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_anchor.AnchorIds;
import com.example.module_anchor.R;
import com.example.module_anchor.bean.AnchorInfo;
import com.example.module_anchor.viewModel.AnchorFragmentViewModel;
import com.live.base.ui.ViewBindings;
import com.live.base.utils.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of item_anchor, one cell of the anchor grid: shows the anchor's portrait, and a tap
 * opens the anchor's profile through the view model's starShowAction.
 */
public class AnchorViewHolder extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the portrait is collected, into slot 1 of the two slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_portrait, 1);
    }

    public final ImageView ivPortrait;
    protected AnchorInfo item;
    protected AnchorFragmentViewModel viewModel;

    // 0x1 item, 0x2 viewModel
    private long mDirtyFlags = -1L;

    public AnchorViewHolder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AnchorViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPortrait = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(AnchorInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setViewModel(AnchorFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (AnchorIds.EMPTY_ID == variableId) {
            setItem((AnchorInfo) variable);
            return true;
        }
        if (AnchorIds.MODULE_ID == variableId) {
            setViewModel((AnchorFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both bits, so the first pass loads the portrait and the click action.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a setter running during binding leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        AnchorInfo item = this.item;
        AnchorFragmentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            String portrait = item != null ? item.getPortrait() : null;
            // A null item or portrait passes the empty string, along with the woman placeholder.
            ImageLoader.INSTANCE.loadUrlWithPlaceholder(ivPortrait.getContext(),
                    portrait != null ? portrait : "", ivPortrait, R.mipmap.base_icon_woman);
        }
        // For example, setViewModel alone gives flags 0x2: the portrait is not reloaded, but the
        // click action is rebuilt from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
            Function1<AnchorInfo, Unit> starShowAction = null;
            // Without a view model the action stays null.
            if (viewModel != null) {
                starShowAction = viewModel.getCommand().getStarShowAction();
            }
            // A row without an item is not clickable.
            ViewBindings.setClickActionWithArg(getRoot(), item != null ? starShowAction : null, item);
        }
    }
}
