/*
 * Holds the fields shared by the nickname edit binding. These are the view model and the five
 * views passed in by the subclass: root layout, error text, nickname edit box, title bar and
 * prompt text. The constructor only stores the arguments and registers no contained binding.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineProfileViewModel;

public abstract class MineProfile1BindingBase extends ViewDataBinding {

    protected MineProfileViewModel mViewModel;

    public final ConstraintLayout constraintLayout;

    public final TextView errorText;

    /**
     * Both shown and edited: executeBindings() writes the nickname into it, and the inverse
     * listener reads it back.
     */
    public final EditText nicknameEdit;

    public final TitleLayout titleLayout;

    public final TextView promptText;

    protected MineProfile1BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout constraintLayout, TextView errorText,
                                            EditText nicknameEdit, TitleLayout titleLayout, TextView promptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.errorText = errorText;
        this.nicknameEdit = nicknameEdit;
        this.titleLayout = titleLayout;
        this.promptText = promptText;
    }
}
