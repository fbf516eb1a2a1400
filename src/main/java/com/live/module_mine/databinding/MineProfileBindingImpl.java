/*
 * Keeps the profile form in step with MineProfileViewModel. setViewModel and the state object's
 * property callbacks set bits in mDirtyFlags, and requestRebind schedules executeBindings.
 * executeBindings reads only the values whose bits are set and pushes them into the views. The
 * command object supplies click actions for the button, both radio buttons and the prompt title.
 * The observable state supplies the checked radio, the tip message with its visibility, and the
 * age text. The state is watched through local field slot 0 and re-registered on each rebind that
 * reads it, so swapping the view model moves the listener to the new state.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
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

public class MineProfileBindingImpl extends MineProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 6 to 8 are views found by id only. Slots 1 to 5 hold the views the expressions bind,
    // and slot 0 is the root.
    sViewsWithIds.put(R.id.mine_tl, 6);
    sViewsWithIds.put(R.id.mine_tv_prompt, 7);
    sViewsWithIds.put(R.id.mine_tv_prompt_1, 8);
  }

  /**
   * The button in slot 5 has no public field; it only receives the combined sex and age click
   * action.
   */
  private final Button mboundView5;

  /**
   * Bits: 0x1 whole state changed, 0x2 view model set, 0x4 message, 0x8 boy, 0x10 age, 0x20 full
   * invalidate. Each mask in executeBindings is a union of these bits.
   */
  private long mDirtyFlags = -1L;

  public MineProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MineProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one local field slot, which holds the observable state registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (RadioButton) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (RadioButton) bindings[3]
        , (TitleLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.radioOne.setTag(null);
    this.rootLayout.setTag(null);
    this.tipText.setTag(null);
    this.radioTwo.setTag(null);
    this.promptTitle.setTag(null);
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
        // Assigns rather than ORs. 0x20 is part of every mask in executeBindings, so it alone
        // forces every value to be recomputed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the view model's state, is the only observed field; any other slot reports no
    // change.
    switch (localFieldId) {
        case 0 :
            return onItemStateChanged((MineProfileViewModel.ProfileState) object, fieldId);
    }
    return false;
  }
    private boolean onItemStateChanged(MineProfileViewModel.ProfileState ProfileState, int fieldId) {
        // BR._all means any property may have changed. Bit 0x1 is in the boy, message and age
        // masks, so all three refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.boy) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.age) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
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
      // Bit 0x2 appears in every mask, so a new view model refreshes the commands and all state
      // values.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives while the views are being
      // updated sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MineProfileViewModel viewModel = this.viewModel;
    String message = null;
    String age = null;
    Function0<Unit> sexAndAndAge = null;
    boolean messageVisible = false;
    Function0<Unit> boyAction = null;
    boolean boy = false;
    Function0<Unit> ageAction = null;
    MineProfileViewModel.ProfileState state = null;
    Function0<Unit> girlAction = null;
    boolean radioTwoCheck = false;

    // Click actions depend only on a new view model or a full invalidate (0x22), so state property
    // changes skip this block.
    if ((dirtyFlags & 0x22L) != 0) {

            MineProfileViewModel.Command command = null;
            if (viewModel != null) {
                // read viewModel.command
                command = viewModel.getCommand();
            }

            if (command != null) {
                // read viewModel.command.boyAction
                boyAction = command.getBoyAction();
                // read viewModel.command.ageAction
                ageAction = command.getAgeAction();
                // read viewModel.command.sexAndAndAge
                sexAndAndAge = command.getSexAndAgeAction();
                // read viewModel.command.girlAction
                girlAction = command.getGirlAction();
            }
    }
    if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read viewModel.state
                state = viewModel.getState();
            }
        // Moves the slot 0 listener to the current state, or detaches it when state is null.
        updateRegistration(0, state);


        // Example: a change to boy alone sets 0x8. 0x8 & 0x2b is nonzero, but 0x8 & 0x27 and 0x8 &
        // 0x33 are zero, so only the two radio buttons are updated.
        if ((dirtyFlags & 0x2bL) != 0) {


                if (state != null) {
                    // read viewModel.state.boy
                    boy = state.getBoy();
                }


                // read !viewModel.state.boy
                radioTwoCheck = !boy;
        }

        if ((dirtyFlags & 0x27L) != 0) {


                if (state != null) {
                    // read viewModel.state.message
                    message = state.getMessage();
                }

                // the tip is shown only for a non-empty message
                messageVisible = (message != null ? message.length() : 0) > 0;
        }

        if ((dirtyFlags & 0x33L) != 0) {


                if (state != null) {
                    // read viewModel.state.age
                    age = state.getAge();
                }
        }
    }
    if ((dirtyFlags & 0x22L) != 0) {

            ViewBindings.setClickAction(this.mboundView5, sexAndAndAge);
            ViewBindings.setClickAction(this.radioOne, boyAction);
            ViewBindings.setClickAction(this.radioTwo, girlAction);
            ViewBindings.setClickAction(this.promptTitle, ageAction);
    }
    if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOne, boy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioTwo, radioTwoCheck);
    }
    if ((dirtyFlags & 0x27L) != 0) {

            ViewBindings.setVisible(this.tipText, messageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, message);
    }
    if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptTitle, age);
    }
  }
}
