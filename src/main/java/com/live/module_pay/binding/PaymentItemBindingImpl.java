/*
 * Binds one payment method row. The row's PayMentModel gives the icon path, the name, and the
 * first commodity's currency and price. The shared PaySelectViewModel gives the item click action
 * and an observed viewStyle that holds the selected payment and the country. CurrencyFormatter
 * builds the price text from the commodity's currency, the country code and the price, and the
 * radio button is checked when this row's payment name equals the selected one. Setters and
 * viewStyle property changes set bits in mDirtyFlags, and executeBindings recomputes only the view
 * groups whose bits are set.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;

public class PaymentItemBindingImpl extends PaymentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;

    public PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 5 tagged views: root at 0, radio at 1, icon at 2, name at 3 and currency
        // text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for viewStyle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectRadio.setTag(null);
        this.currencyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x3f, 0x37, 0x2f, 0x22 and
                // 0x26), so a full pass rebinds every view.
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
        // BR.item maps to the payment and BR.viewModel to the view model; any other id returns
        // false.
        if (BR.item == variableId) {
            setPayment((com.live.module_pay.bean.PayMentModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.live.module_pay.viewModel.PaySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayment(com.live.module_pay.bean.PayMentModel Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            // 0x2 marks a new payment, which rebinds every view group because each apply mask
            // includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(com.live.module_pay.viewModel.PaySelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. It rebinds the price, the checked state and the click,
            // but not the icon and name, whose mask 0x22 lacks it.
            mDirtyFlags |= 0x4L;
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
        // BR._all sets 0x1, a payment change on viewStyle sets 0x8 and a country change sets 0x10.
        // Other properties return false and start no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.payment) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // bits for a later one.
            mDirtyFlags = 0;
        }
        java.lang.String commoditieShowCurrency = null;
        com.live.module_pay.bean.PayMentModel payment = mPayment;
        com.live.module_pay.viewModel.PaySelectViewModel viewModel = mViewModel;
        java.lang.String paymentName = null;
        long commoditieShowPrice = 0;
        java.lang.String paymentCallback = null;
        java.lang.String CurrencyFormattermFormatRechargePricePaymentCommoditiesGet0PaymentCommoditiesGet0NotNullPaymentCommoditiesGet0ShowPrice0CountryCountryCountry = null;
        kotlin.jvm.functions.Function1 viewModelItemClick = null;
        boolean viewModelViewStylePaymentPaymentNameEqualsPaymentPaymentName = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x37 covers viewStyle, payment, viewModel, country and a full rebind, which are
            // every input of the price text.
            if ((dirtyFlags & 0x37L) != 0) {
                // read payment.commodities
                java.util.List<com.live.module_pay.bean.Commoditie> paymentCommodities = null;
                // read payment.commodities.get(0)
                com.live.module_pay.bean.Commoditie paymentCommoditiesGet0 = null;
                if (payment != null) {
                    paymentCommodities = payment.getCommodities();
                }
                if (paymentCommodities != null && !paymentCommodities.isEmpty()) {
                    // A null or empty commodities list falls back to the defaults.
                    paymentCommoditiesGet0 = paymentCommodities.get(0);
                }
                // Only the first commodity is used. When it is missing, the formatter receives a
                // null currency and a price of 0.
                if (paymentCommoditiesGet0 != null) {
                    commoditieShowCurrency = paymentCommoditiesGet0.getShowCurrency();
                    commoditieShowPrice = paymentCommoditiesGet0.getShowPrice();
                }
            }
            // paymentName feeds both the name text and the checked state, so it is read under
            // 0x2f, which contains the name's mask 0x22.
            if ((dirtyFlags & 0x2fL) != 0 && payment != null) {
                // read payment.paymentName
                paymentName = payment.getPaymentName();
            }
            if ((dirtyFlags & 0x22L) != 0 && payment != null) {
                // read payment.payIconPath
                paymentCallback = payment.getPayIconPath();
            }
            // Mask 0x26 is payment, viewModel or a full rebind. The click action is given the
            // payment as its argument, so a change to either rebinds it.
            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.command
                com.live.module_pay.viewModel.PaySelectViewModel.Command viewModelCommand = null;
                if (viewModel != null) {
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    // read viewModel.command.itemClick
                    viewModelItemClick = viewModelCommand.getItemClick();
                }
            }

            // read viewModel.viewStyle
            com.live.module_pay.viewModel.PaySelectViewModel.PaySelectState viewStyle = null;
            if (viewModel != null) {
                viewStyle = viewModel.getViewStyle();
            }
            // This runs on any dirty bit, so observation follows the viewStyle the view model now
            // returns and is dropped when that is null.
            updateRegistration(0, viewStyle);

            if ((dirtyFlags & 0x37L) != 0) {
                // read viewStyle.country
                com.live.module_pay.bean.Countrys viewStyleCountry = null;
                // With no viewStyle or no country, the country code passed to the formatter is 0.
                int viewStyleCountryCountry = 0;
                if (viewStyle != null) {
                    viewStyleCountry = viewStyle.getCountry();
                }
                if (viewStyleCountry != null) {
                    viewStyleCountryCountry = viewStyleCountry.getCountry();
                }
                // Example: a country change on viewStyle sets 0x10. 0x10 & 0x37 is nonzero, so the
                // price is reformatted, while the 0x22, 0x26 and 0x2f masks all lack 0x10 and
                // leave icon, name, click and radio alone.
                CurrencyFormattermFormatRechargePricePaymentCommoditiesGet0PaymentCommoditiesGet0NotNullPaymentCommoditiesGet0ShowPrice0CountryCountryCountry = com.live.module_pay.utils.CurrencyFormatter.INSTANCE.formatRechargePrice(commoditieShowCurrency, viewStyleCountryCountry, commoditieShowPrice);
            }
            if ((dirtyFlags & 0x2fL) != 0) {
                // read viewStyle.payment
                com.live.module_pay.bean.PayMentModel viewStylePayment = null;
                java.lang.String viewStylePaymentPaymentName = null;
                if (viewStyle != null) {
                    viewStylePayment = viewStyle.getPayment();
                }
                if (viewStylePayment != null) {
                    viewStylePaymentPaymentName = viewStylePayment.getPaymentName();
                }
                // A null row name leaves the radio unchecked, and a null selected payment or
                // selected name makes equals return false.
                if (paymentName != null) {
                    viewModelViewStylePaymentPaymentNameEqualsPaymentPaymentName = paymentName.equals(viewStylePaymentPaymentName);
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.live.base.ui.ImageBindings.loadImage(this.iconImage, paymentCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, paymentName);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            com.live.base.ui.ViewBindings.setClickActionWithArg(this.rootLayout, viewModelItemClick, payment);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: selecting another payment sets 0x8, which only 0x2f covers, so each row
            // just re-evaluates its checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadio, viewModelViewStylePaymentPaymentNameEqualsPaymentPaymentName);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, CurrencyFormattermFormatRechargePricePaymentCommoditiesGet0PaymentCommoditiesGet0NotNullPaymentCommoditiesGet0ShowPrice0CountryCountryCountry);
        }
    }
    // dirty flags: 0x1 viewStyle, 0x2 payment, 0x4 viewModel, 0x8 viewStyle.payment,
    // 0x10 viewStyle.country, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
