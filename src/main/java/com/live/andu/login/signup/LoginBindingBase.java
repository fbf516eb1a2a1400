/*
 * Holds the login layout's exposed views and the current LoginViewModel for LoginActivityBinding,
 * which fills the views in its constructor and reads viewModel in executeBindings.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.view.ShapeTextView;
import com.live.andu.login.viewmodel.LoginViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {
  public final LinearLayout layoutBottom;

  public final AppCompatButton btnLogin;

  public final LinearLayout layoutFooter;

  public final LinearLayout layoutMiddle;

  public final ShapeTextView txtLogin;

  public final TextView txtForgot;

  public final LinearLayout layoutTop;

  /**
   * The subclass sets this in setViewModel and reads it once per pass in executeBindings. It is
   * null until set, which leaves every click action null.
   */
  protected LoginViewModel viewModel;

  /**
   * The parameter order differs from the field order, and callers pass the views by position, so
   * the subclass's casts must follow this signature.
   */
  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, LinearLayout layoutMiddle, AppCompatButton btnLogin,
      LinearLayout layoutTop, ShapeTextView txtLogin, TextView txtForgot,
      LinearLayout layoutFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.btnLogin = btnLogin;
    this.layoutBottom = layoutBottom;
    this.txtLogin = txtLogin;
    this.txtForgot = txtForgot;
    this.layoutFooter = layoutFooter;
  }
}
