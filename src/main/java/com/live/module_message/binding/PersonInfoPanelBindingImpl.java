/*
 * Drives the person-info panel from a PersionInfoViewModel. It shows or hides listContainer
 * according to the view model state's getSelf flag, and gives recycler a three-column grid layout
 * manager. Changes are tracked as bits in mDirtyFlags: 0x1 and 0x4 come from the observed
 * ViewState, 0x2 from setViewModel, and 0x8 from invalidateAll. executeBindings later consumes
 * those bits. The ViewState is observed as local field 0, so its notifications come back through
 * onFieldChange into onViewModelInfoChanged.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.widget.recyclerview.RecyclerViewBindingAdapters;
import com.live.module_message.BR;
import com.live.module_message.viewmodel.PersionInfoViewModel;

public class PersonInfoPanelBindingImpl extends PersonInfoPanelBinding {

  /**
   * Both are null, so mapBindings gets no included layouts and no views that are found only by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final FrameLayout mRootLayout;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 alone.
   */
  private long mDirtyFlags = -1L;

  public PersonInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three views: index 0 is the root FrameLayout, 1 is the RecyclerView and
    // 2 is the LinearLayout.
    this(bindingComponent,root,mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
  }
  private PersonInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, matching the single ViewState registered at
    // slot 0.
    super(bindingComponent, root, 1
            ,(LinearLayout) bindings[2], (RecyclerView) bindings[1]);
    this.listContainer.setTag(null);
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only following and broadcaster mark the panel dirty and return true. Any other field id
   * returns false and requests no rebind.
   */
  private boolean onViewModelInfoChanged(PersionInfoViewModel.ViewState viewModelInfo, int fieldId) {
    if (fieldId == BR.following) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.broadcaster) {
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
      setViewModel((PersionInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PersionInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear the bits under the lock, so a change arriving during this pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.live.module_message.viewmodel.PersionInfoViewModel.ViewState viewModelInfo = null;
    int followStringViewGONEViewVISIBLE = 0;
    boolean followstring = false;
    com.live.module_message.viewmodel.PersionInfoViewModel viewModel = this.mViewModel;

    // 0xf covers all four input bits, so any one of them reruns the state lookup.
    if ((dirtyFlags & 0xfL) != 0) {
        if (viewModel != null) {
          viewModelInfo = viewModel.getState();
        }
        // Re-registers slot 0 on the current state. With a null view model this passes null and
        // drops the earlier observation.
        updateRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    followstring = viewModelInfo.getSelf();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(followstring) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: getSelf() true gives View.VISIBLE. False, or no state at all, leaves
                // followstring false and gives View.GONE.
                followStringViewGONEViewVISIBLE = followstring?View.VISIBLE:View.GONE;
    }
    if ((dirtyFlags & 0xfL) != 0) {

      this.listContainer.setVisibility(followStringViewGONEViewVISIBLE);
    }
    // 0x8 is only set by invalidateAll, so the layout manager is applied on a full rebind
    if ((dirtyFlags & 0x8L) != 0) {

      RecyclerViewBindingAdapters.setLayoutManager(this.recycler, "layout:grid,spanCount:3");
    }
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();


  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelInfoChanged((PersionInfoViewModel.ViewState) object, fieldId);
    }
    return false;
  }

}
