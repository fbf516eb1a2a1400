/*
 * Binds the profile page. The view model's state supplies a keyword, shown as a formatted uid, and
 * a broadcaster, whose DND flag sets a status image and which is handed to the included user-info
 * panel. The view model's command supplies the title row's click action. The state is observed as
 * local field 1, so keyword and broadcaster notifications set their own dirty bits. The panel
 * binding is invalidated, checked for pending work and executed together with this one, always
 * after this binding has passed it the broadcaster.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.viewmodel.PersionInfoViewModel;

public class PersionInfoBinding extends PersionInfoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table spans ten slots; the user-info layout from the base module is
        // included inside view slot 3, and its binding lands in slot 5, which the constructor
        // passes to the base class as userInfoBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"base_include_user_info_dark"},
            new int[] {5},
            new int[] {com.live.base.R.layout.base_include_user_info_dark});
        // Views found by id take slots 6 to 9, and slot 6 becomes the base class's cardHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView tvUid;
    @NonNull
    private final android.widget.RelativeLayout rlTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout userInfoLayout;
    @NonNull
    private final android.widget.ImageView ivDnd;

    public PersionInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PersionInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 belongs to the included panel binding and slot 1 to the
        // observed view state, matching the two branches of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.live.base.broadcast.BaseBroadcasterPanelBinding) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.tvUid = (android.widget.TextView) bindings[1];
        this.tvUid.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[2];
        this.rlTitle.setTag(null);
        this.userInfoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.userInfoLayout.setTag(null);
        this.ivDnd = (android.widget.ImageView) bindings[4];
        this.ivDnd.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidating the parent also invalidates the panel, so the panel fully rebinds even when
        // only this binding was marked.
        userInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the panel alone counts as pending work for the whole page.
        if (userInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.live.module_message.viewmodel.PersionInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PersionInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in every mask (0x3e, 0x24, 0x2e, 0x36), so a new view model rereads the
            // command, the state, the keyword and the broadcaster.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((com.live.base.broadcast.BaseBroadcasterPanelBinding) object, fieldId);
            case 1 :
                return onInfoStateChanged((com.live.module_message.viewmodel.PersionInfoViewModel.ViewState) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(com.live.base.broadcast.BaseBroadcasterPanelBinding UserInfo, int fieldId) {
        switch (fieldId) {
            // Bit 0x1 is in none of the masks in executeBindings; it only starts a pass in which
            // the panel's own bindings run through executeBindingsOn.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onInfoStateChanged(com.live.module_message.viewmodel.PersionInfoViewModel.ViewState InfoState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Example: a keyword notification sets 0x8; 0x8 & 0x3e is nonzero and 0x8 & 0x2e
            // rebuilds the uid text, while 0x8 & 0x24 and 0x8 & 0x36 are 0, so the command and
            // broadcaster are left alone.
            case BR.keyword: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.broadcaster: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoStateKeyword = null;
        java.lang.String tvUidAndroidStringBaseUidInfoStateKeyword = null;
        com.live.module_message.viewmodel.PersionInfoViewModel.ViewState infoState = null;
        com.live.module_message.viewmodel.PersionInfoViewModel viewModel = mViewModel;
        boolean broadcasterIsDND = false;
        com.live.module_message.viewmodel.PersionInfoViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandEditAction = null;
        com.live.base.bean.Broadcaster infoStateBroadcaster = null;

        if ((dirtyFlags & 0x3eL) != 0) {

                // The command and its callback are reread only when the view model is replaced or
                // everything is invalidated (mask 0x24); a state notification never touches them.
                if ((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.command
                        viewModelCommand = viewModel.getCommand();
                    }

                    if (viewModelCommand != null) {
                        // read viewModel.command.editAction
                        viewModelCommandEditAction = viewModelCommand.getToEdit();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.state
                    infoState = viewModel.getState();
                }
                // Registering here moves the observation in slot 1 to the current state; a null
                // state stops observation of the previous one.
                updateRegistration(1, infoState);

                if ((dirtyFlags & 0x2eL) != 0) {
                    // The uid string is formatted even when the state or keyword is null; in that
                    // case the format argument is null.
                    if (infoState != null) {
                        // read infoState.keyword
                        infoStateKeyword = infoState.getKeyword();
                    }

                    // read @string/base_uid(infoState.keyword)
                    tvUidAndroidStringBaseUidInfoStateKeyword = tvUid.getResources().getString(R.string.base_uid, infoStateKeyword);
                }
                if ((dirtyFlags & 0x36L) != 0) {

                    if (infoState != null) {
                        // read infoState.broadcaster
                        infoStateBroadcaster = infoState.getBroadcaster();
                    }

                    // Without a broadcaster the DND flag stays false, and null is passed to the
                    // panel.
                    if (infoStateBroadcaster != null) {
                        // read infoState.broadcaster.DND
                        broadcasterIsDND = infoStateBroadcaster.isDND();
                    }
                }
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, tvUidAndroidStringBaseUidInfoStateKeyword);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.live.base.ui.ViewBindings.setClickAction(this.rlTitle, viewModelCommandEditAction);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            com.live.base.ui.ImageBindings.setStatusBackground(this.ivDnd, broadcasterIsDND);
            // The panel receives the broadcaster here, before executeBindingsOn below runs its
            // bindings in this same pass.
            this.userInfoBinding.setBroadcaster(infoStateBroadcaster);
        }
        // Runs the panel's pending bindings on every pass, whatever bits this binding had set.
        executeBindingsOn(userInfoBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): infoState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): infoState.keyword
        flag 4 (0x10L): infoState.broadcaster
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
