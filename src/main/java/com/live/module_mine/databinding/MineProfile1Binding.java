/*
 * Two-way binds the nickname edit screen to a MineProfileViewModel. The view model's ProfileState
 * supplies the nickname shown in the edit box and an error message, and text the user types is
 * written back through ProfileState.setNickname() by an inverse binding listener. The state is
 * registered in slot 0, so message and nickname changes each set their own dirty bit and refresh
 * only the views that depend on them. The save button's click action comes from the view model's
 * Command and is re-read only for a new view model or the first bind.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineProfile1Binding extends MineProfile1BindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final Button saveButton;

    /**
     * Bits: 0x1 means the whole ProfileState changed, 0x2 a new view model, 0x4 the message
     * changed, 0x8 the nickname changed, and 0x10 the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and the prompt text are found by id, in slots 4 and 5. Slots 0 to 3
        // are the root, the error text, the nickname edit box and the save button, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.mine_tl, 4);
        sViewsWithIds.put(R.id.mine_tv_prompt, 5);
    }

    public MineProfile1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineProfile1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only slot 0, the ProfileState, is observed.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (TitleLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.saveButton = (Button) bindings[3];
        this.saveButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.errorText.setTag(null);
        this.nicknameEdit.setTag(null);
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
            // 0x10 passes every mask in executeBindings(), so the first pass sets all views and
            // attaches the text listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelInfo((MineProfileViewModel.ProfileState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInfo(MineProfileViewModel.ProfileState viewModelInfo, int fieldId) {
        // BR._all sets 0x1, which re-reads both message and nickname. BR.message sets 0x4 and
        // BR.nickname sets 0x8, and each touches only its own view. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.message) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.nickname) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MineProfileViewModel ViewModel) {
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
        MineProfileViewModel viewModel = this.mViewModel;

        java.lang.String viewModelInfoMessage = null;
        com.live.module_mine.viewModel.MineProfileViewModel.ProfileState viewModelInfo = null;
        Function0<Unit> viewModelCommandNicknameAction = null;
        boolean viewModelInfoMessageNotEmpty = false;
        int viewModelInfoMessageLength = 0;
        com.live.module_mine.viewModel.MineProfileViewModel.Command viewModelCommand = null;
        java.lang.String viewModelInfoNickname = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x12 covers only a new view model or the first bind, so a state change alone
            // never re-reads the save button's action.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.command
                        viewModelCommand = viewModel.getCommand();
                    }
                    if (viewModelCommand != null) {
                        // read viewModel.command.nicknameAction
                        viewModelCommandNicknameAction = viewModelCommand.getNicknameAction();
                    }
            }


                // The state is read for any bit in 0x1f, so the slot 0 registration always follows
                // the current view model's state.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getState();
                }
                // Slot 0 must match case 0 in onFieldChange().
                updateRegistration(0, viewModelInfo);


            // Mask 0x17 leaves out the nickname bit 0x8. Example: the message "Too long" has
            // length 8, so setVisible() receives true and the text is set. A null or empty message
            // gives length 0 and false.
            if ((dirtyFlags & 0x17L) != 0) {

                if (viewModelInfo != null) {
                    // read viewModel.info.message
                    viewModelInfoMessage = viewModelInfo.getMessage();
                }

                if (viewModelInfoMessage != null) {
                    // read viewModel.info.message.length()
                    viewModelInfoMessageLength = viewModelInfoMessage.length();
                }

                // read viewModel.info.message.length() > 0
                viewModelInfoMessageNotEmpty = viewModelInfoMessageLength > 0;
            }
            // Mask 0x1b leaves out the message bit 0x4, so a new error message does not rewrite
            // the edit box contents.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModelInfo != null) {
                    // read viewModel.info.nickname
                    viewModelInfoNickname = viewModelInfo.getNickname();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindings.setClickAction(this.saveButton, viewModelCommandNicknameAction);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            ViewBindings.setVisible(this.errorText, viewModelInfoMessageNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelInfoMessage);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // TextViewBindingAdapter.setText() skips the write when the text is unchanged. After
            // the listener stores an edit, the re-bound nickname therefore does not reset the edit
            // box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, viewModelInfoNickname);
        }
        // 0x10 is set only by invalidateAll(), so the text listener is attached on the first bind and not on
        // later passes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, nicknameTextListener);
        }
    }
    /**
     * This instance initializer runs after the super constructor returns and before the
     * constructor body calls invalidateAll().
     */
    private androidx.databinding.InverseBindingListener nicknameTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of nicknameEdit. If the view model or its state is null the
        // edit is dropped; otherwise setNickname() stores it.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.info.nickname
            java.lang.String nicknameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.info != null
            boolean viewModelInfoNotNull = false;
            // viewModel.info
            com.live.module_mine.viewModel.MineProfileViewModel.ProfileState viewModelInfo = null;
            // viewModel
            MineProfileViewModel viewModel = mViewModel;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelInfo = viewModel.getState();

                viewModelInfoNotNull = (viewModelInfo) != (null);
                if (viewModelInfoNotNull) {




                    viewModelInfo.setNickname(nicknameText);
                }
            }
        }
    };

}
