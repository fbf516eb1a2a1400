/*
 * Declares the views of the sign-in layout that a binding exposes, among them the phone and
 * password inputs, a title bar and the submit, forgot and agreement texts, plus the
 * SignInViewModel the binding reads. The constructor sets each view field once, and none can
 * change afterwards. The view model stays protected and non-final, so a subclass can replace it.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.viewmodel.SignInViewModel;
import com.live.base.view.TitleLayout;

public abstract class SignInBindingBase extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final EditText etPhone;

  public final EditText etPassword;

  public final LinearLayout layoutButtons;

  public final TextView txtTitle;

  public final TitleLayout titleLayout;

  public final TextView txtAgreement;

  public final TextView txtForgot;

  public final TextView txtSubmit;

  /**
   * Unlike the field in LoginBindingBase, this one is named mViewModel; it stays null until a
   * subclass sets it.
   */
  protected SignInViewModel mViewModel;

  protected SignInBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etPhone, EditText etPassword,
      LinearLayout layoutButtons, TextView txtTitle, TitleLayout titleLayout,
      TextView txtAgreement, TextView txtForgot, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    this.etPassword = etPassword;
    this.layoutButtons = layoutButtons;
    this.txtTitle = txtTitle;
    this.titleLayout = titleLayout;
    this.txtAgreement = txtAgreement;
    this.txtForgot = txtForgot;
    this.txtSubmit = txtSubmit;
  }
}
