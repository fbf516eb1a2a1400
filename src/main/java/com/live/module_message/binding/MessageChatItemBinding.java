/*
 * Binds a MessageChatViewModel to the chat row: five click actions come from the model's command
 * object, and the label's visibility comes from the authorized flag of the model's view style.
 * Setters and observed property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose mask matches. Bit 0x1 is the authorized property, 0x2 the view model, 0x4 the chatState
 * property and 0x8 a full invalidation.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;

public class MessageChatItemBinding extends MessageChatBaseBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings finds every bound view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;

    public MessageChatItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six slots: index 0 is the root LinearLayout and 1 to 5 are the
        // tagged child views, which the private constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared once the views have been located, and setRootTag then ties this
        // binding to the root view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.thumbIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Called last so that the first executeBindings runs every block, because bit 0x8 lies
        // inside both the 0xf and 0xa masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces any pending bits. Nothing is lost,
                // because 0x8 alone selects every binding block.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than viewModel returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.live.module_message.viewmodel.MessageChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.live.module_message.viewmodel.MessageChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the view style and the command, so
            // replacing the model rebinds every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view-style object registered in executeBindings; its property
        // changes arrive here with the id of the changed property.
        switch (localFieldId) {
            case 0 :
                return onChangeChatState((com.live.module_message.viewmodel.MessageChatViewModel.ChatUiState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatState(com.live.module_message.viewmodel.MessageChatViewModel.ChatUiState ChatState, int fieldId) {
        // Only authorized and chatState mark the binding dirty and return true; any other property
        // id returns false and causes no rebind.
        if (fieldId == BR.authorized) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.chatState) {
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
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits and schedule another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelChatStateVisibleViewVISIBLEViewINVISIBLE = 0;
        kotlin.jvm.functions.Function0 viewModelCommandShowDiamondsActionInvoke = null;
        kotlin.jvm.functions.Function0 viewModelCommandShowGifActionInvoke = null;
        kotlin.jvm.functions.Function0 viewModelCommandSendImageActionInvoke = null;
        boolean viewModelChatStateVisible = false;
        com.live.module_message.viewmodel.MessageChatViewModel.ChatUiState viewModelChatState = null;
        com.live.module_message.viewmodel.MessageChatViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0 viewModelCommandSelectVideoActionInvoke = null;
        com.live.module_message.viewmodel.MessageChatViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function0 viewModelCommandVideoCallActionInvoke = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelChatState = viewModel.getViewStyle();
                }
                // Registering as local field 0 moves the change listener to the current view-style
                // object, so its later changes reach onFieldChange; with no view model this
                // registers null.
                updateRegistration(0, viewModelChatState);


                if (viewModelChatState != null) {
                    // read viewModel.viewStyle.authorized
                    viewModelChatStateVisible = viewModelChatState.getAuthorized();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelChatStateVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.viewStyle.authorized ? View.VISIBLE : View.INVISIBLE
                viewModelChatStateVisibleViewVISIBLEViewINVISIBLE = ((viewModelChatStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The command is read only when the model was set (0x2) or everything was invalidated
        // (0x8). For example, an authorized change sets 0x1, and 0x1 & 0xa is 0, so the click
        // actions stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                // When there is no command, all five actions stay null and are still passed to
                // setClickAction below.
                if (viewModelCommand != null) {
                    // read viewModel.command.showDiamondsAction
                    viewModelCommandShowDiamondsActionInvoke = viewModelCommand.getShowDiamondsAction();
                    // read viewModel.command.sendImageAction
                    viewModelCommandSendImageActionInvoke = viewModelCommand.getSendImageAction();
                    // read viewModel.command.showGifAction
                    viewModelCommandShowGifActionInvoke = viewModelCommand.getShowGifAction();
                    // read viewModel.command.videoCallAction
                    viewModelCommandVideoCallActionInvoke = viewModelCommand.getVideoCallAction();
                    // read viewModel.command.selectVideoAction
                    viewModelCommandSelectVideoActionInvoke = viewModelCommand.getSelectVideoAction();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.live.base.ui.ViewBindings.setClickAction(this.leftIcon, viewModelCommandShowDiamondsActionInvoke);
            com.live.base.ui.ViewBindings.setClickAction(this.rightIcon, viewModelCommandShowGifActionInvoke);
            com.live.base.ui.ViewBindings.setClickAction(this.thumbIcon, viewModelCommandSendImageActionInvoke);
            com.live.base.ui.ViewBindings.setClickAction(this.moreIcon, viewModelCommandSelectVideoActionInvoke);
            // The label carries the video-call action and moreIcon the select-video action, so the
            // view-to-action pairing does not follow the getter order above.
            com.live.base.ui.ViewBindings.setClickAction(this.label, viewModelCommandVideoCallActionInvoke);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any dirty bit reaches this line, so every property change, model change or
            // invalidation re-applies the label visibility.
            this.label.setVisibility(viewModelChatStateVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
