/*
 * Holds the two views of the convert layout that a binding exposes, a root LinearLayout and a
 * version TextView, both fixed at construction by ConvertBinding.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConvertBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView verName;

  protected ConvertBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView verName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.verName = verName;
  }
}
