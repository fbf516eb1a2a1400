/*
 * Abstract data binding holder for a layout with a title bar, one text input and two text views.
 * Each view is exposed as a final public field, and a protected SignUpViewModel slot is kept for
 * subclasses. The constructor only stores the views it receives, after the base binding is set up.
 */
package com.live.andu.login.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.viewmodel.SignUpViewModel;
import com.live.base.view.TitleLayout;

public abstract class PasswordResetBinding extends ViewDataBinding {
    protected SignUpViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final EditText inputField;
    public final TextView statusText;
    public final TitleLayout titleLayout;
    public final TextView footerText;

    /**
     * The views arrive already resolved from the inflated layout; nothing here reads or changes
     * their content.
     */
    protected PasswordResetBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, EditText inputField, TextView statusText,
                                   TitleLayout titleLayout, TextView footerText) {
        super(bindingComponent,root, localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.statusText = statusText;
        this.titleLayout = titleLayout;
        this.footerText = footerText;
    }
}
