/*
 * Binds a SignInViewModel to the sign-in screen. The phone and password fields are two-way bound,
 * and three views get click actions from the view model's command object. The error message drives
 * the text and visibility of txtTitle, and the area code is formatted into txtAgreement.
 * setViewModel and change notifications from the observable area state only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose mask they hit. Two text watchers carry user edits back into the
 * view model.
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

public class SignInBindingImpl extends SignInBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up only by id fill slots 6 to 9 of the bindings array. The bound views take
        // slots 0 to 5, which is why 10 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tl, 6);
        sViewsWithIds.put(R.id.login_tv_prompt, 7);
        sViewsWithIds.put(R.id.login_ll, 8);
        sViewsWithIds.put(R.id.login_tv_prompt_1, 9);
    }
    // views
    @NonNull
    private final android.widget.Button loginButton;

    public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observable slot, used by the area state that
        // executeBindings registers. Slot 5, the login button, is not passed to the base class and
        // is kept in this class instead.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.live.base.view.TitleLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The tags were only needed while mapBindings located these views, so they are cleared
        // once the views are resolved.
        this.rootLayout.setTag(null);
        this.etPhone.setTag(null);
        this.etPassword.setTag(null);
        this.txtTitle.setTag(null);
        this.txtAgreement.setTag(null);
        this.loginButton = (android.widget.Button) bindings[5];
        this.loginButton.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then requests the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in. That bit is part of every mask tested in
     * executeBindings, so the next pass recomputes every view and installs the text watchers,
     * which makes any other bit redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Only the viewModel variable is recognised; any other id returns false so the caller knows
     * nothing was applied. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (BR.viewModel == variableId) {
            setViewModel((com.live.andu.login.viewmodel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Accepts null. Bit 0x2 appears in every mask except the watcher-only one, so swapping the
     * model refreshes all views while leaving the installed watchers in place.
     */
    public void setViewModel(@Nullable com.live.andu.login.viewmodel.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the area-state observable registered by updateRegistration(0, ...). A true
     * result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAreaStateChanged((com.live.andu.login.viewmodel.SignInViewModel.SignInObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to a dirty bit: the whole object (BR._all) maps to 0x1, errorMessage to
     * 0x4 and areaCode to 0x8. Any other id returns false and causes no rebind.
     */
    private boolean onAreaStateChanged(com.live.andu.login.viewmodel.SignInViewModel.SignInObservable ViewModelSignInObservable, int fieldId) {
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
        return false;
    }

    /**
     * The bits are copied and cleared under the lock before any view is touched. A change reported
     * during this pass therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPhone = null;
        com.live.andu.login.viewmodel.SignInViewModel viewModel = mViewModel;
        Function0<Unit> viewModelCommandSignIn = null;
        Function0<Unit> viewModelCommandChooseAreaCode = null;
        com.live.andu.login.viewmodel.SignInViewModel.SignInObservable viewModelAreaState = null;
        java.lang.String viewModelAreaStateErrorMessage = null;
        boolean viewModelAreaStateErrorMessageLengthViewGONEViewVISIBLE = false;
        int viewModelAreaStateErrorMessageLength = 0;
        com.live.andu.login.viewmodel.SignInViewModel.Command viewModelCommand = null;
        java.lang.String viewModelAreaStateAreaCode = null;
        Function0<Unit> viewModelCommandChangePassword = null;
        java.lang.String txtAgreementAndroidStringLoginSignAreaViewModelAreaStateAreaCode = null;

        // 0x1f covers all five bits, so this block runs whenever anything is dirty. Values default
        // to null, false or 0 when the model or its state is null.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.signIn
                    viewModelCommandSignIn = viewModelCommand.getSignIn();
                    // read viewModel.command.chooseAreaCode
                    viewModelCommandChooseAreaCode = viewModelCommand.getChooseAreaCode();
                    // read viewModel.command.changePassword
                    viewModelCommandChangePassword = viewModelCommand.getChangePassword();
                }
            }

            if (viewModel != null) {
                // read viewModel.areaState
                viewModelAreaState = viewModel.getObservableState();
            }
            // Runs on every dirty pass. After setViewModel, slot 0 therefore follows the new
            // model's observable state instead of the old one.
            updateRegistration(0, viewModelAreaState);


            // 0x17 combines area state, model, errorMessage and full rebind. For example, an
            // areaCode change sets only 0x8, and 0x8 & 0x17 is 0, so the error text is not
            // recomputed.
            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModelAreaState != null) {
                    // read viewModel.areaState.errorMessage
                    viewModelAreaStateErrorMessage = viewModelAreaState.getErrorMessage();
                }

                // A null message leaves the length at 0, so the view is hidden exactly as for an
                // empty message.
                if (viewModelAreaStateErrorMessage != null) {
                    // read viewModel.areaState.errorMessage.length()
                    viewModelAreaStateErrorMessageLength = viewModelAreaStateErrorMessage.length();
                }


                // read viewModel.areaState.errorMessage.length() > 0
                viewModelAreaStateErrorMessageLengthViewGONEViewVISIBLE = (viewModelAreaStateErrorMessageLength) > (0);
            }
            // 0x1b combines area state, model, areaCode and full rebind. For the same areaCode
            // change, 0x8 & 0x1b is 0x8, so only the agreement text is rebuilt.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModelAreaState != null) {
                    // read viewModel.areaState.areaCode
                    viewModelAreaStateAreaCode = viewModelAreaState.getAreaCode();
                }
                // The area code, which may be null, is substituted into the login_sign_area
                // resource string.
                txtAgreementAndroidStringLoginSignAreaViewModelAreaStateAreaCode = txtAgreement.getResources().getString(R.string.login_sign_area, viewModelAreaStateAreaCode);
            }
        }
        // This block uses the same 0x12 mask as the reads above. On a pass without those bits the
        // locals stay null, and these views are not overwritten with them.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
            // txtTitle gets the changePassword click action here and is also given the error text
            // and visibility below.
            com.live.base.ui.ViewBindings.setClickAction(this.txtTitle, viewModelCommandChangePassword);
            com.live.base.ui.ViewBindings.setClickAction(this.txtAgreement, viewModelCommandChooseAreaCode);
            com.live.base.ui.ViewBindings.setClickAction(this.loginButton, viewModelCommandSignIn);
        }
        // Watchers are attached only on a full rebind. They read mViewModel at call time, so they
        // reach whichever model is current.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            com.live.base.ui.ViewBindings.setVisible(this.txtTitle, viewModelAreaStateErrorMessageLengthViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelAreaStateErrorMessage);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgreement, txtAgreementAndroidStringLoginSignAreaViewModelAreaStateAreaCode);
        }
    }
    /**
     * Fires on edits to etPhone and copies the text into the current view model's phone. It does
     * nothing while no model is set.
     */
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.live.andu.login.viewmodel.SignInViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works like accountWatcher, but for etPassword and the view model's password.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            com.live.andu.login.viewmodel.SignInViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.areaState
        0x2L: viewModel
        0x4L: viewModel.areaState.errorMessage
        0x8L: viewModel.areaState.areaCode
        0x10L: full rebind, also installs the text watchers
    */
}
