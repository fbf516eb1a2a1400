package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.TitleLayout;
import com.live.module_message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the follow list screen (activity_follow). The layout binds no data: the title, the
 * refresh layout and the list are driven directly by FollowActivity.
 */
public class ActivityFollowBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout followLl;
    public final TitleLayout tlTitle;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    static {
        // Index 0 is the root LinearLayout, found by its tag; the ids fill indices 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follow_ll, 1);
        sViewsWithIds.put(R.id.tl_title, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.followLl = (RelativeLayout) bindings[1];
        this.tlTitle = (TitleLayout) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /** A view model is accepted and reported as set, though the layout binds nothing from it. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return com.live.module_message.BR.viewModel == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
