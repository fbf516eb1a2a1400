/*
 * Holds the views of one payment method row (icon, name, selection radio button and price text)
 * plus two variables. One is the row's PayMentModel; the other is the shared PaySelectViewModel,
 * whose state decides whether this row is checked.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.bean.PayMentModel;
import com.live.module_pay.viewModel.PaySelectViewModel;

public abstract class PaymentItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final AppCompatTextView nameText;

  public final AppCompatRadioButton selectRadio;

  public final TextView currencyText;

  protected PayMentModel mPayment;

  protected PaySelectViewModel mViewModel;

  /**
   * Stores the four views as given. _localFieldCount is passed to the base class for its observer
   * slots.
   */
  protected PaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppCompatTextView nameText, AppCompatRadioButton selectRadio,
      TextView currencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.selectRadio = selectRadio;
    this.currencyText = currencyText;
  }
}
