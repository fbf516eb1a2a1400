/*
 * Declares a tabbed profile page binding: public references to the back button, container, tab
 * layout, an icon and a title, the included broadcaster panel binding and a view pager, plus a
 * bindable PersionInfoViewModel that a subclass binds.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.module_message.viewmodel.PersionInfoViewModel;

public abstract class PersionInfoTabBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the other fields, this is the included layout's binding, not a view.
   */
  @NonNull
  public final BaseBroadcasterPanelBinding userInfoBinding;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PersionInfoViewModel mViewModel;

  protected PersionInfoTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llContainer, TabLayout tabLayout, ImageView ivIcon,
      TextView tvTitle, BaseBroadcasterPanelBinding userInfoBinding, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.tabLayout = tabLayout;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.userInfoBinding = userInfoBinding;
    // Registering it as the contained binding routes the child's rebind requests through this
    // binding.
    setContainedBinding(this.userInfoBinding);
    this.viewPager = viewPager;
  }
}
