/*
 * Holds the views of the payment selection screen and its PaySelectViewModel variable. The fields
 * are filled once in the constructor, and PaySelectBindingImpl binds the commodity, country,
 * visibility and click actions into them.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.TitleLayout;
import com.live.module_pay.viewModel.PaySelectViewModel;

public abstract class PaySelectBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView tipText;

  public final RecyclerView recycleView;

  public final TitleLayout titleLayout;

  public final TextView actionText;

  public final TextView countryNameText;

  public final TextView priceText;

  /**
   * Set through setViewModel. Its viewStyle object is the one observed for commodity, visibility
   * and country changes.
   */
  protected PaySelectViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is passed on so
   * the base class can size its observer slots.
   */
  protected PaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView titleText, TextView tipText,
      RecyclerView recycleView, TitleLayout titleLayout, TextView actionText,
      TextView countryNameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.tipText = tipText;
    this.recycleView = recycleView;
    this.titleLayout = titleLayout;
    this.actionText = actionText;
    this.countryNameText = countryNameText;
    this.priceText = priceText;
  }
}
