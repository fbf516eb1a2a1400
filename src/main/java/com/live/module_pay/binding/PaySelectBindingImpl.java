/*
 * Binds the payment selection screen to a PaySelectViewModel. Two sources feed the views. The view
 * model's command object gives the selectCountry and topUp click actions, and its observable
 * viewStyle state gives the chosen commodity, the chosen country and a visibility flag.
 * setViewModel and property changes on viewStyle set bits in mDirtyFlags and request a rebind, and
 * executeBindings then recomputes only the groups of views whose bits are set. viewStyle is
 * observed as field 0 and is re-registered on every pass.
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

public class PaySelectBindingImpl extends PaySelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views at indices 7 to 9 are found by id; indices 0 to 6 are the tagged views.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.recycleView, 9);
    }
    private final android.widget.LinearLayout rootLayout;

    public PaySelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 10 views: 0 to 6 are tagged and 7 to 9 are located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.live.base.view.TitleLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the tagged views. recycleView, titleLayout and priceText come
        // from the id table and are left alone.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.tipText.setTag(null);
        this.actionText.setTag(null);
        this.countryNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x3f, 0x22, 0x33, 0x27
                // and 0x2b), so every view group is rebound.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.live.module_pay.viewModel.PaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.live.module_pay.viewModel.PaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((com.live.module_pay.viewModel.PaySelectViewModel.PaySelectState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(com.live.module_pay.viewModel.PaySelectViewModel.PaySelectState State, int fieldId) {
        // Each viewStyle property maps to its own bit: BR._all sets 0x1, commodity 0x4, visible
        // 0x8 and country 0x10. Other properties return false and cause no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.commodity) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.country) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets a change that arrives during this pass mark a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.module_pay.viewModel.PaySelectViewModel viewModel = mViewModel;
        boolean viewModelViewStyleIsVisible = false;
        java.lang.String viewModelViewStyleCommodityIcon = null;
        Function0<Unit> viewModelCommandSelectCountry = null;
        Function0<Unit> viewModelCommandTopUp = null;
        java.lang.String viewModelViewStyleCommodityName = null;
        java.lang.String tipTextGetResourcesGetStringPayDiamondIntegerViewModelViewStyleCommodityBonus = null;
        boolean viewModelViewStyleCommodityBonusGt0 = false;
        java.lang.String viewModelViewStyleCountryCountryName = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x22 means a new view model or a full rebind. viewStyle changes alone leave
            // both click actions as they are.
            if ((dirtyFlags & 0x22L) != 0) {
                // read viewModel.command
                com.live.module_pay.viewModel.PaySelectViewModel.Command viewModelCommand = null;
                if (viewModel != null) {
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    viewModelCommandSelectCountry = viewModelCommand.getSelectCountry();
                    viewModelCommandTopUp = viewModelCommand.getTopUp();
                }
            }

            // read viewModel.viewStyle
            com.live.module_pay.viewModel.PaySelectViewModel.PaySelectState viewModelViewStyle = null;
            if (viewModel != null) {
                viewModelViewStyle = viewModel.getViewStyle();
            }
            // This runs on any dirty bit, keeping observation on whatever viewStyle the view model
            // now returns, or dropping it when that is null.
            updateRegistration(0, viewModelViewStyle);

            // Mask 0x33 covers a replaced viewStyle, the view model, the country and a full
            // rebind. A null viewStyle or country leaves the name null.
            if ((dirtyFlags & 0x33L) != 0) {
                // read viewModel.viewStyle.country
                com.live.module_pay.bean.Countrys viewModelViewStyleCountry = null;
                if (viewModelViewStyle != null) {
                    viewModelViewStyleCountry = viewModelViewStyle.getCountry();
                }
                if (viewModelViewStyleCountry != null) {
                    viewModelViewStyleCountryCountryName = viewModelViewStyleCountry.getCountryName();
                }
            }
            // Mask 0x27 covers a replaced viewStyle, the view model, the commodity and a full
            // rebind. With no commodity, the icon and name are null and the bonus stays 0.
            if ((dirtyFlags & 0x27L) != 0) {
                // read viewModel.viewStyle.commodity
                com.live.module_pay.bean.Commoditie viewModelViewStyleCommodity = null;
                int viewModelViewStyleCommodityBonus = 0;
                if (viewModelViewStyle != null) {
                    viewModelViewStyleCommodity = viewModelViewStyle.getCommodity();
                }
                if (viewModelViewStyleCommodity != null) {
                    viewModelViewStyleCommodityIcon = viewModelViewStyleCommodity.getIcon();
                    viewModelViewStyleCommodityBonus = viewModelViewStyleCommodity.getBonus();
                    viewModelViewStyleCommodityName = viewModelViewStyleCommodity.getName();
                }
                // The bonus is formatted into R.string.pay_diamond using the tip view's resources,
                // even when the bonus is 0.
                tipTextGetResourcesGetStringPayDiamondIntegerViewModelViewStyleCommodityBonus = tipText.getResources().getString(R.string.pay_diamond, viewModelViewStyleCommodityBonus);
                // Example: a bonus of 50 gives true and the tip is shown. A bonus of 0, a negative
                // bonus or a missing commodity gives false.
                viewModelViewStyleCommodityBonusGt0 = (viewModelViewStyleCommodityBonus) > (0);
            }
            // Mask 0x2b covers a replaced viewStyle, the view model, visible and a full rebind. A
            // null viewStyle leaves the flag false.
            if ((dirtyFlags & 0x2bL) != 0 && viewModelViewStyle != null) {
                // read viewModel.viewStyle.isVisible
                viewModelViewStyleIsVisible = viewModelViewStyle.isVisible();
            }
        }
        // Example: a visible change sets only 0x8. 0x8 & 0x2b is nonzero while 0x22, 0x27 and 0x33
        // all miss it, so only the container's visibility is updated.
        if ((dirtyFlags & 0x2bL) != 0) {
            com.live.base.ui.ViewBindings.setVisible(this.container, viewModelViewStyleIsVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.live.base.ui.ViewBindings.setClickAction(this.container, viewModelCommandSelectCountry);
            com.live.base.ui.ViewBindings.setClickAction(this.actionText, viewModelCommandTopUp);
        }
        // The icon, title, tip text and tip visibility all come from the same commodity, so they
        // are updated together.
        if ((dirtyFlags & 0x27L) != 0) {
            com.live.base.ui.ImageBindings.loadImage(this.icon, viewModelViewStyleCommodityIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelViewStyleCommodityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipTextGetResourcesGetStringPayDiamondIntegerViewModelViewStyleCommodityBonus);
            com.live.base.ui.ViewBindings.setVisible(this.tipText, viewModelViewStyleCommodityBonusGt0);
        }
        // Example: a country change sets 0x10, which 0x33 is the only apply mask to include, so
        // just the country name is reset.
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameText, viewModelViewStyleCountryCountryName);
        }
    }
    // dirty flags: 0x1 viewStyle, 0x2 viewModel, 0x4 viewStyle.commodity, 0x8 viewStyle.visible,
    // 0x10 viewStyle.country, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
