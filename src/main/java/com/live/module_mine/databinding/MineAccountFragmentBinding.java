/*
 * Binds a MineAccountViewModel to the account screen by attaching five click actions, read from
 * the view model's Command, to five included views. setViewModel() marks a dirty bit and requests
 * a rebind. executeBindings() then takes and clears the flags under the lock, reads the Command's
 * five Function0 callbacks and passes each one to ViewBindings.setClickAction(). Nothing on the
 * view model is observed, so the actions change only when a new view model is set or everything is
 * invalidated.
 */
package com.live.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.live.base.ui.ViewBindings;
import com.live.module_mine.BR;
import com.live.module_mine.R;
import com.live.module_mine.viewModel.MineAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineAccountFragmentBinding extends MineAccountFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final NestedScrollView scrollView;

    private final LinearLayout contentLayout;

    /**
     * Starts at -1 so every bit is set until the constructor body runs; invalidateAll() then replaces it with
     * 0x2. Bit 0x1 marks a new view model and 0x2 the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 2 to 6 of the bindings array are the five views found by id. Slots 0 and 1 hold
        // the scroll view and the content layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_include_diamond, 2);
        sViewsWithIds.put(R.id.mine_include_follower, 3);
        sViewsWithIds.put(R.id.mine_include_phone_number, 4);
        sViewsWithIds.put(R.id.mine_include_set, 5);
        sViewsWithIds.put(R.id.mine_include_whatApp, 6);
    }

    public MineAccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 7 slots, one for each index used by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MineAccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // The two containers are kept only so their tags can be cleared after mapping. Neither
        // receives a bound value.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs after every field is assigned, so the first rebind it requests
        // finds all included views set.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((MineAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setViewModel(MineAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the same lock that executeBindings() uses to read and clear the
        // flags.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying the flags and resetting them to 0 under the lock means a setViewModel() arriving
        // during a pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MineAccountViewModel viewModel = this.mViewModel;
        Function0<Unit> viewModelCommandGotoWhatsApp = null;
        Function0<Unit> viewModelCommandGotoPhone = null;
        Function0<Unit> viewModelCommandGotoDiamond = null;
        Function0<Unit> viewModelCommandGotoSet = null;
        Function0<Unit> viewModelCommandGotoFollower = null;
        MineAccountViewModel.Command viewModelCommand = null;

        // Mask 0x3 covers both bits, so a new view model and the first bind both re-read all five
        // actions. A null view model or Command leaves every action null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.gotoWhatsApp
                    viewModelCommandGotoWhatsApp = viewModelCommand.getGotoWhatApp();
                    // read viewModel.command.gotoPhone
                    viewModelCommandGotoPhone = viewModelCommand.getGotoPhone();
                    // read viewModel.command.gotoDiamond
                    viewModelCommandGotoDiamond = viewModelCommand.getGotoDiamond();
                    // read viewModel.command.gotoSet
                    viewModelCommandGotoSet = viewModelCommand.getGotoSet();
                    // read viewModel.command.gotoFollower
                    viewModelCommandGotoFollower = viewModelCommand.getGotoFollower();
                }
        }
        // Same mask as the read above, so the five click actions are always set together, null
        // ones included.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.setClickAction(this.includeDiamond, viewModelCommandGotoDiamond);
            ViewBindings.setClickAction(this.includeFollower, viewModelCommandGotoFollower);
            ViewBindings.setClickAction(this.includePhoneNumber, viewModelCommandGotoPhone);
            ViewBindings.setClickAction(this.includeSet, viewModelCommandGotoSet);
            ViewBindings.setClickAction(this.includeWhatsApp, viewModelCommandGotoWhatsApp);
        }
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass clears the flags.
            return dirtyFlags != 0;
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bit. 0x2 alone still passes the 0x3
            // mask, so every action is read again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

}
