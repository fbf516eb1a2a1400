/*
 * Connects the settings screen to MineSetViewModel. Seven click actions come from the view model's
 * command object and are bound to the logout button, the do-not-disturb switch and five labels.
 * The switch's checked state comes from an observable held by the view model, watched in local
 * field slot 0. setViewModel and that observable's callbacks set bits in mDirtyFlags,
 * requestRebind schedules executeBindings, and executeBindings recomputes only the groups whose
 * bits are set, so a dnd change alone never rebinds the click actions.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineSetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineSetBindingImpl extends MineSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 8 to 25 hold views located by id only. Slots 1 to 7 are the views bound to
    // expressions, and slot 0 is the root.
    sViewsWithIds.put(R.id.mine_tl_title, 8);
    sViewsWithIds.put(R.id.mine_line, 9);
    sViewsWithIds.put(R.id.mine_disturb, 10);
    sViewsWithIds.put(R.id.mine_tv_disturb, 11);
    sViewsWithIds.put(R.id.mine_tv_disturb_tip, 12);
    sViewsWithIds.put(R.id.mine_line_2, 13);
    sViewsWithIds.put(R.id.mine_iv_right_2, 14);
    sViewsWithIds.put(R.id.mine_line_3, 15);
    sViewsWithIds.put(R.id.mine_iv_right_3, 16);
    sViewsWithIds.put(R.id.mine_tv_language, 17);
    sViewsWithIds.put(R.id.mine_line_4, 18);
    sViewsWithIds.put(R.id.mine_iv_right_4, 19);
    sViewsWithIds.put(R.id.mine_tv_version, 20);
    sViewsWithIds.put(R.id.mine_line_5, 21);
    sViewsWithIds.put(R.id.mine_iv_right_5, 22);
    sViewsWithIds.put(R.id.mine_line_6, 23);
    sViewsWithIds.put(R.id.mine_iv_right_6, 24);
    sViewsWithIds.put(R.id.mine_line_7, 25);
  }

  /**
   * Bits: 0x1 whole observable changed, 0x2 view model set, 0x4 dnd property, 0x8 full invalidate.
   */
  private long mDirtyFlags = -1L;

  public MineSetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 26 slots: the root, seven bound views and eighteen id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private MineSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved for the do-not-disturb observable.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[10]
        , (ImageView) bindings[14]
        , (ImageView) bindings[16]
        , (ImageView) bindings[19]
        , (ImageView) bindings[22]
        , (ImageView) bindings[24]
        , (View) bindings[9]
        , (View) bindings[13]
        , (View) bindings[15]
        , (View) bindings[18]
        , (View) bindings[21]
        , (View) bindings[23]
        , (View) bindings[25]
        , (SwitchCompat) bindings[2]
        , (TitleLayout) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[17]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[20]
        , (TextView) bindings[5]
        );
    this.logoutButton.setTag(null);
    this.rootLayout.setTag(null);
    this.disturbSwitch.setTag(null);
    this.labelOne.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    this.labelEight.setTag(null);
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
        // 0x8 belongs to both masks, 0xa and 0xf, so a full invalidate recomputes the commands and
        // the switch state.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the do-not-disturb observable, is registered; other slots report no change.
    switch (localFieldId) {
        case 0 :
            return onItemStateChanged((MineSetViewModel.DndObservable) object, fieldId);
    }
    return false;
  }
    private boolean onItemStateChanged(MineSetViewModel.DndObservable DndObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property ids other than _all and dnd return false and set no bit.
        if (fieldId == BR.dnd) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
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

  public void setViewModel(MineSetViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 is in both masks, so a new view model rebinds every action and re-reads the
      // observable.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the lock lets changes made during this pass schedule a
      // further pass rather than vanish.
      mDirtyFlags = 0;
    }
    MineSetViewModel viewModel = this.viewModel;
    Function0<Unit> logout = null;
    Function0<Unit> languageAction = null;
    Function0<Unit> privacyPolicyAction = null;
    boolean dnd = false;
    Function0<Unit> setDnd = null;
    Function0<Unit> lawAction = null;
    Function0<Unit> privilege = null;
    MineSetViewModel.DndObservable dndObservable = null;
    Function0<Unit> versionAction = null;

    // 0xa = 0x8 | 0x2, so actions are re-read only after a full invalidate or a new view model.
    if ((dirtyFlags & 0xaL) != 0) {

            MineSetViewModel.Command viewModelCommand = null;
            if (viewModel != null) {
                // read viewModel.command
                viewModelCommand = viewModel.getCommand();
            }


            // When the view model or its command is null, all seven actions stay null and are
            // still passed to their views below.
            if (viewModelCommand != null) {
                // read viewModel.command.logout
                logout = viewModelCommand.getLogout();
                // read viewModel.command.languageAction
                languageAction = viewModelCommand.getSetLanguage();
                // read viewModel.command.privacyPolicyAction
                privacyPolicyAction = viewModelCommand.getGotoPrivacyPolicy();
                // read viewModel.command.setDnd
                setDnd = viewModelCommand.getSetDND();
                // read viewModel.command.lawAction
                lawAction = viewModelCommand.getGotoCondition();
                // read viewModel.command.privilege
                privilege = viewModelCommand.getGotoPermission();
                // read viewModel.command.versionAction
                versionAction = viewModelCommand.getGotoVersion();
            }
    }
    // Example: toggling dnd on the observable sets the flags to 0x4. 0x4 & 0xf = 0x4, so this
    // block re-reads dnd, while 0x4 & 0xa = 0 skips the actions.
    if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.dndObservable
                dndObservable = viewModel.getDndObservable();
            }
        // Points the slot 0 listener at the current observable, dropping it from any previous
        // object. With a null observable the listener is removed and dnd stays false.
        updateRegistration(0, dndObservable);


            if (dndObservable != null) {
                // read viewModel.dndObservable.dnd
                dnd = dndObservable.isDnd();
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {

            // Labels map to the actions read above: labelOne to the condition action, labelFour to
            // language, labelFive to permission, labelSix to privacy policy and labelEight to
            // version.
            ViewBindings.setClickAction(this.logoutButton, logout);
            ViewBindings.setClickAction(this.disturbSwitch, setDnd);
            ViewBindings.setClickAction(this.labelOne, lawAction);
            ViewBindings.setClickAction(this.labelFour, languageAction);
            ViewBindings.setClickAction(this.labelFive, privilege);
            ViewBindings.setClickAction(this.labelSix, privacyPolicyAction);
            ViewBindings.setClickAction(this.labelEight, versionAction);
    }
    // Since 0xf covers every bit, any pending flag resets the switch's checked state from dnd.
    if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.disturbSwitch, dnd);
    }
  }
}
