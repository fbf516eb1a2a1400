package com.live.module_message.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.live.module_message.BR;
import com.live.module_message.viewmodel.PersionInfoViewModel;

/**
 * fragment_persion_moment: the moment list (binding_1) and the empty layout over it (binding_2).
 * The layout binds nothing from the view model but the list's layout manager; PersionInfoMomentFragment
 * fills the list itself.
 */
public class FragmentPersionMomentBinding extends PersonInfoPanelBinding {
    private static final IncludedLayouts sIncludes = null;
    private long mDirtyFlags = -1L;

    public FragmentPersionMomentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentPersionMomentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.listContainer.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        if (BR.viewModel != variableId) {
            return false;
        }
        this.mViewModel = (PersionInfoViewModel) variable;
        return true;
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
        // A full rebind (0x2) gives the list its layout manager, as the album and my-moment layouts do.
        if ((dirtyFlags & 0x2L) != 0) {
            com.live.base.widget.recyclerview.RecyclerViewBindingAdapters.setLayoutManager(this.recycler, "linear");
        }
    }
}
