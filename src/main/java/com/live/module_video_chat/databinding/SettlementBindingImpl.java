/*
 * Binds VideoSettlementViewModel to the settlement layout. The view model's confirmAction drives
 * btnAction's click. Its observable SettlementState supplies the broadcaster for the included
 * user-info layout and the duration, summary and coins texts for three TextViews. Changes are
 * recorded as bits in dirtyFlags by setViewModel, invalidateAll and state callbacks.
 * executeBindings copies and clears those bits under the lock, re-reads only the values whose
 * masks are set, and pushes them to the views. The state object is re-registered as observed field
 * 1 on every pass, so replacing it moves the listener.
 */
package com.live.module_video_chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.Broadcaster;
import com.live.base.broadcast.BaseBroadcasterBinding;
import com.live.module_video_chat.BR;
import com.live.module_video_chat.R;
import com.live.module_video_chat.viewModel.VideoSettlementViewModel;
import com.live.module_video_chat.viewModel.VideoSettlementViewModel.SettlementState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettlementBindingImpl extends SettlementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 to 3 are slots C, D and E, 4 is the button, 5 is the
        // included base_include_user_info layout, and 6 to 8 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"base_include_user_info"},
            new int[] {5}, new int[] {com.live.base.R.layout.base_include_user_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_tv_aa, 6);
        sViewsWithIds.put(R.id.video_tv_bb, 7);
        sViewsWithIds.put(R.id.flowlayout, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettlementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for the included binding and slot 1 for SettlementState,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.live.base.widget.FlowLayout) bindings[8]
            , (com.live.base.broadcast.BaseBroadcasterBinding) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the lookup tags after mapping leaves the views' tags free.
        this.rootLayout.setTag(null);
        this.btnAction.setTag(null);
        this.tvSlotC.setTag(null);
        this.tvSlotD.setTag(null);
        this.tvSlotE.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with the flag set by invalidateAll, that pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 stands for no single property, but it is part of every update mask (0xfe,
                // 0x84, 0x8e, 0x96, 0xa6, 0xc6), so setting it forces a full refresh.
                dirtyFlags = 0x80L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        includeUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // finishes by running it.
        if (includeUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoSettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VideoSettlementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in every mask, so a new view model causes confirmAction, the state
            // reference and all state values to be re-read.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots: 0 for the included binding, 1 for the
        // state registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.live.base.broadcast.BaseBroadcasterBinding) object, fieldId);
            case 1 :
                return onChangeSettlementState((com.live.module_video_chat.viewModel.VideoSettlementViewModel.SettlementState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(BaseBroadcasterBinding UserInfo, int fieldId) {
        // 0x1 is tested by no mask in executeBindings, so this flag only makes the binding report
        // pending work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each state property has its own flag: broadcaster 0x8, duration 0x10, summary 0x20 and coins
     * 0x40. BR._all sets 0x2, which refreshes all four.
     */
    private boolean onChangeSettlementState(SettlementState SettlementState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.broadcaster) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.summary) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.coins) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting inside the lock means changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stateCoins = null;
        Broadcaster stateBroadcaster = null;
        com.live.module_video_chat.viewModel.VideoSettlementViewModel.SettlementState state = null;
        java.lang.String stateSummary = null;
        Function0<Unit> confirmAction = null;
        java.lang.String stateDuration = null;
        com.live.module_video_chat.viewModel.VideoSettlementViewModel viewModel = this.viewModel;

        // 0xfe covers every flag except the included binding's 0x1. With only 0x1 set, nothing is
        // read and no setter below runs.
        if ((dirtyFlags & 0xfeL) != 0) {


            if ((dirtyFlags & 0x84L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmAction
                        confirmAction = viewModel.getConfirmAction();
                    }
            }


                // The state is read on any pass that passes the 0xfe test, not only when 0x84 is
                // set, because the registration below needs the current object.
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }
            // Re-registering slot 1 with the current state moves property listening to that
            // object; passing null drops the old listener.
            updateRegistration(1, state);


            // Example: a broadcaster change sets 0x8. 0x8e tests 0x80, 0x8, 0x4 and 0x2, so the
            // broadcaster is re-read and pushed to the included layout, while the three texts stay
            // as they are.
            if ((dirtyFlags & 0x8eL) != 0) {

                    if (state != null) {
                        // read viewModel.state.broadcaster
                        stateBroadcaster = state.getBroadcaster();
                    }
            }
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (state != null) {
                        // read viewModel.state.coins
                        stateCoins = state.getCoins();
                    }
            }
            if ((dirtyFlags & 0xa6L) != 0) {

                    if (state != null) {
                        // read viewModel.state.summary
                        stateSummary = state.getSummary();
                    }
            }
            if ((dirtyFlags & 0x96L) != 0) {

                    if (state != null) {
                        // read viewModel.state.duration
                        stateDuration = state.getDuration();
                    }
            }
        }
        if ((dirtyFlags & 0x8eL) != 0) {

            // With no view model or no state, null is passed on rather than the call being
            // skipped.
            this.includeUserInfo.setBroadcaster(stateBroadcaster);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // confirmAction is re-read only when 0x84 is set, that is on a new view model or a
            // full invalidate; state changes never touch the button.
            com.live.base.ui.ViewBindings.setClickAction(this.btnAction, confirmAction);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotC, stateDuration);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotD, stateSummary);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlotE, stateCoins);
        }
        // Runs the included binding's pending work last, after its broadcaster has been set above.
        ViewDataBinding.executeBindingsOn(includeUserInfo);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUserInfo
        flag 1 (0x2L): state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): state.broadcaster
        flag 4 (0x10L): state.duration
        flag 5 (0x20L): state.summary
        flag 6 (0x40L): state.coins
        flag 7 (0x80L): null
    flag mapping end*/
}
