/*
 * Declares the VIP package screen binding: it exposes the screen's buttons, text views, icons,
 * title and containers as final fields and holds the view model a subclass reads to set texts and
 * click actions. In the subclass, the two cost buttons, the day texts, the agreement text and one
 * more text view get values or actions from the view model, while the remaining views are only
 * exposed for direct use.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_pay.viewModel.PayVipPackageViewModel;

public abstract class PayVipPackageBinding extends ViewDataBinding {
  public final ConstraintLayout clBottom;

  public final Button btnCostTwo;

  public final Button btnCostOne;

  public final ConstraintLayout clRoot;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIconGet1;

  public final ImageView ivIconGet2;

  public final ImageView ivIconGet3;

  public final ImageView ivIconGet4;

  public final TitleLayout titleLayout;

  public final TextView tvAgreement;

  public final TextView tvDays1;

  public final TextView tvDays2;

  public final TextView tvPrice1;

  protected PayVipPackageViewModel mViewModel;

  /**
   * Stores each view argument in its matching field in the given order; the local field count
   * tells the base class how many observable objects the subclass may register.
   */
  protected PayVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, Button btnCostTwo, Button btnCostOne, ConstraintLayout clRoot,
      ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4,
      ImageView ivIconGet1, ImageView ivIconGet2, ImageView ivIconGet3, ImageView ivIconGet4,
      TitleLayout titleLayout, TextView tvAgreement, TextView tvDays1, TextView tvDays2,
      TextView tvPrice1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.btnCostTwo = btnCostTwo;
    this.btnCostOne = btnCostOne;
    this.clRoot = clRoot;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIconGet1 = ivIconGet1;
    this.ivIconGet2 = ivIconGet2;
    this.ivIconGet3 = ivIconGet3;
    this.ivIconGet4 = ivIconGet4;
    this.titleLayout = titleLayout;
    this.tvAgreement = tvAgreement;
    this.tvDays1 = tvDays1;
    this.tvDays2 = tvDays2;
    this.tvPrice1 = tvPrice1;
  }
}
