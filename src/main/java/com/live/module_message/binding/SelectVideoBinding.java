/*
 * Binds a SelectVideoViewModel to the video picker screen. The cover image gets the model's finish
 * click action, vMask is shown only while the empty state's visible flag is true, and the list
 * recycler gets a fixed grid spec. The ivCover, rvList, vMask and viewModel fields are inherited
 * from the superclass; this class fills them through its constructor and setViewModel and records
 * in mDirtyFlags what must be refreshed. The bits are 0x1 for the visible property, 0x2 for the
 * view model, 0x4 for the emptyState property and 0x8 for a full invalidation.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.viewmodel.SelectVideoViewModel;

public class SelectVideoBinding extends AbstractSelectVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot where mapBindings stores that view. Views listed here are found by
     * resource id rather than by binding tag, so slots 3 to 6 come from these ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_top, 4);
        sViewsWithIds.put(R.id.select_title, 5);
        sViewsWithIds.put(R.id.sendBtn, 6);
        sViewsWithIds.put(R.id.emptyLayout, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public SelectVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 and 2 are tagged views, and 3 to 6 are the id-found views
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the tagged views have their tags cleared; the id-found views at slots 3 to 6 were
        // never tagged.
        this.ivCover.setTag(null);
        this.rvList.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask, so the first pass binds the click action, the mask
                // visibility and the grid spec.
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
        // Only the viewModel id is handled; anything else returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SelectVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SelectVideoViewModel viewModel) {
        // This writes the inherited viewModel field, which executeBindings reads at the start of
        // each pass.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoState((com.live.module_message.viewmodel.SelectVideoViewModel.ObservableVisibility) object, fieldId);
        }
        return false;
    }
    /**
     * The empty-state object is local field 0; only visible (0x1) and emptyState (0x4) mark the
     * binding dirty.
     */
    private boolean onChangeVideoState(com.live.module_message.viewmodel.SelectVideoViewModel.ObservableVisibility VideoState, int fieldId) {
        if (fieldId == BR.visible) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyState) {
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
            // Taken and cleared in one locked step, so a bit set while the views update triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVideoStateVisibleViewVISIBLEViewGONE = 0;
        kotlin.jvm.functions.Function0 viewModelCommandFinishActionInvoke = null;
        com.live.module_message.viewmodel.SelectVideoViewModel.Command viewModelCommand = null;
        com.live.module_message.viewmodel.SelectVideoViewModel viewModel = this.viewModel;
        boolean viewModelVideoStateVisibleViewVISIBLE = false;
        com.live.module_message.viewmodel.SelectVideoViewModel.ObservableVisibility viewModelVideoState = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelVideoState = viewModel.getEmptyState();
                }
                // Moves the change listener to the current empty-state object, so its property
                // changes reach onFieldChange.
                updateRegistration(0, viewModelVideoState);


                if (viewModelVideoState != null) {
                    // read viewModel.emptyState.visible
                    viewModelVideoStateVisibleViewVISIBLE = viewModelVideoState.getVisible();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelVideoStateVisibleViewVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.emptyState.visible ? View.VISIBLE : View.GONE
                viewModelVideoStateVisibleViewVISIBLEViewGONE = ((viewModelVideoStateVisibleViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a visible change sets 0x1: 0x1 & 0xa is 0, so the finish action is not
        // rebound, but the vMask visibility is re-applied.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.finishAction
                    viewModelCommandFinishActionInvoke = viewModelCommand.getTofinsh();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The finish action is attached to ivCover; when there is no command, null is passed.
            com.live.base.ui.ViewBindings.setClickAction(this.ivCover, viewModelCommandFinishActionInvoke);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.vMask.setVisibility(viewModelVideoStateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The grid spec is constant, so it is applied only under 0x8 and not on model or state
            // changes.
            com.live.base.widget.recyclerview.RecyclerViewBindingAdapters.setLayout(this.rvList, "layout:grid,spanCount:3");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
