/*
 * Declares the view handles for a profile header layout: a root, a text view and a title bar. It
 * also holds the view model whose command MineProfileHeaderBindingImpl reads.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineProfileViewModel;

public abstract class MineProfileHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView infoText;

  public final TitleLayout titleLayout;

  protected MineProfileViewModel viewModel;

  /**
   * MineProfileHeaderBindingImpl passes zero local fields here.
   */
  protected MineProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView infoText, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.infoText = infoText;
    this.titleLayout = titleLayout;
  }
}
