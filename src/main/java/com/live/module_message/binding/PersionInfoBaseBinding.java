/*
 * Declares the profile page's shared binding: public references to the back button, container,
 * header card, tab layout, view pager and an included broadcaster panel binding, plus a bindable
 * PersionInfoViewModel for the subclass to bind.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.module_message.viewmodel.PersionInfoViewModel;

public abstract class PersionInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the included layout's own binding, not a view; the parent passes data to it and runs
   * its bindings.
   */
  @NonNull
  public final BaseBroadcasterPanelBinding userInfoBinding;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PersionInfoViewModel mViewModel;

  protected PersionInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llContainer, CardView cardHeader, TabLayout tabLayout,
      BaseBroadcasterPanelBinding userInfoBinding, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.cardHeader = cardHeader;
    this.tabLayout = tabLayout;
    this.userInfoBinding = userInfoBinding;
    // Registering it as a contained binding routes a rebind requested by the child through this
    // binding.
    setContainedBinding(this.userInfoBinding);
    this.viewPager = viewPager;
  }
}
