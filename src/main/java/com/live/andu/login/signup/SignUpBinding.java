/*
 * Abstract data binding holder for the sign-up form layout. It exposes the register button, two
 * text inputs, a form container, a title bar and three text views as final public fields. A
 * protected mViewModel field holds the SignUpViewModel that a subclass binds. The constructor
 * stores each view after initialising the base binding with the root view and its observable slot
 * count.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.viewmodel.SignUpViewModel;
import com.live.base.view.TitleLayout;

public abstract class SignUpBinding extends ViewDataBinding {
    public final android.widget.Button registerButton;
    protected SignUpViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final EditText accountInput;
    public final EditText passwordInput;
    public final LinearLayout formLayout;
    public final TextView promptText;
    public final TitleLayout titleLayout;
    public final TextView signAreaText;
    public final TextView hintText;

    /**
     * Parameter order matters here: a subclass passes the views from its bindings array in exactly
     * this order, so reordering the parameters silently swaps the views.
     */
    protected SignUpBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button registerButton, ConstraintLayout rootLayout,
                            EditText accountInput, EditText passwordInput, LinearLayout formLayout, TextView promptText,
                            TitleLayout titleLayout, TextView signAreaText, TextView hintText) {
        super(bindingComponent,root, localFieldCount);
        this.registerButton = registerButton;
        this.rootLayout = rootLayout;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.promptText = promptText;
        this.titleLayout = titleLayout;
        this.signAreaText = signAreaText;
        this.hintText = hintText;
    }
}
