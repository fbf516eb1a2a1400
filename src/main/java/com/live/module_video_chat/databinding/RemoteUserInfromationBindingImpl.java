package com.live.module_video_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.Broadcaster;
import com.live.base.broadcast.BaseBroadcasterBinding;
import com.live.module_video_chat.BR;
import com.live.module_video_chat.R;
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel;

/**
 * Binding of video_include_remote_user_infromation: a Toolbar (slot 0) holding the included
 * base_include_user_info header (slot 1). The remote user's broadcaster, from the view model's
 * broadcasterState, is handed to the header; a new broadcaster rebinds it.
 */
public class RemoteUserInfromationBindingImpl extends VideoChatToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"base_include_user_info"}, new int[]{1}, new int[]{com.live.base.R.layout.base_include_user_info});
        sViewsWithIds = null;
    }

    /**
     * 0x1 = broadcasterState changed, 0x2 = view model set, 0x4 = everything.
     */
    private long mDirtyFlags = -1L;

    public RemoteUserInfromationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RemoteUserInfromationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BaseBroadcasterBinding) bindings[1], (Toolbar) bindings[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        if (headerView != null) {
            headerView.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return headerView != null && headerView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setRemoteUserViewModel((RemoteUserInfromationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRemoteUserViewModel(@Nullable RemoteUserInfromationViewModel remoteUserViewModel) {
        this.remoteUserViewModel = remoteUserViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.broadcaster)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoteUserInfromationViewModel viewModel = remoteUserViewModel;
        RemoteUserInfromationViewModel.BroadcasterState state = null;
        Broadcaster broadcaster = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                state = viewModel.getBroadcasterState();
            }
            updateRegistration(0, state);
            if (state != null) {
                broadcaster = state.getBroadcaster();
            }
            if (headerView != null) {
                headerView.setBroadcaster(broadcaster);
            }
        }
        if (headerView != null) {
            executeBindingsOn(headerView);
        }
    }
}
