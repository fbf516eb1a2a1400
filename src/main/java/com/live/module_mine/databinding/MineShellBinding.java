/*
 * Declares the view handles for a shell layout: a back icon, a title bar, title, subtitle and
 * action texts, and a divider. It also has a protected field holding a MineShellViewModel.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineShellViewModel;

public abstract class MineShellBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView backIcon;

  public final TitleLayout titleLayout;

  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final TextView actionText;

  protected MineShellViewModel mViewModel;

  /**
   * Each view parameter is stored once in a final field, and the local field count goes straight
   * to ViewDataBinding.
   */
  protected MineShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backIcon, TitleLayout titleLayout, TextView titleText,
      View divider, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
