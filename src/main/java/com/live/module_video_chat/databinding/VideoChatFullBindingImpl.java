/*
 * Binds the full video-chat layout to a VideoViewModel. Setting the model, CallUiState property
 * notifications and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes a snapshot of the bits, derives values from the Command and the observed
 * state, and applies each one only where its mask matches. Besides duration, voice, gift and
 * recharge flags, the state here also drives remote and local preview, countdown and title. Most
 * views are fields inherited from VideoChatViewBinding; the included remote-user binding,
 * remoteUserInfo, is bound last.
 */
package com.live.module_video_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.live.base.ui.ViewBindings;
import com.live.base.widget.GiftSelectorLayout;
import com.live.module_video_chat.BR;
import com.live.module_video_chat.R;
import com.live.module_video_chat.viewModel.RemoteUserInfromationViewModel;
import com.live.module_video_chat.viewModel.VideoViewModel;
import com.live.module_video_chat.widget.GiftShowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoChatFullBindingImpl extends VideoChatViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 17 view slots. Root slot 0 includes the remote-user layout at slot 14, and the
        // expression-free gift show view and animation view are found by id into slots 15 and 16.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"video_include_remote_user_infromation"}, new int[]{14}, new int[]{R.layout.video_include_remote_user_infromation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_gift_show_view, 15);
        sViewsWithIds.put(R.id.animation_view, 16);
    }

    private final ConstraintLayout rootLayout;
    private final TextView nameText;
    private final TextView statusText;
    private final ImageView avatarView;
    private final View coverView;
    private final ImageView closeButton;
    /**
     * Bits: 0x1 state object, 0x2 included binding, 0x4 viewModel, 0x8 remotePreviewVisible, 0x10
     * localPreviewVisible, 0x20 durationText, 0x40 countdownVisible, 0x80 titleText, 0x100
     * voiceVisible, 0x200 voiceVisible or bellsIcon, 0x400 sendGiftVisible, 0x800 rechargeVisible,
     * 0x1000 invalidateAll. The all-ones start is overwritten with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public VideoChatFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }

    private VideoChatFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 16, 1, 3, 2, 4, 7, 13, 12, 15, 14 and 8 go to the inherited view fields in the
        // base constructor's parameter order; 2 is the number of observed local fields.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[16], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[7], (FrameLayout) bindings[13], (GiftSelectorLayout) bindings[12], (GiftShowView) bindings[15], (VideoChatToolbarBinding) bindings[14], (ImageView) bindings[8]);
        // Clears the binding tags that mapBindings has already read to find these views.
        this.flGift.setTag(null);
        this.flContainer.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        // Views used only by this class come from slots 0, 10, 11, 5, 6 and 9 and are kept
        // private.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[10];
        this.avatarView.setTag(null);
        this.coverView = (View) bindings[11];
        this.coverView.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.closeButton = (ImageView) bindings[9];
        this.closeButton.setTag(null);
        this.tvName.setTag(null);
        this.flOverlay.setTag(null);
        this.giftSelector.setTag(null);
        this.ivClose.setTag(null);
        this.setRootTag(root);
        // Every bit starts dirty, so the first pass fills all views even before a view model is
        // set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts, because its pass runs at the end of this
        // binding's executeBindings.
        if (this.remoteUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1000 is enough, because that bit is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 0x1000L;
        }
        this.remoteUserInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed UI state and local field 1 is the included binding;
        // returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelState((VideoViewModel.CallUiState) object, fieldId);
            case 1:
                return this.onChangeRemoteUserBinding((VideoChatToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(VideoViewModel.CallUiState viewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.remotePreviewVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.localPreviewVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.durationText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.countdownVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.titleText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.voiceVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x300L;
            }
            return true;
        } else if (fieldId == BR.bellsIcon) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.sendGiftVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.rechargeVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoteUserBinding(VideoChatToolbarBinding remoteUserBinding, int fieldId) {
        // Only a whole-binding change is recorded. Bit 0x2 is outside 0x1FFD, so it alone leads
        // only to executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            this.setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask, so a new model re-reads all commands and state values.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change recorded mid-pass waits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoViewModel viewModel = this.viewModel;
        Function0<Unit> switchVideoViewClick = null;
        Function0<Unit> voiceCheckClick = null;
        RemoteUserInfromationViewModel remoteUserViewModel = null;
        Function0<Unit> rechargeClick = null;
        Function0<Unit> switchCameraClick = null;
        Function0<Unit> showRemoteUser = null;
        Function0<Unit> sendGiftClick = null;
        Function0<Unit> closeClick = null;
        VideoViewModel.CallUiState viewModelState = null;
        int nameTextVisible = 0;
        VideoViewModel.Command viewModelCommand = null;
        int flagsStatus = 0;
        String nameTextText = null;
        String statusTextText = null;
        int closeButtonVisible = 0;
        // The locals ivClose, ivCover and flGift are booleans that share names with inherited view
        // fields. Below, the view is always reached through this., and the boolean by its bare
        // name.
        boolean ivClose = false;
        boolean ivCover = false;
        boolean flParent = false;
        int ivCloseVisible = 0;
        boolean flGift = false;
        boolean viewModelStateConnected = false;
        boolean viewModelStateReady = false;
        // 0x1FFD is every stored bit except 0x2.
        if ((dirtyFlags & 0x1FFDL) != 0L) {
            // 0x1004: the commands and the remote-user model are re-read only on a new view model
            // or invalidateAll; nothing here observes the Command itself.
            if ((dirtyFlags & 0x1004L) != 0L) {
                // If the view model is null, every value keeps its default: null actions and text,
                // and false flags, giving GONE, INVISIBLE or hidden views.
                if (viewModel != null) {
                    viewModelCommand = viewModel.getCommand();
                    remoteUserViewModel = viewModel.getRemoteUserInfromation();
                }
                if (viewModelCommand != null) {
                    switchVideoViewClick = viewModelCommand.getOnSwitchVideoView();
                    voiceCheckClick = viewModelCommand.getVoiceCheck();
                    rechargeClick = viewModelCommand.getRecharge();
                    switchCameraClick = viewModelCommand.getOnSwitchCamera();
                    closeClick = viewModelCommand.getDismiss();
                    showRemoteUser = viewModelCommand.isShowRemoteUser();
                    sendGiftClick = viewModelCommand.getSendGift();
                }
            }
            if (viewModel != null) {
                viewModelState = viewModel.getUiState();
            }
            // Observes the current state, or nothing if it is null, as local field 0; a new state
            // object replaces the old registration.
            this.updateRegistration(0, viewModelState);
            if ((dirtyFlags & 0x1805L) != 0L && viewModelState != null) {
                viewModelStateConnected = viewModelState.getRechargeVisible();
            }
            if ((dirtyFlags & 0x1205L) != 0L) {
                boolean viewModelStateAibEnabled = viewModelState != null ? viewModelState.getVoiceVisible() : false;
                if ((dirtyFlags & 0x1205L) != 0L) {
                    if (viewModelStateAibEnabled) {
                        // Bits from 0x2000 upward only mark the branch taken and exist only
                        // locally; of these, only 0x20000 is read again below.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // INVISIBLE keeps ivClose's space, whereas the other toggles use GONE.
                closeButtonVisible = viewModelStateAibEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x1005 has no property bit, so remote-user visibility changes only on a new state
            // object, a new view model or invalidateAll.
            if ((dirtyFlags & 0x1005L) != 0L) {
                boolean viewModelStateSettling = viewModelState != null ? viewModelState.getRemoteUserVisible() : false;
                if ((dirtyFlags & 0x1005L) != 0L) {
                    if (viewModelStateSettling) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                nameTextVisible = viewModelStateSettling ? View.VISIBLE : View.GONE;
            }
            // The same voiceVisible value is read again under 0x100; it decides whether tvName is
            // shown.
            if ((dirtyFlags & 0x1105L) != 0L && viewModelState != null) {
                ivClose = viewModelState.getVoiceVisible();
            }
            if ((dirtyFlags & 0x1045L) != 0L) {
                boolean viewModelStateCountdownStarted = viewModelState != null ? viewModelState.getCountdownVisible() : false;
                if ((dirtyFlags & 0x1045L) != 0L) {
                    if (viewModelStateCountdownStarted) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                flagsStatus = viewModelStateCountdownStarted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1085L) != 0L && viewModelState != null) {
                statusTextText = viewModelState.getTitleText();
            }
            if ((dirtyFlags & 0x1015L) != 0L && viewModelState != null) {
                ivCover = viewModelState.getLocalPreviewVisible();
            }
            if ((dirtyFlags & 0x100DL) != 0L && viewModelState != null) {
                // remotePreviewVisible is held in the local flGift, but it is applied to ivAvatar.
                flGift = viewModelState.getRemotePreviewVisible();
            }
            // Example: only rechargeVisible turns true, giving 0x800. 0x1805 and 0x1C05 match but
            // 0x1405 does not, so connected is true. A false sendGiftVisible adds 0x20000; the
            // cover view and flOverlay become visible, and the gift selector keeps its visibility.
            if ((dirtyFlags & 0x1C05L) != 0L) {
                if (viewModelState != null) {
                    viewModelStateReady = viewModelState.getSendGiftVisible();
                }
                if ((dirtyFlags & 0x1C05L) != 0L) {
                    if (viewModelStateReady) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1405L) != 0L) {
                    if (viewModelStateReady) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1405L) != 0L) {
                    if (viewModelStateReady) {
                        ivCloseVisible = View.VISIBLE;
                    } else {
                        ivCloseVisible = View.GONE;
                    }
                }
            }
            if ((dirtyFlags & 0x1025L) != 0L && viewModelState != null) {
                nameTextText = viewModelState.getDurationText();
            }
        }
        // when not ready, the connected state is needed for the cover view as well
        if ((dirtyFlags & 0x20000L) != 0L && viewModelState != null) {
            viewModelStateConnected = viewModelState.getRechargeVisible();
        }
        // The cover view shows when sendGiftVisible or rechargeVisible is true; after a false
        // sendGiftVisible, rechargeVisible is read through the 0x20000 branch.
        if ((dirtyFlags & 0x1C05L) != 0L) {
            if (viewModelStateReady) {
                flParent = true;
            } else {
                flParent = viewModelStateConnected;
            }
        }
        // Wiring as coded: flGift shows the remote user, flContainer switches video views,
        // avatarView recharges, coverView dismisses, statusText runs voice check, closeButton
        // switches camera, and ivClose sends a gift.
        if ((dirtyFlags & 0x1004L) != 0L) {
            {
                ViewBindings.setClickAction(this.flGift, showRemoteUser);
                ViewBindings.setClickAction(this.flContainer, switchVideoViewClick);
                ViewBindings.setClickAction(this.avatarView, rechargeClick);
                ViewBindings.setClickAction(this.coverView, closeClick);
                ViewBindings.setClickAction(this.statusText, voiceCheckClick);
                ViewBindings.setClickAction(this.closeButton, switchCameraClick);
                // The included binding gets its model before executeBindingsOn at the end, so it
                // binds that model in this same pass.
                this.remoteUserInfo.setRemoteUserViewModel(remoteUserViewModel);
                ViewBindings.setClickAction(this.ivClose, sendGiftClick);
            }
        }
        if ((dirtyFlags & 0x100DL) != 0L) {
            ViewBindings.setVisible(this.ivAvatar, flGift);
        }
        if ((dirtyFlags & 0x1015L) != 0L) {
            ViewBindings.setVisible(this.ivCover, ivCover);
        }
        if ((dirtyFlags & 0x1C05L) != 0L) {
            ViewBindings.setVisible(this.coverView, flParent);
        }
        if ((dirtyFlags & 0x1025L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameTextText);
        }
        if ((dirtyFlags & 0x1045L) != 0L) {
            this.statusText.setVisibility(flagsStatus);
        }
        // tvName's text comes from titleText, while its visibility follows voiceVisible through
        // bit 0x100.
        if ((dirtyFlags & 0x1085L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, statusTextText);
        }
        if ((dirtyFlags & 0x1105L) != 0L) {
            ViewBindings.setVisible(this.tvName, ivClose);
        }
        if ((dirtyFlags & 0x1805L) != 0L) {
            // flOverlay follows rechargeVisible alone, through mask 0x1805.
            ViewBindings.setVisible(this.flOverlay, viewModelStateConnected);
        }
        if ((dirtyFlags & 0x1405L) != 0L) {
            this.giftSelector.setVisibility(ivCloseVisible);
        }
        if ((dirtyFlags & 0x1005L) != 0L) {
            // The included root toggles between VISIBLE and GONE according to remoteUserVisible.
            this.remoteUserInfo.getRoot().setVisibility(nameTextVisible);
        }
        if ((dirtyFlags & 0x1205L) != 0L) {
            this.ivClose.setVisibility(closeButtonVisible);
        }
        // Runs the included binding's pending bindings, which as a contained binding are driven
        // from this pass.
        executeBindingsOn(this.remoteUserInfo);
    }
}
