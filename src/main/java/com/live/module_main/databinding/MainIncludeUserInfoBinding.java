/*
 * Holds the included broadcaster panel binding and the view model slot for the
 * main_include_user_info layout. The panel is registered as a contained binding of this one.
 */
package com.live.module_main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.module_main.viewModel.MainViewModel;

public abstract class MainIncludeUserInfoBinding extends ViewDataBinding {
    public final BaseBroadcasterPanelBinding includeBaseUserInfo;
    protected MainViewModel viewModel;
    protected MainIncludeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
          , BaseBroadcasterPanelBinding includeBaseUserInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBaseUserInfo = includeBaseUserInfo;
        setContainedBinding(this.includeBaseUserInfo);
    }
}
