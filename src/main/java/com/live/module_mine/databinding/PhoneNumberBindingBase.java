/*
 * Holds the fields shared by the phone number binding: the view model that setViewModel() writes
 * and executeBindings() reads, the root layout, the text view showing the number, and the title
 * bar. The confirm button is not here, because the subclass keeps it privately.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.PhoneNumberViewModel;

public abstract class PhoneNumberBindingBase extends ViewDataBinding {

    protected PhoneNumberViewModel mViewModel;

    public final ConstraintLayout constraintLayout;

    public final TextView phoneNumberText;

    public final TitleLayout titleLayout;

    protected PhoneNumberBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout constraintLayout, TextView phoneNumberText,
                                           TitleLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.phoneNumberText = phoneNumberText;
        this.titleLayout = titleLayout;
    }
}
