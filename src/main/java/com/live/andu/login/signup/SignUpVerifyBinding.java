/*
 * Abstract data binding holder for the verification layout. It exposes a confirm button, a
 * send-code button, a text input, a title bar and three text views as final public fields. A
 * protected mViewModel field holds the SignUpViewModel that a subclass binds. The constructor
 * stores the views after initialising the base binding.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.viewmodel.SignUpViewModel;
import com.live.base.view.TitleLayout;

public abstract class SignUpVerifyBinding extends ViewDataBinding {
    public final android.widget.Button confirmButton;
    public final Button sendCodeButton;
    protected SignUpViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final EditText phoneInput;
    public final TextView errorText;
    public final TitleLayout titleLayout;
    public final TextView promptText;
    public final TextView tipText;

    /**
     * A subclass must pass its resolved views in this exact order; both buttons share a type, so a
     * swap would not be caught by the compiler.
     */
    protected SignUpVerifyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.Button confirmButton, Button sendCodeButton,
                                  ConstraintLayout rootLayout, EditText phoneInput, TextView errorText, TitleLayout titleLayout, TextView promptText, TextView tipText) {
        super(bindingComponent,root, localFieldCount);
        this.confirmButton = confirmButton;
        this.sendCodeButton = sendCodeButton;
        this.rootLayout = rootLayout;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.titleLayout = titleLayout;
        this.promptText = promptText;
        this.tipText = tipText;
    }
}
