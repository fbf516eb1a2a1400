/*
 * Binds a VideoViewModel to the call layout. The view model's Command supplies click actions for
 * the background image, the action button and the overlay image. Its remote-user view model is
 * handed to the included layout, and its observable CallUiState supplies the background image
 * resource. setViewModel, invalidateAll and state callbacks set bits in dirtyFlags.
 * executeBindings copies and clears those bits under the lock, re-reads only the values whose
 * masks are set, and applies them. The CallUiState object is re-registered as observed field 1 on
 * every pass.
 */
package com.live.module_video_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_video_chat.BR;
import com.live.module_video_chat.R;
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel;
import com.live.module_video_chat.viewModel.VideoViewModel;
import com.live.module_video_chat.viewModel.VideoViewModel.CallUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoCallBindingImpl extends VideoCallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the overlay image, 2 the background image, 3 the action
        // button, 4 the included remote-user layout, and 5 to 8 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"video_include_remote_user_infromation"},
            new int[] {4}, new int[] {R.layout.video_include_remote_user_infromation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_full, 5);
        sViewsWithIds.put(R.id.video_iv_render_scrip, 6);
        sViewsWithIds.put(R.id.video_iv_phone, 7);
        sViewsWithIds.put(R.id.video_iv_calling, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept only in this class, not in the base: it shows the state's image and takes the showBells
     * click action.
     */
    private final android.widget.ImageView ivBackground;

    public VideoCallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 for the included layout, 1 for CallUiState.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.live.module_video_chat.databinding.VideoChatToolbarBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[2];
        this.ivBackground.setTag(null);
        this.actionButton.setTag(null);
        this.ivOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x1e and 0x14, so the first pass after this sets every
                // bound view.
                dirtyFlags = 0x10L;
        }
        remoteUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts here because executeBindings ends by running
        // it.
        if (remoteUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is handled; other ids return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model re-reads the command actions, the
            // remote-user view model and the state.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 1 is the CallUiState registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteUserInfo((com.live.module_video_chat.databinding.VideoChatToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((com.live.module_video_chat.viewModel.VideoViewModel.CallUiState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoteUserInfo(VideoChatToolbarBinding RemoteUserInfo, int fieldId) {
        // 0x1 is in neither mask, so a change in the included layout only marks this binding
        // pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all marks the whole state with 0x2. BR.uiState sets 0x8, which only falls inside the
     * background mask 0x1e.
     */
    private boolean onChangeViewModelState(CallUiState ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bellsIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other state property id sets no flag and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes that arrive during the pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int backgroundId = 0;
        Function0<Unit> showBellsAction = null;
        VideoViewModel.Command command = null;
        Function0<Unit> overlayClickAction = null;
        CallUiState ViewModelState = null;
        Function0<Unit> actionButtonClickAction = null;
        RemoteUserInfromationViewModel viewModelRemoteUserInfo = null;
        com.live.module_video_chat.viewModel.VideoViewModel viewModel = this.viewModel;

        // 0x1e is every flag but 0x1. With only 0x1 set, nothing is read and no setter runs, but
        // the included binding still executes at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x14 means a new view model or a full invalidate; command values are not observed,
            // so they refresh only then.
            if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    command = viewModel.getCommand();
                    // read viewModel.remoteUserInfo
                    viewModelRemoteUserInfo = viewModel.getRemoteUserInfromation();
                }


                // A null command leaves all three click actions null, and those nulls are still
                // passed to the setters below.
                if (command != null) {
                    // read viewModel.command.pinkUpAction
                    actionButtonClickAction = command.getPinkUp();
                    // read viewModel.command.showBellsAction
                    showBellsAction = command.isShowBells();
                    // read viewModel.command.switchCameraAction
                    overlayClickAction = command.getOnSwitchCamera();
                }
            }


                if (viewModel != null) {
                    // read viewModel.uiState
                    ViewModelState = viewModel.getUiState();
                }
            // Registration follows the current uiState object, so its property callbacks reach
            // onChangeViewModelState; null drops the old listener.
            updateRegistration(1, ViewModelState);


                // With no state, backgroundId stays 0, and that 0 is still passed to setImageRes.
                if (ViewModelState != null) {
                    // read viewModel.uiState.background
                    backgroundId = ViewModelState.getBellsIcon();
                }
        }
        // Example: a bellsIcon change sets 0x8. 0x8 & 0x1e is non-zero, so setImageRes runs, while
        // 0x8 & 0x14 is zero, so the click actions and the remote-user view model are left as they
        // were.
        if ((dirtyFlags & 0x1eL) != 0) {

            com.live.base.ui.ViewBindings.setImageRes(this.ivBackground, backgroundId);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // ivBackground gets its image from the state but its click action from the command, so
            // the two refresh under different masks.
            com.live.base.ui.ViewBindings.setClickAction(this.ivBackground, showBellsAction);
            com.live.base.ui.ViewBindings.setClickAction(this.actionButton, actionButtonClickAction);
            this.remoteUserInfo.setRemoteUserViewModel(viewModelRemoteUserInfo);
            com.live.base.ui.ViewBindings.setClickAction(this.ivOverlay, overlayClickAction);
        }
        // Runs the included binding after its view model has been set above.
        ViewDataBinding.executeBindingsOn(remoteUserInfo);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteUserInfo
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.uiState.background
        flag 4 (0x10L): null
    flag mapping end*/
}
