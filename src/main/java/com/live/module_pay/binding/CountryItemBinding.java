/*
 * Holds the views and variables of one country list row: the flag image and name text as final
 * fields, plus the country and view model that CountryItemBindingImpl reads when it fills these
 * views.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.module_pay.bean.Countrys;

import country.picker.ui.list.model.CountryViewModel;

public abstract class CountryItemBinding extends ViewDataBinding {
  public final ImageView flagImage;

  public final TextView nameText;

  protected Countrys mCountry;

  protected CountryViewModel mViewModel;

  protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.nameText = nameText;
  }
}
