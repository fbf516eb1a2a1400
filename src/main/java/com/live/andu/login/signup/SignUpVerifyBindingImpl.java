/*
 * Binds a SignUpViewModel to the verification screen. The confirm and send-code buttons get click
 * callbacks, confirm is enabled from passwordValid, send-code is shown from agreementChecked,
 * phoneInput is two-way bound to verifyCode, and errorText shows the error message when it is
 * non-empty. The same uiState object is registered in two observable slots, and each slot maps its
 * own property ids to dirty bits. executeBindings consumes the bits and updates only the views
 * whose masks they hit.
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

public class SignUpVerifyBindingImpl extends SignUpVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 hold views looked up only by id. The bound views take slots 0 to 4, giving
        // the 8 slots requested below.
        sViewsWithIds.put(R.id.login_tl, 5);
        sViewsWithIds.put(R.id.login_tv_prompt, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }

    public SignUpVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignUpVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves two observable slots. Both are filled with the same uiState,
        // one for passwordValid and one for the other properties.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.live.base.view.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // These tags were only needed while mapBindings located the views, so they are cleared
        // once the views are resolved.
        this.confirmButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 appears in every mask of executeBindings, so this alone forces a complete refresh and
     * attaches phoneWatcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
     * Only the viewModel id is handled; any other id returns false.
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
     * The model bit here is 0x4, not 0x2. It is part of every mask except the watcher-only 0x80,
     * so a new model refreshes every view and moves both registrations together.
     */
    public void setViewModel(@Nullable com.live.andu.login.viewmodel.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Both slots deliver notifications from the same uiState, and each routes to its own handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCodeStateChanged((com.live.andu.login.viewmodel.SignUpViewModel.UiState) object, fieldId);
            case 1 :
                return onFieldStateChanged((com.live.andu.login.viewmodel.SignUpViewModel.UiState) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps BR._all to 0x1 and passwordValid to 0x8. Other ids, such as errorMessage, return
     * false here and are handled through slot 1.
     */
    private boolean onCodeStateChanged(com.live.andu.login.viewmodel.SignUpViewModel.UiState UiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.passwordValid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps BR._all to 0x2, errorMessage to 0x10, verifyCode to 0x20 and agreementChecked to
     * 0x40. Any other id returns false.
     */
    private boolean onFieldStateChanged(com.live.andu.login.viewmodel.SignUpViewModel.UiState UiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.verifyCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.agreementChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock before any view is updated, so a change
     * arriving mid-pass schedules a further pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFieldStateAgreementChecked = false;
        boolean viewModelCodeStatePasswordValid = false;
        com.live.andu.login.viewmodel.SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelFieldStateVerifyCode = null;
        com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelCodeState = null;
        Function0<Unit> viewModelCommandVerifyCallback = null;
        boolean viewModelFieldStateErrorMessageLengthViewGONEViewVISIBLE = false;
        java.lang.String viewModelFieldStateErrorMessage = null;
        int viewModelFieldStateErrorMessageLength = 0;
        com.live.andu.login.viewmodel.SignUpViewModel.Command viewModelCommand = null;
        Function0<Unit> viewModelCommandSendMsm2Callback = null;
        com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelFieldState = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // The callbacks are reread only on a model swap (0x4) or full rebind (0x80).
            if ((dirtyFlags & 0x84L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.sendMsm2Callback
                    viewModelCommandSendMsm2Callback = viewModelCommand.getSendMsm2Callback();
                    // read viewModel.command.verifyCallback
                    viewModelCommandVerifyCallback = viewModelCommand.getVerifyCallback();
                }
            }
            // 0x8d combines slot 0, passwordValid, model and full rebind. Slot 0 is re-registered
            // only here, but a model swap sets 0x4, which is also in 0xf6, so both slots always
            // move to the new uiState in the same pass.
            if ((dirtyFlags & 0x8dL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.uiState
                        viewModelCodeState = viewModel.getUiState();
                    }
                    updateRegistration(0, viewModelCodeState);


                    if (viewModelCodeState != null) {
                        // read viewModel.uiState.passwordValid
                        viewModelCodeStatePasswordValid = viewModelCodeState.isPasswordValid();
                    }
            }
            // 0xf6 covers slot 1 and each of its properties, plus the model and full rebind.
            if ((dirtyFlags & 0xf6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.uiState
                        viewModelFieldState = viewModel.getUiState();
                    }
                    updateRegistration(1, viewModelFieldState);


                    // For example, an agreementChecked event sets 0x40. 0x40 & 0xf6 and 0x40 &
                    // 0xc6 are non-zero, but 0x40 & 0xa6, 0x96, 0x8d and 0x84 are all 0, so only
                    // the send-code button's visibility is recomputed.
                    if ((dirtyFlags & 0xc6L) != 0) {

                            if (viewModelFieldState != null) {
                                // read viewModel.uiState.agreementChecked
                                viewModelFieldStateAgreementChecked = viewModelFieldState.isAgreementChecked();
                            }
                    }
                    // 0xa6 combines verifyCode, slot 1, model and full rebind.
                    if ((dirtyFlags & 0xa6L) != 0) {

                            if (viewModelFieldState != null) {
                                // read viewModel.uiState.verifyCode
                                viewModelFieldStateVerifyCode = viewModelFieldState.getVerifyCode();
                            }
                    }
                    // 0x96 combines errorMessage, slot 1, model and full rebind. A null message
                    // gives length 0, so errorText is hidden just as for an empty message.
                    if ((dirtyFlags & 0x96L) != 0) {

                        if (viewModelFieldState != null) {
                            // read viewModel.uiState.errorMessage
                            viewModelFieldStateErrorMessage = viewModelFieldState.getErrorMessage();
                        }

                        if (viewModelFieldStateErrorMessage != null) {
                            // read viewModel.uiState.errorMessage.length()
                            viewModelFieldStateErrorMessageLength = viewModelFieldStateErrorMessage.length();
                        }


                        // read viewModel.uiState.errorMessage.length() > 0
                        viewModelFieldStateErrorMessageLengthViewGONEViewVISIBLE = (viewModelFieldStateErrorMessageLength) > (0);
                    }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.live.base.ui.ViewBindings.setClickAction(this.confirmButton, viewModelCommandVerifyCallback);
            com.live.base.ui.ViewBindings.setClickAction(this.sendCodeButton, viewModelCommandSendMsm2Callback);
        }
        // With no model or uiState, passwordValid stays false, so the confirm button is disabled.
        if ((dirtyFlags & 0x8dL) != 0) {

            this.confirmButton.setEnabled(viewModelCodeStatePasswordValid);
        }
        // When agreementChecked is false, which includes the case where no model or uiState is
        // set, the send-code button is hidden.
        if ((dirtyFlags & 0xc6L) != 0) {

            com.live.base.ui.ViewBindings.setVisible(this.sendCodeButton, viewModelFieldStateAgreementChecked);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFieldStateVerifyCode);
        }
        // Runs only on a full rebind, so phoneWatcher is attached once and reads mViewModel when
        // it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            com.live.base.ui.ViewBindings.setVisible(this.errorText, viewModelFieldStateErrorMessageLengthViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelFieldStateErrorMessage);
        }
    }
    /**
     * Copies phoneInput's text into uiState.verifyCode. The uiState is taken fresh from the
     * current model, and nothing happens if either is null.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.uiState.verifyCode
            //         is viewModel.uiState.setVerifyCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.uiState != null
            boolean viewModelFieldStateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uiState
            com.live.andu.login.viewmodel.SignUpViewModel.UiState viewModelFieldState = null;
            // viewModel
            com.live.andu.login.viewmodel.SignUpViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFieldState = viewModel.getUiState();

                viewModelFieldStateJavaLangObjectNull = (viewModelFieldState) != (null);
                if (viewModelFieldStateJavaLangObjectNull) {




                    viewModelFieldState.setVerifyCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.uiState (local field 0)
        0x2L: viewModel.uiState (local field 1)
        0x4L: viewModel
        0x8L: viewModel.uiState.passwordValid
        0x10L: viewModel.uiState.errorMessage
        0x20L: viewModel.uiState.verifyCode
        0x40L: viewModel.uiState.agreementChecked
        0x80L: full rebind, also installs the text watcher
    */
}
