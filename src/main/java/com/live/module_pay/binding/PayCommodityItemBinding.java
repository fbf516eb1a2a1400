/*
 * Declares the commodity row binding: it exposes the row's icon view and holds the commodity and
 * view model that a subclass reads when it fills the row's texts, image and click action.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.module_pay.bean.Commoditie;
import com.live.module_pay.viewModel.PayCommodityItemViewModel;

public abstract class PayCommodityItemBinding extends ViewDataBinding {
  protected Commoditie mCommodity;
  protected PayCommodityItemViewModel mViewModel;

  public final ImageView ivIcon;

  protected PayCommodityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }
}
