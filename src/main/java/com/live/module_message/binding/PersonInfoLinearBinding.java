/*
 * Binds a PersionInfoViewModel to the person-info linear layout. A click on the avatar runs the
 * model's upload-picture action, the list container is visible only while the state's self flag is
 * true, and the recycler is given the constant "linear" layout spec. Changes only set bits in
 * mDirtyFlags and request a rebind, and executeBindings applies just the blocks those bits select.
 * The bits are 0x1 for the visible property, 0x2 for the view model, 0x4 for the loading property
 * and 0x8 for a full invalidation.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.viewmodel.PersionInfoViewModel;

public class PersonInfoLinearBinding extends PersonInfoLinearBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;

    public PersonInfoLinearBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields four slots: root RelativeLayout at 0, recycler at 1, list container
        // at 2 and avatar image at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonInfoLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.listContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x8 only, which selects every block, including
        // the one-time recycler layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for any id except viewModel, signalling that the variable is not part of
        // this layout.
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
            // Bit 0x2 lies in both the 0xf and 0xa masks, so a new model refreshes the visibility
            // and the click action.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((PersionInfoViewModel.ViewState) object, fieldId);
        }
        return false;
    }
    /**
     * The state object, registered as local field 0, reports here; only visible and loading cause
     * a rebind.
     */
    private boolean onChangeState(PersionInfoViewModel.ViewState State, int fieldId) {
        if (fieldId == BR.visible) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a concurrent setter's bit
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateVisibleViewVISIBLEViewGONE = 0;
        kotlin.jvm.functions.Function0 viewModelCommandUpLoadPictureActionInvoke = null;
        boolean viewModelStateVisible = false;
        PersionInfoViewModel.ViewState viewModelState = null;
        PersionInfoViewModel viewModel = mViewModel;
        PersionInfoViewModel.Command viewModelCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Re-registers local field 0 on each pass, so a replaced state object stops being
                // observed and the new one starts.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.self
                    viewModelStateVisible = viewModelState.getSelf();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelStateVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.state.self ? View.VISIBLE : View.GONE
                viewModelStateVisibleViewVISIBLEViewGONE = ((viewModelStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The command is read only on a model change or full invalidation; state property bits 0x1
        // and 0x4 skip this block.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.upLoadPictureAction
                    viewModelCommandUpLoadPictureActionInvoke = viewModelCommand.getToUpLoadPicture();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.live.base.ui.ViewBindings.setClickAction(this.avatarImage, viewModelCommandUpLoadPictureActionInvoke);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.listContainer.setVisibility(viewModelStateVisibleViewVISIBLEViewGONE);
        }
        // The "linear" spec never changes, so it is set only when bit 0x8 is present.
        if ((dirtyFlags & 0x8L) != 0) {

            com.live.base.widget.recyclerview.RecyclerViewBindingAdapters.setLayout(this.recycler, "linear");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
