/*
 * Binds MainViewModel to a user card. The card click goes to the Command's gotoMine, the avatar
 * background follows userInfo.isDND(), and the user is handed to the included base panel binding.
 * Dirty bits come from setViewModel, from ViewStyle changes routed through onChangeItemState, and
 * from invalidateAll, which also invalidates the panel. executeBindings takes and clears the bits
 * and updates only the matching views. It then always runs the panel's pending bindings, so both
 * refresh in one pass.
 */
package com.live.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.R;
import com.live.base.bean.Broadcaster;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;
import com.live.module_main.BR;
import com.live.module_main.viewModel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainIncludeUserInfoBindingImpl extends MainIncludeUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots. The layout in slot 1 includes base_include_user_info_dark, whose
        // binding goes to slot 3, using the base module's layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"base_include_user_info_dark"}, new int[]{3}, new int[]{R.layout.base_include_user_info_dark});
        sViewsWithIds = null;
    }

    private final CardView cardRoot;
    private final ConstraintLayout layoutRoot;
    private final ImageView ivAvatar;

    // 0x1 viewStyle, 0x2 includeBaseUserInfo, 0x4 viewModel, 0x8 userInfo, 0x10 all
    private long mDirtyFlags = -1L;

    public MainIncludeUserInfoBindingImpl(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private MainIncludeUserInfoBindingImpl(DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // Two observable slots: 0 for the ViewStyle and 1 for the included panel, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2, (BaseBroadcasterPanelBinding) bindings[3]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The panel is invalidated too, so a full refresh also rebinds it.
        this.includeBaseUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts as pending here as well.
        if (this.includeBaseUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onChangeItemState((MainViewModel.ViewStyle) object, index);
            case 1:
                return onChangeBaseUserInfo((BaseBroadcasterPanelBinding) object, index);
        }
        return false;
    }

    private boolean onChangeItemState(MainViewModel.ViewStyle ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.userInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 on any panel change. No mask in executeBindings includes 0x2, so this bit only
     * starts the rebind pass that runs the panel's own bindings.
     */
    private boolean onChangeBaseUserInfo(BaseBroadcasterPanelBinding BaseUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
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
        MainViewModel viewModel = this.viewModel;
        boolean userInfoIsDND = false;
        Broadcaster userInfo = null;
        Function0<Unit> itemStateCommandGotoMine = null;
        // 0x1d covers viewStyle, viewModel, userInfo and all; the panel bit 0x2 is left out.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x14 is viewModel or all, so the card click is read only for a new view model or a
            // full refresh.
            if ((dirtyFlags & 0x14L) != 0) {
                MainViewModel.Command itemStateCommand = null;
                if (viewModel != null) {
                    itemStateCommand = viewModel.getCommand();
                }
                if (itemStateCommand != null) {
                    itemStateCommandGotoMine = itemStateCommand.getGotoMine();
                }
            }

            MainViewModel.ViewStyle itemState = null;
            if (viewModel != null) {
                itemState = viewModel.getViewStyle();
            }
            updateRegistration(0, itemState);
            if (itemState != null) {
                userInfo = itemState.getUserInfo();
            }
            // Without a user, isDND stays false and the panel receives null.
            if (userInfo != null) {
                userInfoIsDND = userInfo.isDND();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setClickAction(this.cardRoot, itemStateCommandGotoMine);
        }
        // Example: a userInfo change sets 0x8. It passes 0x1d but not 0x14, so the avatar
        // background and the panel's user update while the card click stays as it was.
        if ((dirtyFlags & 0x1dL) != 0) {
            ImageBindings.setStatusBackground(this.ivAvatar, userInfoIsDND);
            this.includeBaseUserInfo.setBroadcaster(userInfo);
        }
        // Runs after setBroadcaster, so the panel shows the user just passed in this same pass.
        ViewDataBinding.executeBindingsOn(this.includeBaseUserInfo);
    }

}
