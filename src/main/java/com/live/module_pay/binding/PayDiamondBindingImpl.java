/*
 * Binds the diamond payment screen to a PayDiamondViewModel. The view model's command object
 * supplies the refresh and gotoSubscribe click actions, and its observable depositInfo supplies
 * the deposit string shown in the title text. setViewModel and property changes on depositInfo
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads only the values
 * those bits cover and pushes them into the views. depositInfo is re-registered as observed field
 * 0 on every pass, so the observation follows whatever object the view model returns at that time.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;
import com.live.module_pay.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PayDiamondBindingImpl extends PayDiamondBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id rather than by binding tag are placed at the array index
        // given here, 9 to 15, after the tagged views at 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_tl_title, 9);
        sViewsWithIds.put(R.id.bottomCardview, 10);
        sViewsWithIds.put(R.id.tv_kefu, 11);
        sViewsWithIds.put(R.id.pay_scroll_view, 12);
        sViewsWithIds.put(R.id.pay_cl_package, 13);
        sViewsWithIds.put(R.id.pay_tv_tip, 14);
        sViewsWithIds.put(R.id.pay_view_icon, 15);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView priceText;
    private final android.widget.ImageView bonusImage;
    private final android.widget.TextView valueText;

    public PayDiamondBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 16 views: tagged views at 0 to 8 and id-located views at 9 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PayDiamondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, index 0, which holds
        // depositInfo.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.live.base.view.TitleLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the tagged views at indices 0 to 8. rootCard, titleBg,
        // scrollView, titleLayout, tipText, divider and serviceText come from the id table and are
        // left untouched.
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.bonusImage = (android.widget.ImageView) bindings[5];
        this.bonusImage.setTag(null);
        this.valueText = (android.widget.TextView) bindings[8];
        this.valueText.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.topImage.setTag(null);
        this.bottomImage.setTag(null);
        this.bottomLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks tested in executeBindings (0xf and 0xa), so a
                // full pass rebinds all click actions and the title.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.live.module_pay.viewModel.PayDiamondViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.live.module_pay.viewModel.PayDiamondViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which makes the next pass re-read both the command
            // object and depositInfo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the depositInfo registered in executeBindings, so every change notice
                // from it lands here.
                return onChangeState((com.live.module_pay.viewModel.PayDiamondViewModel.DepositInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.live.module_pay.viewModel.PayDiamondViewModel.DepositInfo State, int fieldId) {
        // BR._all means the whole object changed and sets 0x1, and a change of the deposit
        // property sets 0x4. Any other property returns false and causes no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deposit) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.live.module_pay.viewModel.PayDiamondViewModel viewModel = mViewModel;
        // read viewModel.depositInfo.deposit
        java.lang.String viewModelDepositInfoDeposit = null;
        // read viewModel.command.refresh
        Function0<Unit> viewModelCommandRefresh = null;
        // read viewModel.command.gotoSubscribe
        Function0<Unit> viewModelCommandGotoSubscribe = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xa means a new view model or a full rebind. A depositInfo change alone (0x1 or
            // 0x4) leaves the commands unread and the click actions unchanged.
            if ((dirtyFlags & 0xaL) != 0) {
                // read viewModel.command
                com.live.module_pay.viewModel.PayDiamondViewModel.Command viewModelCommand = null;
                // A null view model or a null command leaves both actions null, and null is then
                // what the views receive.
                if (viewModel != null) {
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    viewModelCommandRefresh = viewModelCommand.getRefresh();
                    viewModelCommandGotoSubscribe = viewModelCommand.getGotoSubscribe();
                }
            }
            // read viewModel.depositInfo
            com.live.module_pay.viewModel.PayDiamondViewModel.DepositInfo viewModelDepositInfo = null;
            if (viewModel != null) {
                viewModelDepositInfo = viewModel.getDepositInfo();
            }
            // This runs on any dirty bit, so the observer always follows the depositInfo the view
            // model currently returns; passing null drops the registration.
            updateRegistration(0, viewModelDepositInfo);

            if (viewModelDepositInfo != null) {
                viewModelDepositInfoDeposit = viewModelDepositInfo.getDeposit();
            }
        }
        // Example: a deposit change sets 0x4, and 0x4 & 0xa is 0, so this block is skipped and
        // only the title text below is reset. When the block does run, backImage gets refresh and
        // the six other views get gotoSubscribe.
        if ((dirtyFlags & 0xaL) != 0) {
            com.live.base.ui.ViewBindings.setClickAction(this.priceText, viewModelCommandGotoSubscribe);
            com.live.base.ui.ViewBindings.setClickAction(this.bonusImage, viewModelCommandGotoSubscribe);
            com.live.base.ui.ViewBindings.setClickAction(this.valueText, viewModelCommandGotoSubscribe);
            com.live.base.ui.ViewBindings.setClickAction(this.backImage, viewModelCommandRefresh);
            com.live.base.ui.ViewBindings.setClickAction(this.topImage, viewModelCommandGotoSubscribe);
            com.live.base.ui.ViewBindings.setClickAction(this.bottomImage, viewModelCommandGotoSubscribe);
            com.live.base.ui.ViewBindings.setClickAction(this.bottomLine, viewModelCommandGotoSubscribe);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Set on any dirty bit, so the title shows the current deposit string, or null when
            // the view model or depositInfo is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDepositInfoDeposit);
        }
    }
    // dirty flags: 0x1 depositInfo, 0x2 viewModel, 0x4 depositInfo.deposit, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
