/*
 * Binds the bill list screen's layout to its four views and to nothing else. The constructor maps
 * the root, title bar, divider and list into the base class fields. executeBindings only clears
 * the dirty bits, because no view takes a value from a variable. A view model can still be passed
 * in through setVariable or setViewModel, but it is not stored.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.ShellBillViewModel;

public class ShellBillBinding extends BaseShellBillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three ids get slots 1 to 3; slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_tl_title, 1);
        sViewsWithIds.put(R.id.mine_v_line, 2);
        sViewsWithIds.put(R.id.mine_bill_recycler, 3);
    }

    public ShellBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShellBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TitleLayout) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Only the root has a binding tag to clear; the other three views are located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Still reports true for BR.viewModel, so callers see the variable as accepted.
        if (BR.viewModel == variableId) {
            setViewModel((ShellBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds nothing from the view model.
    public void setViewModel(@Nullable ShellBillViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings stays true from here until the next executeBindings clears the
            // flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field is observed.
        return false;
    }

    private  long mDirtyFlags = -1L;
}
