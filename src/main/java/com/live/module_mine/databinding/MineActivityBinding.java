/*
 * Binds a MineViewModel to the main mine screen and forwards its observable's broadcaster into the
 * included user-info panel binding. executeBindings() reads viewModel.getObservable() and
 * registers it in slot 0, so that its property changes return through onFieldChange(). It then
 * passes getBroadcaster() to userInfo.setBroadcaster(). The panel is a nested binding:
 * invalidateAll() and hasPendingBindings() pass through to it, and executeBindingsOn() runs its
 * pending bindings at the end of every pass.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.base.view.TitleLayout;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineViewModel;

public class MineActivityBinding extends MineActivityBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintLayout;
    /**
     * Bits: 0x1 means the whole observable changed, 0x2 the panel binding changed, 0x4 a new view
     * model, 0x8 the broadcaster property changed, and 0x10 the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        // The root layout at index 0 includes base_include_user_info_dark as a bound layout in
        // slot 1, which becomes the userInfo panel binding. Slots 2 to 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"base_include_user_info_dark"},
                new int[]{1}, new int[]{com.live.base.R.layout.base_include_user_info_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_tl_title, 2);
        sViewsWithIds.put(R.id.mine_v_line, 3);
        sViewsWithIds.put(R.id.mine_tabLayout, 4);
        sViewsWithIds.put(R.id.mine_viewPage, 5);
    }

    public MineActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers slot 0 (the observable) and slot 1 (userInfo), the two cases
        // in onFieldChange().
        super(bindingComponent, root, 2
                , (TabLayout) bindings[4]
                , (TitleLayout) bindings[2]
                , (View) bindings[3]
                , (ViewPager) bindings[5]
                , (BaseBroadcasterPanelBinding) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first. Otherwise, pending work in the included
            // panel also counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.userInfo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes the 0x1d mask, so the first pass reads the broadcaster. The panel
            // is invalidated too, so it also rebinds fully.
            this.dirtyFlags = 0x10L;
        }
        this.userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Slot 0 casts to the view model's observable registered in executeBindings(), and slot 1
        // casts to the included panel. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserInfo((MineViewModel.MineObservable) variable, variableId);
            case 1:
                return onChangeUserInfo((BaseBroadcasterPanelBinding) variable, variableId);
        }
        return false;
    }

    private boolean onChangeViewModelUserInfo(MineViewModel.MineObservable viewModelUserInfo, int fieldId) {
        // BR._all sets 0x1 and BR.broadcaster sets 0x8, and both lie inside 0x1d, so either one
        // re-reads the broadcaster. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.broadcaster) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfo(BaseBroadcasterPanelBinding userInfo, int fieldId) {
        // A whole-panel change sets 0x2, which lies outside 0x1d, so it does not re-read the
        // broadcaster. Only the nested executeBindingsOn() call does work for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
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
        MineViewModel viewModel = this.mViewModel;

        com.live.base.bean.Broadcaster viewModelUserInfoBroadcaster = null;
        MineViewModel.MineObservable viewModelUserInfo = null;

        // Worked mask: 0x1d = 0x10 | 0x8 | 0x4 | 0x1. A new view model (0x4) passes, while a lone
        // panel change (0x2) does not.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getObservable();
                }
                // Slot 0 must match case 0 in onFieldChange(). This call is made even when viewModelUserInfo
                // is null.
                updateRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.broadcaster
                    viewModelUserInfoBroadcaster = viewModelUserInfo.getBroadcaster();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // With a null view model or a null observable, the panel receives null.
            this.userInfo.setBroadcaster(viewModelUserInfoBroadcaster);
        }
        // Runs outside the mask, so the panel's own pending bindings execute on every pass of this
        // binding.
        ViewDataBinding.executeBindingsOn(this.userInfo);
    }
}
