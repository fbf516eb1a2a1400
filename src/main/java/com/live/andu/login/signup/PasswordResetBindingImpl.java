/*
 * Binds a SignUpViewModel to a password entry screen. The text field shows the view model's
 * password and writes edits back to it. The button runs the register callback of the view model's
 * command. The status text shows the UI state's error message, and only while that message is
 * non-empty. Setters and observed changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the lock and updates just the affected
 * views.
 */
package com.live.andu.login.signup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.BR;
import com.live.andu.login.R;
import com.live.andu.login.viewmodel.SignUpViewModel;

public class PasswordResetBindingImpl  extends PasswordResetBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the two views that have ids but no binding expressions to slots 4 and 5 of the array
     * that mapBindings fills.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.login_tl, 4);
        VIEWS_WITH_IDS.put(R.id.login_tv_prompt, 5);
    }
    /**
     * Copies the field's current text into the current view model's password after each edit; it
     * does nothing while no view model is set.
     */
    private androidx.databinding.InverseBindingListener usernameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            SignUpViewModel viewModel = PasswordResetBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPassword(password);
            }
        }
    };
    // 0x1: uiState, 0x2: viewModel, 0x4: uiState.errorMessage, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public PasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 3 hold the views found through their binding tags, and 4 and 5
        // come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private PasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which holds the UI state.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.live.base.view.TitleLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.statusText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, so the first executeBindings reads every value and attaches
        // the text watcher.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of updating views now, so several changes made before
        // it runs merge into one pass.
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the constructor calls invalidateAll, since the flags start
            // at -1 with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: the 0x8 bit alone is enough, because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the UI state registered in executeBindings; returning true
                // makes the base class request a rebind.
                return onModelStateChanged((SignUpViewModel.UiState) object, fieldId);
        }
        return false;
    }
    private boolean onModelStateChanged(SignUpViewModel.UiState ModelState, int fieldId) {
        // A whole-object change and an errorMessage change set different bits, but both make
        // executeBindings re-read the error message; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means changes arriving during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignUpViewModel.UiState ModelState = null;
        kotlin.jvm.functions.Function0 ViewModelRegisterCallback = null;
        java.lang.String modelStateErrorMessage = null;
        boolean modelStateErrorMessageLength0 = false;
        java.lang.String passwordAndroidDatabindingsdkIntValue2 = null;
        SignUpViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is the view model bit or the full-refresh bit; only these re-read the password
            // and callback, so a UI state change alone leaves the field and button untouched.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.command
                        com.live.andu.login.viewmodel.SignUpViewModel.Command ViewModelCommand = viewModel.getCommand();
                        // read viewModel.password
                        passwordAndroidDatabindingsdkIntValue2 = viewModel.getPassword();


                        // read viewModel.command.registerCallback
                        ViewModelRegisterCallback = (ViewModelCommand) != null ? ViewModelCommand.getRegisterCallback() : null;
                    }
            }


                if (viewModel != null) {
                    // read viewModel.uiState
                    ModelState = viewModel.getUiState();
                }
            // Swaps the object observed in slot 0; with no view model, ModelState is null and the
            // previous state stops being observed.
            updateRegistration(0, ModelState);


                if (ModelState != null) {
                    // read modelState.errorMessage
                    modelStateErrorMessage = ModelState.getErrorMessage();
                }


                // read modelState.errorMessage.length()
                int modelStateErrorMessageLength = 0;
                if (modelStateErrorMessage != null) {
                    modelStateErrorMessageLength = modelStateErrorMessage.length();
                }


                // read modelState.errorMessage.length() > 0
                modelStateErrorMessageLength0 = (modelStateErrorMessageLength) > (0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, passwordAndroidDatabindingsdkIntValue2);
            com.live.base.ui.ViewBindings.setClickAction(this.submitButton, ViewModelRegisterCallback);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh, because the listener reads this.viewModel each time
            // and needs no rebinding when the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, usernameInverseListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.live.base.ui.ViewBindings.setVisible(this.statusText, modelStateErrorMessageLength0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelStateErrorMessage);
        }
    }

    private final android.widget.Button submitButton;
}
