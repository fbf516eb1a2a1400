/*
 * Shows the phone number from a PhoneNumberViewModel's observable and attaches the view model's
 * change-number callback to the confirm button. The observable is registered in slot 0, so a
 * phoneNumber change marks a dirty bit and the next executeBindings() pass re-reads and sets the
 * text. The click action is re-read only for a new view model or the first bind.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PhoneNumberBinding extends PhoneNumberBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final Button confirmButton;

    /**
     * Bits: 0x1 means the whole observable changed, 0x2 a new view model, 0x4 the phoneNumber
     * changed, and 0x8 the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 3. Slots 0 to 2 are the root, the phone
        // number text and the confirm button.
        sViewsWithIds.put(R.id.mine_tl, 3);
    }

    public PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds the observable.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TitleLayout) bindings[3]
        );
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.phoneNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0xf and 0xa masks, so the first pass sets the text and the click
            // action.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelInfo((PhoneNumberViewModel.PhoneObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInfo(PhoneNumberViewModel.PhoneObservable viewModelInfo, int fieldId) {
        // BR._all sets 0x1 and BR.phoneNumber sets 0x4. Neither is in 0xa, so both refresh only
        // the text. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.phoneNumber) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhoneNumberViewModel viewModel = this.mViewModel;

        String viewModelInfoPhoneNumber = null;
        com.live.module_mine.viewModel.PhoneNumberViewModel.PhoneObservable viewModelInfo = null;
        Function0<Unit> viewModelGotoChangeNumber = null;

        // Mask 0xf: every bit re-reads the observable and the number. A null view model or
        // observable gives null text.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getObservable();
                }
                // Slot 0 must match case 0 in onFieldChange().
                updateRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.phoneNumber
                    viewModelInfoPhoneNumber = viewModelInfo.getPhoneNumber();
                }
            // Mask 0xa = 0x8 | 0x2, so a property change on the observable (0x1 or 0x4) leaves the
            // click action as it is.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.gotoChangeNumber
                    viewModelGotoChangeNumber = viewModel.getGotoChangeNumber();
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindings.setClickAction(this.confirmButton, viewModelGotoChangeNumber);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberText, viewModelInfoPhoneNumber);
        }
    }

}
