/*
 * Binds the compact video-chat layout to a VideoViewModel. setViewModel, UI-state property
 * notifications and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits and updates only the views whose mask
 * matches. Click actions and the toolbar's model come from the view model's Command, while text
 * and visibility come from its CallUiState, observed as local field 0. The included toolbar
 * binding is local field 1, and its own pass runs last through executeBindingsOn. Flag access is
 * guarded by synchronized(this), so a change recorded during a pass is kept for the next one.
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

public class VideoChatCompactBindingImpl extends VideoChatCompactBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 13 view slots; root slot 0 includes the remote-user layout, whose binding goes
        // into slot 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[]{"video_include_remote_user_infromation"}, new int[]{10}, new int[]{R.layout.video_include_remote_user_infromation});
        // These views have ids but no expressions, so mapBindings finds them by id and puts them
        // in slots 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_gift_show_view, 11);
        sViewsWithIds.put(R.id.animation_view, 12);
    }

    private final ConstraintLayout rootLayout;
    private final TextView nameText;
    private final ImageView avatarView;
    private final ImageView closeButton;
    private final View coverView;
    /**
     * Pending-change bits: 0x1 state object, 0x2 included toolbar, 0x4 viewModel set, 0x8
     * durationText, 0x10 voiceVisible, 0x20 sendGiftVisible, 0x40 rechargeVisible, 0x80
     * invalidateAll. The initial all-ones value is replaced with 0x80 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VideoChatCompactBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }

    public void setViewModel(VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside every mask in executeBindings, so a new model refreshes the
            // commands and every state-derived value.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, because its pass runs inside this
        // binding's executeBindings.
        if (this.remoteUserBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x80 alone already matches every mask in
            // executeBindings.
            this.mDirtyFlags = 0x80L;
        }
        this.remoteUserBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that something changed, which schedules a rebind;
        // any unknown local field returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelState((VideoViewModel.CallUiState) object, fieldId);
            case 1:
                return this.onChangeRemoteUserBinding((VideoChatToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each watched property maps to a single bit. remoteUserVisible has no bit, so the remote-user
     * visibility refreshes only through 0x1, 0x4 or 0x80.
     */
    private boolean onChangeViewModelState(VideoViewModel.CallUiState viewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.durationText) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.voiceVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.sendGiftVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.rechargeVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRemoteUserBinding(VideoChatToolbarBinding remoteUserBinding, int fieldId) {
        // Only a whole-binding change is recorded. Its bit 0x2 lies outside 0xFD, so on its own it
        // only leads to executeBindingsOn.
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
        if (BR.viewModel == variableId) {
            this.setViewModel((VideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private VideoChatCompactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 12 animation view, 1 user container, 2 bottom container, 9 gift container,
        // 8 gift selector, 11 gift show view, 10 included toolbar and 4 background view.
        super(bindingComponent, root, 2, (LottieAnimationView) bindings[12], (FrameLayout) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[9], (GiftSelectorLayout) bindings[8], (GiftShowView) bindings[11], (VideoChatToolbarBinding) bindings[10], (ImageView) bindings[4]);
        // Clears the binding tags that mapBindings has already read to locate each view.
        this.userContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.avatarView = (ImageView) bindings[5];
        this.avatarView.setTag(null);
        this.closeButton = (ImageView) bindings[6];
        this.closeButton.setTag(null);
        this.coverView = (View) bindings[7];
        this.coverView.setTag(null);
        this.giftContainer.setTag(null);
        this.giftSelector.setTag(null);
        this.backgroundView.setTag(null);
        this.setRootTag(root);
        // Starts with everything dirty, so the first pass sets every view even while the view
        // model is still null.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a flag set during this pass waits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoViewModel viewModel = this.viewModel;
        Function0<Unit> switchVideoViewClick = null;
        RemoteUserInfromationViewModel remoteUserViewModel = null;
        Function0<Unit> rechargeClick = null;
        Function0<Unit> switchCameraClick = null;
        Function0<Unit> closeClick = null;
        Function0<Unit> showRemoteUser = null;
        Function0<Unit> sendGiftClick = null;
        VideoViewModel.CallUiState viewModelState = null;
        int flInputVisible = 0;
        VideoViewModel.Command viewModelCommand = null;
        int vSendBgVisible = 0;
        String tvNickText = null;
        int flCallVisible = 0;
        boolean flInputInflate = false;
        boolean viewModelStateConnected = false;
        boolean viewModelStateReady = false;
        // 0xFD is every stored bit except 0x2.
        if ((dirtyFlags & 0xFDL) != 0L) {
            // 0x84 means the commands and the remote-user model are read only when a view model is
            // set or all is invalidated; the Command is not observed here.
            if ((dirtyFlags & 0x84L) != 0L) {
                // With a null view model everything keeps its default: actions and text stay null
                // and the booleans stay false. The gift selector and remote user then become GONE,
                // and the background view becomes INVISIBLE.
                if (viewModel != null) {
                    viewModelCommand = viewModel.getCommand();
                    remoteUserViewModel = viewModel.getRemoteUserInfromation();
                }
                if (viewModelCommand != null) {
                    switchVideoViewClick = viewModelCommand.getOnSwitchVideoView();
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
            // Observes the current state, or nothing if it is null, as local field 0, so its
            // notifications reach onFieldChange case 0; a new state object replaces the old
            // registration.
            this.updateRegistration(0, viewModelState);
            if ((dirtyFlags & 0xC5L) != 0L && viewModelState != null) {
                viewModelStateConnected = viewModelState.getRechargeVisible();
            }
            if ((dirtyFlags & 0x95L) != 0L) {
                boolean viewModelStateAibEnabled = viewModelState != null ? viewModelState.getVoiceVisible() : false;
                if ((dirtyFlags & 0x95L) != 0L) {
                    if (viewModelStateAibEnabled) {
                        // Bits from 0x100 upward only record which branch a value took and exist
                        // only in this local copy. Of these, only 0x1000 is read again below.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // INVISIBLE keeps the background view's space in the layout, unlike the GONE used
                // for the other toggles.
                flInputVisible = viewModelStateAibEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x85 has no property bit, so the remote-user visibility is recomputed only on a new
            // state object, a new view model or invalidateAll.
            if ((dirtyFlags & 0x85L) != 0L) {
                boolean viewModelStateSettling = viewModelState != null ? viewModelState.getRemoteUserVisible() : false;
                if ((dirtyFlags & 0x85L) != 0L) {
                    if (viewModelStateSettling) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                vSendBgVisible = viewModelStateSettling ? View.VISIBLE : View.GONE;
            }
            // 0xE5 covers sendGiftVisible and rechargeVisible because both feed the cover view.
            // Example: only sendGiftVisible changes, to false, giving 0x20. 0xC5 misses, so
            // viewModelStateConnected is still false; the false branches add 0x1000 and 0x4000,
            // and flCallVisible becomes GONE.
            if ((dirtyFlags & 0xE5L) != 0L) {
                if (viewModelState != null) {
                    viewModelStateReady = viewModelState.getSendGiftVisible();
                }
                if ((dirtyFlags & 0xE5L) != 0L) {
                    if (viewModelStateReady) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xA5L) != 0L) {
                    if (viewModelStateReady) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xA5L) != 0L) {
                    if (viewModelStateReady) {
                        flCallVisible = View.VISIBLE;
                    } else {
                        flCallVisible = View.GONE;
                    }
                }
            }
            if ((dirtyFlags & 0x8DL) != 0L && viewModelState != null) {
                tvNickText = viewModelState.getDurationText();
            }
        }
        // when not ready, the connected state is needed for the cover view as well
        if ((dirtyFlags & 0x1000L) != 0L && viewModelState != null) {
            viewModelStateConnected = viewModelState.getRechargeVisible();
        }
        // The cover view shows when sendGiftVisible or rechargeVisible is true. Continuing the
        // example, the 0x1000 branch has just read rechargeVisible; if it is true, the cover view
        // becomes visible even though the gift selector goes GONE.
        if ((dirtyFlags & 0xE5L) != 0L) {
            if (viewModelStateReady) {
                flInputInflate = true;
            } else {
                flInputInflate = viewModelStateConnected;
            }
        }
        // Wiring as coded: the user container shows the remote user, the bottom container switches
        // video views, avatarView switches camera, closeButton gets recharge, coverView gets
        // dismiss, and backgroundView gets send gift.
        if ((dirtyFlags & 0x84L) != 0L) {
            {
                ViewBindings.setClickAction(this.userContainer, showRemoteUser);
                ViewBindings.setClickAction(this.bottomContainer, switchVideoViewClick);
                ViewBindings.setClickAction(this.avatarView, switchCameraClick);
                ViewBindings.setClickAction(this.closeButton, rechargeClick);
                ViewBindings.setClickAction(this.coverView, closeClick);
                // The toolbar's model is set before executeBindingsOn at the end, so the toolbar
                // binds the new model in this same pass.
                this.remoteUserBinding.setRemoteUserViewModel(remoteUserViewModel);
                ViewBindings.setClickAction(this.backgroundView, sendGiftClick);
            }
        }
        if ((dirtyFlags & 0x8DL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, tvNickText);
        }
        if ((dirtyFlags & 0xE5L) != 0L) {
            ViewBindings.setVisible(this.coverView, flInputInflate);
        }
        if ((dirtyFlags & 0xC5L) != 0L) {
            // The gift container follows rechargeVisible alone, through mask 0xC5.
            ViewBindings.setVisible(this.giftContainer, viewModelStateConnected);
        }
        if ((dirtyFlags & 0xA5L) != 0L) {
            this.giftSelector.setVisibility(flCallVisible);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            // The included toolbar's root toggles between VISIBLE and GONE according to
            // remoteUserVisible.
            this.remoteUserBinding.getRoot().setVisibility(vSendBgVisible);
        }
        if ((dirtyFlags & 0x95L) != 0L) {
            this.backgroundView.setVisibility(flInputVisible);
        }
        // Runs the included toolbar's pending bindings. Its rebinds are driven from here because
        // it is a contained binding.
        executeBindingsOn(this.remoteUserBinding);
    }
}
