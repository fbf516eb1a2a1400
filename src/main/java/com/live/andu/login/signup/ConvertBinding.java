/*
 * Binds the convert screen layout and exposes its root container and version text view through
 * ConvertBindingBase. A dirty flag records whether a pass is pending: the constructor and
 * invalidateAll set it and request a rebind, and executeBindings only clears it.
 */
package com.live.andu.login.signup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.BR;
import com.live.andu.login.R;
import com.live.andu.login.viewmodel.ConvertViewModel;

public class ConvertBinding extends ConvertBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_vername, 1);
  }

  /**
   * Starts with every bit set so that the first pass counts as pending. invalidateAll sets it to
   * 2, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ConvertBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root container, and slot 1 is the view with id txt_vername, found
    // through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ConvertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // Reports BR.viewModel as accepted even though setViewModel keeps nothing; any other id
    // returns false.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ConvertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The layout binds nothing from the view model, so it is not stored.
  public void setViewModel(ConvertViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
