/*
 * Binds the login screen layout to a LoginViewModel and wires seven views to click actions read
 * from the view model's command object. Setting the view model or calling invalidateAll marks a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the flags, reads each
 * action once and passes it to ViewBindings.setClickAction. Views found by mapBindings go to
 * LoginBindingBase, and three more text views are kept here.
 */
package com.live.andu.login.signup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.BR;
import com.live.andu.login.R;
import com.live.andu.login.view.ShapeTextView;
import com.live.andu.login.viewmodel.LoginViewModel;
import com.live.base.ui.ViewBindings;

public class LoginActivityBinding extends LoginBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 8 and 9 are filled from these two ids; the other slots up to 7 come from the layout's
    // tags.
    sViewsWithIds.put(R.id.txt_vername, 8);
    sViewsWithIds.put(R.id.view_login, 9);
  }

  private final TextView txtEmail;
  private final TextView txtPassword;
  private final TextView txtRegister;

  /**
   * Bit 0x1 marks a changed view model and bit 0x2 a full invalidation. The initial -1 has both
   * bits set, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot numbers, not parameter order. Slot 8, the view with id txt_vername,
    // becomes txtForgot, and slot 9, view_login, becomes layoutFooter.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (AppCompatButton) bindings[6]
        , (LinearLayout) bindings[0]
        , (ShapeTextView) bindings[5]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        );
    // Clears the layout tag strings from the views that receive actions once they are mapped; the
    // root then holds the binding through setRootTag.
    this.layoutTop.setTag(null);
    this.layoutMiddle.setTag(null);
    this.btnLogin.setTag(null);
    this.layoutBottom.setTag(null);
    this.txtEmail = (TextView) bindings[1];
    this.txtEmail.setTag(null);
    this.txtPassword = (TextView) bindings[2];
    this.txtPassword.setTag(null);
    this.txtRegister = (TextView) bindings[7];
    this.txtRegister.setTag(null);
    this.txtLogin.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and requests a rebind, so executeBindings runs once even before any view model
    // is set, passing null to every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LoginViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: after a pass has cleared the flags to 0, this makes them 1. Since 1 & 0x3 is
      // non-zero, the next executeBindings reattaches all seven actions.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock. A view model set while this pass runs then
    // raises a flag again and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandGoogleLoginKotlinJvmFunctionsFunction0 = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandEMailKotlinJvmFunctionsFunction0 = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandPrivacyPolicyKotlinJvmFunctionsFunction0 = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandSignInKotlinJvmFunctionsFunction0 = null;
    // Read once into a local so that every action in this pass comes from the same view model.
    com.live.andu.login.viewmodel.LoginViewModel viewModel = this.viewModel;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandFacebookLoginKotlinJvmFunctionsFunction0 = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandRegisterKotlinJvmFunctionsFunction0 = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandTermsConditionKotlinJvmFunctionsFunction0 = null;
    com.live.andu.login.viewmodel.LoginViewModel.Command viewModelCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null view model or a null command leaves every action null, and each view is then
        // given null.
        if (viewModel != null) {
          // read viewModel.command
          viewModelCommand = viewModel.getCommand();
        }

        if (viewModelCommand != null) {
          // read viewModel.command.signIn
          viewModelCommandSignInKotlinJvmFunctionsFunction0 = viewModelCommand.getSignIn();
          // read viewModel.command.register
          viewModelCommandRegisterKotlinJvmFunctionsFunction0 = viewModelCommand.getRegister();
          // read viewModel.command.facebookLogin
          viewModelCommandFacebookLoginKotlinJvmFunctionsFunction0 = viewModelCommand.getFacebookLogin();
          // read viewModel.command.googleLogin
          viewModelCommandGoogleLoginKotlinJvmFunctionsFunction0 = viewModelCommand.getGoogleLogin();
          // read viewModel.command.EMail
          viewModelCommandEMailKotlinJvmFunctionsFunction0 = viewModelCommand.getEMail();
          // read viewModel.command.termsCondition
          viewModelCommandTermsConditionKotlinJvmFunctionsFunction0 = viewModelCommand.getTermsCondition();
          // read viewModel.command.privacyPolicy
          viewModelCommandPrivacyPolicyKotlinJvmFunctionsFunction0 = viewModelCommand.getPrivacyPolicy();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Views map to actions as follows: layoutBottom gets facebookLogin, layoutMiddle
      // googleLogin, btnLogin EMail, txtEmail termsCondition, txtPassword privacyPolicy,
      // txtRegister register and txtLogin signIn.
      ViewBindings.setClickAction(this.layoutBottom, viewModelCommandFacebookLoginKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.layoutMiddle, viewModelCommandGoogleLoginKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.btnLogin, viewModelCommandEMailKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.txtEmail, viewModelCommandTermsConditionKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.txtPassword, viewModelCommandPrivacyPolicyKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.txtRegister, viewModelCommandRegisterKotlinJvmFunctionsFunction0);
      ViewBindings.setClickAction(this.txtLogin, viewModelCommandSignInKotlinJvmFunctionsFunction0);
    }
  }
}
