/*
 * Holds the twelve views of the diamond payment screen as final fields, together with the
 * PayDiamondViewModel variable. PayDiamondBindingImpl fills the fields from its view lookup and
 * binds click actions and the title text from the view model.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_pay.viewModel.PayDiamondViewModel;

public abstract class PayDiamondBinding extends ViewDataBinding {
  public final CardView rootCard;

  public final View titleBg;

  public final ImageView backImage;

  public final TextView titleText;

  public final ImageView topImage;

  public final ImageView bottomImage;

  public final NestedScrollView scrollView;

  public final TitleLayout titleLayout;

  public final TextView tipText;

  public final View bottomLine;

  public final View divider;

  public final TextView serviceText;

  /**
   * Set through setViewModel in PayDiamondBindingImpl. When it is null, the bound click actions
   * and title text are null too.
   */
  protected PayDiamondViewModel mViewModel;

  /**
   * The view arguments arrive in declaration order and are only stored. _localFieldCount tells the
   * base class how many observed fields the subclass may register.
   */
  protected PayDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView rootCard, View titleBg, ImageView backImage, TextView titleText, ImageView topImage,
      ImageView bottomImage, NestedScrollView scrollView, TitleLayout titleLayout,
      TextView tipText, View bottomLine, View divider, TextView serviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCard = rootCard;
    this.titleBg = titleBg;
    this.backImage = backImage;
    this.titleText = titleText;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tipText = tipText;
    this.bottomLine = bottomLine;
    this.divider = divider;
    this.serviceText = serviceText;
  }
}
