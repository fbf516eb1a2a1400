/*
 * Holds the views of anchor_fragment for the fragment: mapBindings collects the two views listed
 * in sViewsWithIds into slots, and the private constructor casts them to the pull-to-refresh root
 * and the grid. The view model is stored only when setVariable gets AnchorIds.MODULE_ID; the
 * layout binds nothing, so executeBindings does no work and hasPendingBindings always reports
 * false.
 */
package com.example.module_anchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.module_anchor.AnchorIds;
import com.example.module_anchor.R;
import com.example.module_anchor.viewModel.AnchorFragmentViewModel;

/**
 * Binding of anchor_fragment: the pull-to-refresh root and its grid. The layout has no
 * expressions; the view model is only held for the fragment.
 */
public class AnchorFragmentBinding extends ViewDataBinding {

    /**
     * View id to binding slot: refreshLayout goes to slot 0, recyclerView to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 0);
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    protected AnchorFragmentViewModel viewModel;

    public AnchorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AnchorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public AnchorFragmentViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AnchorFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (AnchorIds.MODULE_ID == variableId) {
            setViewModel((AnchorFragmentViewModel) variable);
            return true;
        }
        // False for any other id, including the item id, tells the caller the variable was not
        // taken.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
