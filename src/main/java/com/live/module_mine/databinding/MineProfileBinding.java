/*
 * Declares the view handles for a profile form: two radio buttons, a tip text, prompt texts and a
 * title bar. It also holds the profile view model that MineProfileBindingImpl stores and reads on
 * each rebind.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineProfileViewModel;

public abstract class MineProfileBinding extends ViewDataBinding {
  public final RadioButton radioOne;

  public final ConstraintLayout rootLayout;

  public final TextView tipText;

  public final RadioButton radioTwo;

  public final TitleLayout titleLayout;

  public final TextView promptTitle;

  public final TextView promptDetail;

  public final TextView promptHint;

  /**
   * Set by MineProfileBindingImpl.setViewModel. When it is null, every rebind reads null actions
   * and text and false flags.
   */
  protected MineProfileViewModel viewModel;

  /**
   * The parameter order must match the casts in MineProfileBindingImpl, which passes binding array
   * slots in this order.
   */
  protected MineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioOne, ConstraintLayout rootLayout, TextView tipText, RadioButton radioTwo,
      TitleLayout titleLayout, TextView promptTitle, TextView promptDetail, TextView promptHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioOne = radioOne;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
    this.radioTwo = radioTwo;
    this.titleLayout = titleLayout;
    this.promptTitle = promptTitle;
    this.promptDetail = promptDetail;
    this.promptHint = promptHint;
  }
}
