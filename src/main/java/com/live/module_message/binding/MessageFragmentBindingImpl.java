/*
 * maps the message screen layout to view fields and binds no data. It observes no fields and its
 * only dirty state is a single full-rebind bit that a pass clears. Views are found by id through a
 * static table, and the root linear layout is kept as a private field.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.base.view.TitleLayout;
import com.live.base.widget.banner.RecyclerViewBannerNormal;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.viewmodel.MessageViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // ids mapped to binding indices 1 to 5; index 0 is the root
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.bannerRecycler, 3);
        sViewsWithIds.put(R.id.message_recycler, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
    }

    public MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the casts follow the id table above, e.g. index 3 is the banner and 1 the title layout
        super(bindingComponent, root, 0, (RecyclerViewBannerNormal) bindings[3], (ImageView) bindings[5], (SwipeRecyclerView) bindings[4], (SwipeRefreshLayout) bindings[2], (TitleLayout) bindings[1]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class uses
            this.mDirtyFlags = 2;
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
        // the viewModel id is accepted and reported as set; other ids return false
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MessageViewModel) variable);
        return true;
    }

    // the layout binds nothing from the view model
    public void setViewModel(MessageViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // no views need updating, so a pass only clears the flag, after which
            // hasPendingBindings returns false
            this.mDirtyFlags = 0;
        }
    }
}
