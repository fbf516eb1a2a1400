/*
 * Binds MatchingViewModel to the match screen. The loading flag of MatchState drives the cover,
 * badge and icon rotation, and its inverse drives the card, status and footer. The avatar, divider
 * and VIP mark follow whether the broadcaster's auth equals Broadcaster.USER_IS_SHOW, and four
 * click handlers come from the view model's Command. Dirty bits are set by setViewModel, by
 * MatchState changes through onChangeMatchingItemState, and by invalidateAll. executeBindings
 * updates only the views whose mask holds a set bit, then runs the included user panel's bindings.
 */
package com.live.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.R;
import com.live.base.bean.Broadcaster;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.base.ui.ViewBindings;
import com.live.module_main.BR;
import com.live.module_main.anim.AnimationHelper;
import com.live.module_main.viewModel.MatchingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainMatchActivityBindingImpl extends MainMatchActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Twelve slots. The card in slot 5 includes base_include_user_info_dark, whose binding
        // lands in slot 11.
        sIncludes.setIncludes(5, new String[]{"base_include_user_info_dark"}, new int[]{11}, new int[]{R.layout.base_include_user_info_dark});
        sViewsWithIds = null;
    }

    private final ImageView ivBack;
    private final LinearLayout llFooter;
    private final ImageView ivCover;
    private final ImageView ivIcon;
    private final ImageView ivBadge;
    private final BaseBroadcasterPanelBinding includedUserInfo;
    private final ImageView ivVip;

    // 0x1 matchState, 0x2 viewModel, 0x4 loading, 0x8 userInfo, 0x10 all
    private long mDirtyFlags = -1L;

    public MainMatchActivityBindingImpl(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private MainMatchActivityBindingImpl(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // One observable slot, 0, for the MatchState. The superclass views come from slots 0
        // (root), 5 (card), 8 (avatar), 7 (status) and 9 (divider).
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (CardView) bindings[5], (ImageView) bindings[8], (TextView) bindings[7], (View) bindings[9]);
        this.clRoot.setTag(null);
        this.cardRoot.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvStatus.setTag(null);
        this.viewDivider.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.llFooter = (LinearLayout) bindings[10];
        this.llFooter.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.ivBadge = (ImageView) bindings[4];
        this.ivBadge.setTag(null);
        this.includedUserInfo = (BaseBroadcasterPanelBinding) bindings[11];
        // The panel is a binding, not a view, so it is registered as contained instead of having a
        // tag cleared.
        setContainedBinding(this.includedUserInfo);
        this.ivVip = (ImageView) bindings[6];
        this.ivVip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidates the panel too, so a full refresh rebinds both.
        this.includedUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onChangeMatchingItemState((MatchingViewModel.MatchState) object, index);
        }
        return false;
    }

    private boolean onChangeMatchingItemState(MatchingViewModel.MatchState MatchingItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.matchFrends) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MatchingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MatchingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchingViewModel viewModel = this.viewModel;
        Broadcaster localizedMatchState = null;
        int auth = 0;
        Function0<Unit> avatarCommand = null;
        Function0<Unit> statusCommand = null;
        Function0<Unit> closeCommand = null;
        Function0<Unit> footerCommand = null;
        boolean localizedIsLoading = false;
        boolean localizedStopLoading = false;
        boolean authChanged = false;
        boolean showFlag = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            int userIsShow = Broadcaster.USER_IS_SHOW;
            // 0x12 is viewModel or all, so click handlers change only with a new view model or a
            // full refresh.
            if ((dirtyFlags & 0x12L) != 0) {
                MatchingViewModel.Command command = null;
                if (viewModel != null) {
                    command = viewModel.getCommand();
                }
                if (command != null) {
                    avatarCommand = command.getCallVideo();
                    closeCommand = command.getColse();
                    footerCommand = command.getNext();
                    statusCommand = command.getSendMessage();
                }
            }

            // Registering on each pass moves the observer to the current MatchState. A null state
            // leaves loading false and no broadcaster.
            MatchingViewModel.MatchState matchState = viewModel != null ? viewModel.getMatchState() : null;
            updateRegistration(0, matchState);

            if (matchState != null) {
                localizedIsLoading = matchState.getLoading();
                localizedMatchState = matchState.getBroadcaster();
            }

            localizedStopLoading = !localizedIsLoading;
            if (localizedMatchState != null) {
                // Without a broadcaster, auth stays 0 and is compared to USER_IS_SHOW like any
                // other value.
                auth = localizedMatchState.getAuth();
            }
            authChanged = auth != userIsShow;

            // 0x1b leaves out the loading bit, so a loading change alone leaves showFlag false.
            // The views it drives are then skipped below.
            showFlag = (dirtyFlags & 0x1bL) != 0 && auth == userIsShow;
        }

        // 0x17 covers matchState, viewModel, loading and all. The stop-loading group and the
        // loading group always receive opposite flags.
        if ((dirtyFlags & 0x17L) != 0) {
            AnimationHelper.toggleVisibility(this.cardRoot, localizedStopLoading);
            AnimationHelper.toggleVisibility(this.tvStatus, localizedStopLoading);
            AnimationHelper.toggleVisibility(this.llFooter, localizedStopLoading);
            AnimationHelper.toggleVisibility(this.ivCover, localizedIsLoading);
            AnimationHelper.toggleRotation(this.ivIcon, localizedIsLoading);
            AnimationHelper.toggleVisibility(this.ivBadge, localizedIsLoading);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            ViewBindings.setVisible(this.ivAvatar, showFlag);
            ViewBindings.setVisible(this.viewDivider, showFlag);
            this.includedUserInfo.setBroadcaster(localizedMatchState);
            ViewBindings.setVisible(this.ivVip, showFlag);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindings.setClickAction(this.ivAvatar, avatarCommand);
            ViewBindings.setClickAction(this.tvStatus, statusCommand);
            ViewBindings.setClickAction(this.ivBack, closeCommand);
            ViewBindings.setClickAction(this.llFooter, footerCommand);
        }
        // Example: loading turning false sets 0x4. It passes 0x1f, 0x17 and this 0x1f but not 0x1b
        // or 0x12, so the two view groups swap and the avatar and VIP mark get
        // toggleVisibilityOnce with stopLoading true.
        if ((dirtyFlags & 0x1fL) != 0) {
            AnimationHelper.toggleVisibilityOnce(this.ivAvatar, localizedStopLoading, authChanged);
            AnimationHelper.toggleVisibilityOnce(this.ivVip, localizedStopLoading, authChanged);
        }
        // Runs after setBroadcaster above, so the panel shows the new broadcaster in this pass.
        ViewDataBinding.executeBindingsOn(this.includedUserInfo);
    }

}
