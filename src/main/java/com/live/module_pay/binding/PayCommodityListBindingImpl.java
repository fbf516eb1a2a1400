/*
 * Binds the commodity list layout by mapping three views, finding the tip text by id, and giving
 * the recycler view a linear layout manager on a full invalidation. The view model variable is
 * accepted but sets no dirty bit, so invalidateAll is the only thing that triggers a rebind here.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;
import com.live.module_pay.R;

public class PayCommodityListBindingImpl extends PayCommodityListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id pay_tv_tip sits at index 2 of the mapped array and becomes tvEmpty; no
    // expression binds it, so it is found by id, not by tag.
    sViewsWithIds.put(R.id.pay_tv_tip, 2);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PayCommodityListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three views: the root at 0, the list at 1 and the tip text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PayCommodityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2, the only flag this layout uses.
        mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.live.module_pay.viewModel.PayCommodityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the view model is not used by any binding expression of this layout
  public void setViewModel(com.live.module_pay.viewModel.PayCommodityViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, since a rebind may be requested from another thread during
      // the pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout manager is set only on a full invalidation, so it is applied once after
    // construction and again only if invalidateAll is called.
    if ((dirtyFlags & 0x2L) != 0) {

        com.live.base.widget.recyclerview.RecyclerViewBindingAdapters.setLayoutManager(this.rvList, "linear");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
