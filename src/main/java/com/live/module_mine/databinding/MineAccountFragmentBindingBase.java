/*
 * Holds the state shared by the account screen binding. This is the view model that setViewModel()
 * writes and executeBindings() reads, plus the five included views that receive click actions. The
 * constructor only stores the views in the order diamond, follower, phone number, set, WhatsApp.
 */
package com.live.module_mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.module_mine.viewModel.MineAccountViewModel;

public abstract class MineAccountFragmentBindingBase extends ViewDataBinding {

    protected MineAccountViewModel mViewModel;

    public final View includeDiamond;

    public final View includeFollower;

    public final View includePhoneNumber;

    public final View includeSet;

    public final View includeWhatsApp;

    protected MineAccountFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                             View includeDiamond, View includeFollower, View includePhoneNumber, View includeSet, View includeWhatsApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDiamond = includeDiamond;
        this.includeFollower = includeFollower;
        this.includePhoneNumber = includePhoneNumber;
        this.includeSet = includeSet;
        this.includeWhatsApp = includeWhatsApp;
    }
}
