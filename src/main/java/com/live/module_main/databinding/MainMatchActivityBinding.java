/*
 * Declares the view handles of the main_match_activity layout, which MainMatchActivityBindingImpl
 * supplies from its bindings array, and the MatchingViewModel slot it binds. The constructor
 * passes the binding component, root and observable count to ViewDataBinding and then stores the
 * views.
 */
package com.live.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.module_main.viewModel.MatchingViewModel;

public abstract class MainMatchActivityBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvStatus;
    public final View viewDivider;
    protected MatchingViewModel viewModel;
    public final CardView cardRoot;
    public final ConstraintLayout clRoot;

    protected MainMatchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout clRoot, CardView cardRoot, ImageView ivAvatar, TextView tvStatus, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.cardRoot = cardRoot;
        this.ivAvatar = ivAvatar;
        this.tvStatus = tvStatus;
        this.viewDivider = viewDivider;
    }

}
