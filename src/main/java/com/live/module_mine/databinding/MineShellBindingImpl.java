/*
 * Binds the shell redeem screen to a MineShellViewModel in both directions. setViewModel and
 * changes reported by the view model's ShellObservable set bits in mDirtyFlags. executeBindings
 * then copies and clears those bits and re-reads only the values whose masks match. It writes the
 * balance label, the subtitle with the shell count, the amount field, and the click actions for
 * back and redeem. Typed amount text flows back through textAttrChanged into
 * ShellObservable.setRedeemAmount. The observable is watched as local field 0, so its property
 * changes reach onFieldChange and are sorted into bits by onChangeShellObservable.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.live.base.ui.ViewBindings;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineShellViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineShellBindingImpl extends MineShellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values get fixed slots 6 to 11. Slots 0 to 5 hold the
        // root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.mine_tl_title, 7);
        sViewsWithIds.put(R.id.mine_tv_income_name, 8);
        sViewsWithIds.put(R.id.mine_iv_diamond, 9);
        sViewsWithIds.put(R.id.mine_tv_unit, 10);
        sViewsWithIds.put(R.id.mine_tv_line, 11);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    private final TextView tvBalanceNote;
    @NonNull
    private final TextInputEditText etAmount;
    @NonNull
    private final TextView tvAction;
    /**
     * Inverse listener for the amount field. It is attached only during a full refresh, marked by
     * bit 0x20.
     */
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.shellObservable.redeemAmount
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
            // localize variables for thread safety
            MineShellViewModel viewModel = mViewModel;
            // A null view model or null observable drops the edit without effect.
            if (viewModel != null) {
                MineShellViewModel.ShellObservable viewModelShellObservable = viewModel.getShellObservable();
                if (viewModelShellObservable != null) {
                    viewModelShellObservable.setRedeemAmount(callbackArg_0);
                }
            }
        }
    };

    public MineShellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five bound views and the six id-only views listed in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the ShellObservable registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[9]
            , (TitleLayout) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvBalanceNote = (TextView) bindings[2];
        this.tvBalanceNote.setTag(null);
        this.etAmount = (TextInputEditText) bindings[4];
        this.etAmount.setTag(null);
        this.tvAction = (TextView) bindings[5];
        this.tvAction.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, but invalidateAll replaces it with 0x20. That bit lies in
        // every mask, so the first pass reads everything.
        invalidateAll();
    }

    /**
     * Maps a property id to its dirty bit: BR._all to 0x1, shellsLabel to 0x4, shells to 0x8 and
     * redeemAmount to 0x10. Returning true asks for a rebind; any other id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeShellObservable(MineShellViewModel.ShellObservable shellObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.shellsLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.shells) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.redeemAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineShellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read everything derived from the view model, including the
     * commands and the observable registration.
     */
    public void setViewModel(@Nullable MineShellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.commands.gotoBill
        Function0<Unit> viewModelCommandsGotoBill = null;
        // viewModel.shellObservable.shellsLabel
        String shellObservableShellsLabel = null;
        // viewModel.shellObservable.shells
        long viewModelShellObservableShells = 0;
        // viewModel.commands.redeem
        Function0<Unit> viewModelCommandsRedeem = null;
        String StringifyTexTipStrRes = null;
        // viewModel.shellObservable
        MineShellViewModel.ShellObservable viewModelShellObservable = null;
        // viewModel.commands
        MineShellViewModel.Command viewModelCommands = null;
        // viewModel
        MineShellViewModel viewModel = mViewModel;
        // viewModel.shellObservable.redeemAmount
        String viewModelShellObservableRedeemAmount = null;

        // Bit layout: 0x1 whole observable changed, 0x2 new view model, 0x4 shellsLabel, 0x8
        // shells, 0x10 redeemAmount, 0x20 full refresh. Each mask below is 0x20 plus 0x2 plus the
        // bit of the value it reads, and the observable's values also add 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {

                    // read viewModel.commands
                    viewModelCommands = ((viewModel) != null) ? viewModel.getCommand() : null;


                    if(viewModelCommands != null) {
                        // read viewModel.commands.gotoBill
                        viewModelCommandsGotoBill = viewModelCommands.getGotoBill();
                        // read viewModel.commands.redeem
                        viewModelCommandsRedeem = viewModelCommands.getRedeem();
                    }
            }
                // read viewModel.shellObservable
                viewModelShellObservable = ((viewModel) != null) ? viewModel.getShellObservable() : null;
                // Runs whenever any bit is set, so a new view model moves the listener to its
                // observable. A null observable leaves slot 0 unwatched.
                updateRegistration(0, viewModelShellObservable);


                if((dirtyFlags & 0x2bL) != 0) {



                        // read viewModel.shellObservable.shells
                        viewModelShellObservableShells = ((viewModelShellObservable) != null) ? viewModelShellObservable.getShells() : 0L;


                        // Worked case: a shells change sets only 0x8. Mask 0x2b matches, so the
                        // subtitle is re-formatted from mine_shell_text_tip with the new count.
                        // Masks 0x22, 0x27 and 0x33 do not match, so the click actions, label and
                        // amount stay as they are.
                        StringifyTexTipStrRes = subtitleText.getResources().getString(R.string.mine_shell_text_tip, viewModelShellObservableShells);
                    }
                if ((dirtyFlags & 0x33L) != 0) {

                        // read viewModel.shellObservable.redeemAmount
                        viewModelShellObservableRedeemAmount = ((viewModelShellObservable) != null) ? viewModelShellObservable.getRedeemAmount() : null;

                    }
                    if ((dirtyFlags & 0x27L) != 0) {

                        // read viewModel.shellObservable.shellsLabel
                        shellObservableShellsLabel = ((viewModelShellObservable) != null) ? viewModelShellObservable.getShellsLabel() : null;
                    }
        }
        // Commands are read only under 0x22, so a change that comes only from the observable does
        // not refresh them.
        if ((dirtyFlags & 0x22L) != 0) {

            ViewBindings.setClickAction(this.ivBack, viewModelCommandsGotoBill);
            ViewBindings.setClickAction(this.tvAction, viewModelCommandsRedeem);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.tvBalanceNote, shellObservableShellsLabel);
        }
        // Pushes the redeem amount into the field. TextViewBindingAdapter.setText skips text equal
        // to what the field already shows, so an edit echoed back after setRedeemAmount does not
        // reset the field.
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.etAmount, viewModelShellObservableRedeemAmount);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh, so the watcher is installed once rather than on
            // every value change.
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, textAttrChanged);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, StringifyTexTipStrRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeShellObservable((MineShellViewModel.ShellObservable) object, fieldId);
    }

    private  long mDirtyFlags = -1L;
}
