/*
 * Wires one button's click action to the profile view model's home command. setViewModel sets bit
 * 0x1 and schedules a rebind; executeBindings then reads the command's home action and hands it to
 * ViewBindings.setClickAction. Nothing is observed, so the action is refreshed only when the view
 * model is set again or everything is invalidated.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineProfileHeaderBindingImpl extends MineProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id-only views fill slots 2 and 3. Slot 1 is the bound button, and slot 0 is the root.
    sViewsWithIds.put(R.id.mine_tl, 2);
    sViewsWithIds.put(R.id.mine_iv_icon, 3);
  }

  /**
   * The button in slot 1 has no public field; it receives the home click action.
   */
  private final Button mboundView1;

  /**
   * Bits: 0x1 view model set, 0x2 full invalidate. Both trigger the same work, hence the 0x3
   * masks.
   */
  private long mDirtyFlags = -1L;

  public MineProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MineProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: the command is read directly and never registered for change callbacks.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TitleLayout) bindings[2]
        );
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MineProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MineProfileViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are swapped to zero under the lock, so a setViewModel call during this pass
      // schedules another one.
      mDirtyFlags = 0;
    }
    MineProfileViewModel viewModel = this.viewModel;
    Function0<Unit> homeAction = null;

    // With a null view model or command, homeAction stays null, and that null is still passed to
    // the button.
    if ((dirtyFlags & 0x3L) != 0) {

            MineProfileViewModel.Command command = null;
            if (viewModel != null) {
                // read viewModel.command
                command = viewModel.getCommand();
            }

            if (command != null) {
                // read viewModel.command.homeAction
                homeAction = command.getHomeAction();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setClickAction(this.mboundView1, homeAction);
    }
  }
}
