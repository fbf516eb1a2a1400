/*
 * Holds the included remote-user toolbar layout, a nested header binding and a Toolbar, together
 * with the remote-user model. Both video-chat bindings push that model in through
 * setRemoteUserViewModel during their passes.
 */
package com.live.module_video_chat.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.live.base.broadcast.BaseBroadcasterBinding;
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel;

public abstract class VideoChatToolbarBinding extends ViewDataBinding {

    public final BaseBroadcasterBinding headerView;

    public final Toolbar toolbar;

    protected RemoteUserInfromationViewModel remoteUserViewModel;

    protected VideoChatToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseBroadcasterBinding headerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        // Marks the header binding as contained, so its rebinds run through this binding.
        setContainedBinding(this.headerView);
        this.toolbar = toolbar;
    }

    public abstract void setRemoteUserViewModel(RemoteUserInfromationViewModel remoteUserViewModel);
}
