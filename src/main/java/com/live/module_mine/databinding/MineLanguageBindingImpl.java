/*
 * Binds the language layout to its views while holding no observable data. The constructor maps
 * the view tree into four slots, clears the root's tag and schedules one rebind. Each later rebind
 * only clears the dirty flags. setVariable accepts only BR.viewModel and returns false for any
 * other variable id.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineSetViewModel;

public class MineLanguageBindingImpl extends MineLanguageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by these ids go to array slots 1 to 3, and slot 0 is the root. The constructor
    // casts the views out by these same indices.
    sViewsWithIds.put(R.id.mine_tl_title, 1);
    sViewsWithIds.put(R.id.mine_v_line, 2);
    sViewsWithIds.put(R.id.mine_language_list, 3);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, and
   * executeBindings clears it to zero.
   */
  private long mDirtyFlags = -1L;

  public MineLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MineLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ListView) bindings[3]
        , (TitleLayout) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change notification is ever handled here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MineSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from the view model
  public void setViewModel(MineSetViewModel viewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
