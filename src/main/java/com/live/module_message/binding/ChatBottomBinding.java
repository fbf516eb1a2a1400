/*
 * Keeps a chat input field and the view model's UI state in step in both directions and wires the
 * send button. Edits go from the TextWatcher into the state's setter; state changes come back
 * through onFieldChange, which sets a dirty bit, and executeBindings then copies the value into
 * the field. Both directions compare before writing, so a value echoing back from the other side
 * is not written again. The constructor's invalidateAll schedules the first pass, which runs with
 * a null view model until setViewModel is called.
 */
package com.live.module_message.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.viewmodel.MessageChatViewModel;

/**
 * Binds activity_chat_bottom: the input text is two-way with viewModel.viewStyle.signature (what
 * the send handler reads), and the send button runs viewModel.command.sendTextAction.
 * Dirty bits: 0x1 the observed ui state changed its signature, 0x2 a replaced view model, 0x4 a
 * full rebind.
 */
public class ChatBottomBinding extends ViewDataBinding {
    public final EditText inputText;
    public final Button sendButton;
    protected MessageChatViewModel mViewModel;
    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChatBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChatBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0, which executeBindings points at the current UI state.
        super(bindingComponent, root, 1);
        this.inputText = (EditText) bindings[1];
        this.inputText.setTag(null);
        this.sendButton = (Button) bindings[2];
        this.sendButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model is read at each edit, so the one listener added here follows a
                // replaced view model.
                MessageChatViewModel viewModel = mViewModel;
                if (viewModel != null && viewModel.getViewStyle() != null) {
                    String text = s.toString();
                    // When executeBindings calls setText, this watcher fires with the same text;
                    // the check skips the setter, so no new signature change is reported back.
                    if (!text.equals(viewModel.getViewStyle().getSignature())) {
                        viewModel.getViewStyle().setSignature(text);
                    }
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 lies inside both the 0x7 and 0x6 masks, so the text and
            // the click action are both reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessageChatViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MessageChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MessageChatViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // BR._all stands for a change of every field at once, so it is treated like a signature
        // change.
        if (localFieldId == 0 && (fieldId == BR.signature || fieldId == BR._all)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageChatViewModel viewModel = mViewModel;
        MessageChatViewModel.ChatUiState state = null;
        String signature = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                state = viewModel.getViewStyle();
            }
            // Moves slot 0 to the current state, so a replaced state is observed and the old one
            // is not; a null state leaves the slot unobserved.
            updateRegistration(0, state);
            if (state != null) {
                signature = state.getSignature();
            }
            // Null is compared as "", since the field's text is never null: with a null signature
            // and an empty field nothing is written, and equal text is left alone, which keeps the
            // caret in place.
            if (!TextUtils.equals(inputText.getText(), signature == null ? "" : signature)) {
                inputText.setText(signature);
                // The caret goes after the last character, e.g. position 5 for "hello".
                if (signature != null) inputText.setSelection(signature.length());
            }
        }
        // 0x1 is left out of this mask, so a signature change alone does not rebind the send
        // action.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setClickAction(sendButton, viewModel == null ? null : viewModel.getCommand().getSendTextAction());
        }
    }
}
