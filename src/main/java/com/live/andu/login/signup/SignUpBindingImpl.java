/*
 * Binds a SignUpViewModel to the sign-up form. accountInput and passwordInput are two-way bound to
 * the uiState's email and phone, and the register button and sign-area text get click callbacks
 * from the command object. The uiState error message drives promptText and its visibility, and the
 * area code is formatted into signAreaText. Observable uiState changes and setViewModel only set
 * bits in mDirtyFlags; executeBindings snapshots and clears those bits and refreshes a view only
 * when its mask is hit. Two watchers push user edits back into the uiState.
 */
package com.live.andu.login.signup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.BR;
import com.live.andu.login.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SignUpBindingImpl extends SignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views looked up only by id. The bound views take slots 0 to 5, giving
        // the 9 slots requested below.
        sViewsWithIds.put(R.id.login_tl, 6);
        sViewsWithIds.put(R.id.login_tv_prompt, 7);
        sViewsWithIds.put(R.id.login_ll, 8);
    }

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, for the uiState. Slot 4 becomes
        // accountInput and slot 3 becomes passwordInput, following the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.live.base.view.TitleLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // These tags were only needed while mapBindings located the views, so they are cleared
        // once the views are resolved.
        this.registerButton.setTag(null);
        this.rootLayout.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.promptText.setTag(null);
        this.signAreaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is included in every mask tested by executeBindings, so setting it alone forces a
     * complete refresh and installs the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only the viewModel id is handled; any other id returns false. A non-SignUpViewModel value
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (BR.viewModel == variableId) {
            setViewModel((com.live.andu.login.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is accepted. Bit 0x2 is part of every mask except the watcher-only 0x40 one, so a new
     * model refreshes every view but does not reinstall the watchers.
     */
    public void setViewModel(@Nullable com.live.andu.login.viewmodel.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the uiState registered in executeBindings. A true result makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSignUpFieldChanged((com.live.andu.login.viewmodel.SignUpViewModel.UiState) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to a bit: BR._all maps to 0x1, errorMessage to 0x4, areaCode to 0x8,
     * phone to 0x10 and email to 0x20. Any other id returns false and is ignored.
     */
    private boolean onSignUpFieldChanged(com.live.andu.login.viewmodel.SignUpViewModel.UiState UiState, int fieldId) {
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
        else if (fieldId == BR.areaCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are taken and cleared under the lock before the views are updated, so a
     * notification arriving mid-pass sets new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.andu.login.viewmodel.SignUpViewModel viewModel = mViewModel;
        com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelUiState = null;
        java.lang.String viewModelUiStateErrorMessage = null;
        java.lang.String viewModelUiStateAreaCode = null;
        Function0<Unit> viewModelCommandSendMsmCallback = null;
        boolean viewModelUiStateErrorMessageLengthViewGONEViewVISIBLE = false;
        int viewModelUiStateErrorMessageLength = 0;
        com.live.andu.login.viewmodel.SignUpViewModel.Command viewModelCommand = null;
        Function0<Unit> viewModelCommandChooseAreaCodeCallback = null;
        java.lang.String viewModelUiStatePhone = null;
        java.lang.String viewModelUiStateEmail = null;
        java.lang.String signAreaTextAndroidStringLoginSignAreaViewModelUiStateAreaCode = null;

        // 0x7f covers all seven bits. Locals keep null, false or 0 when the model or uiState is
        // null.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The command callbacks are reread only when the model changes (0x2) or on a full
            // rebind (0x40).
            if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.chooseAreaCodeCallback
                    viewModelCommandChooseAreaCodeCallback = viewModelCommand.getChooseAreaCodeCallback();
                    // read viewModel.command.sendMsmCallback
                    viewModelCommandSendMsmCallback = viewModelCommand.getSendMsmCallback();
                }
            }

            if (viewModel != null) {
                // read viewModel.uiState
                viewModelUiState = viewModel.getUiState();
            }
            // Runs on every dirty pass, so after setViewModel the binding observes the new model's
            // uiState rather than the previous one.
            updateRegistration(0, viewModelUiState);


            // 0x63 combines uiState, model, email and full rebind.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModelUiState != null) {
                        // read viewModel.uiState.email
                        viewModelUiStateEmail = viewModelUiState.getEmail();
                    }
            }
            // 0x47 combines uiState, model, errorMessage and full rebind. A null message gives
            // length 0, so the prompt is hidden just as for an empty one.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewModelUiState != null) {
                    // read viewModel.uiState.errorMessage
                    viewModelUiStateErrorMessage = viewModelUiState.getErrorMessage();
                }

                if (viewModelUiStateErrorMessage != null) {
                    // read viewModel.uiState.errorMessage.length()
                    viewModelUiStateErrorMessageLength = viewModelUiStateErrorMessage.length();
                }


                // read viewModel.uiState.errorMessage.length() > 0
                viewModelUiStateErrorMessageLengthViewGONEViewVISIBLE = (viewModelUiStateErrorMessageLength) > (0);
            }
            // For example, a phone change sets 0x10. 0x10 & 0x53 is 0x10, so the phone is reread.
            // 0x10 & 0x63, 0x10 & 0x47, 0x10 & 0x4b and 0x10 & 0x42 are all 0, so email, error,
            // area text and callbacks are left alone.
            if ((dirtyFlags & 0x53L) != 0) {

                    if (viewModelUiState != null) {
                        // read viewModel.uiState.phone
                        viewModelUiStatePhone = viewModelUiState.getPhone();
                    }
            }
            // 0x4b combines uiState, model, areaCode and full rebind.
            if ((dirtyFlags & 0x4bL) != 0) {

                if (viewModelUiState != null) {
                    // read viewModel.uiState.areaCode
                    viewModelUiStateAreaCode = viewModelUiState.getAreaCode();
                }
                // The area code, which may be null, is substituted into the login_sign_area string
                // using signAreaText's resources.
                signAreaTextAndroidStringLoginSignAreaViewModelUiStateAreaCode = signAreaText.getResources().getString(R.string.login_sign_area, viewModelUiStateAreaCode);
            }
        }
        // Each view update below repeats the mask of the read that fills its local. If a view were
        // updated under a wider mask, it would receive a default null.
        if ((dirtyFlags & 0x42L) != 0) {

            com.live.base.ui.ViewBindings.setClickAction(this.registerButton, viewModelCommandSendMsmCallback);
            com.live.base.ui.ViewBindings.setClickAction(this.signAreaText, viewModelCommandChooseAreaCodeCallback);
        }
        // accountInput displays uiState.email, the same property accountWatcher writes back.
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelUiStateEmail);
        }
        // Runs only on a full rebind, so each watcher is attached once. Each watcher looks up
        // mViewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }
        // passwordInput displays uiState.phone, the same property passwordWatcher writes back.
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelUiStatePhone);
        }
        // The visibility flag and the text both come from the 0x47 block above.
        if ((dirtyFlags & 0x47L) != 0) {

            com.live.base.ui.ViewBindings.setVisible(this.promptText, viewModelUiStateErrorMessageLengthViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptText, viewModelUiStateErrorMessage);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signAreaText, signAreaTextAndroidStringLoginSignAreaViewModelUiStateAreaCode);
        }
    }
    /**
     * Copies accountInput's text into uiState.email. The uiState is fetched fresh from the current
     * model, and nothing happens if the model or its uiState is null.
     */
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiState.email
            //         is viewModel.uiState.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // viewModel
            com.live.andu.login.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel.uiState
            com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelUiState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uiState != null
            boolean viewModelUiStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUiState = viewModel.getUiState();

                viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
                if (viewModelUiStateJavaLangObjectNull) {




                    viewModelUiState.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like accountWatcher, but copies passwordInput's text into uiState.phone.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiState.phone
            //         is viewModel.uiState.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.live.andu.login.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel.uiState
            com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelUiState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uiState != null
            boolean viewModelUiStateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUiState = viewModel.getUiState();

                viewModelUiStateJavaLangObjectNull = (viewModelUiState) != (null);
                if (viewModelUiStateJavaLangObjectNull) {




                    viewModelUiState.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.uiState
        0x2L: viewModel
        0x4L: viewModel.uiState.errorMessage
        0x8L: viewModel.uiState.areaCode
        0x10L: viewModel.uiState.phone
        0x20L: viewModel.uiState.email
        0x40L: full rebind, also installs the text watchers
    */
}
