/*
 * Binds the VIP package screen to its view model: two cost buttons and two day texts show the week
 * and month offers, and four views get click actions from the view model's command object. The
 * selected-commodities object is registered as observable local field 0, so week or month property
 * changes arrive in onFieldChange and set their own dirty bits. executeBindings then refreshes
 * only the affected side. Week changes redraw btnCostOne and tvDays1, and month changes redraw
 * btnCostTwo and tvDays2. The commands are re-read only when the view model itself or a full
 * invalidation is dirty.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;
import com.live.module_pay.R;

public class PayVipPackageBindingImpl extends PayVipPackageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with no binding expression, looked up by id and placed at indices 7 to 17 of the
    // mapped array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pay_tl_title, 7);
    sViewsWithIds.put(R.id.pay_bottom_cl, 8);
    sViewsWithIds.put(R.id.tv_agreement, 9);
    sViewsWithIds.put(R.id.pay_iv_icon_1, 10);
    sViewsWithIds.put(R.id.pay_iv_icon_get_1, 11);
    sViewsWithIds.put(R.id.pay_iv_icon_2, 12);
    sViewsWithIds.put(R.id.pay_iv_icon_get_2, 13);
    sViewsWithIds.put(R.id.pay_iv_icon_3, 14);
    sViewsWithIds.put(R.id.pay_iv_icon_get_3, 15);
    sViewsWithIds.put(R.id.pay_iv_icon_4, 16);
    sViewsWithIds.put(R.id.pay_iv_icon_get_4, 17);
  }
  // views
  private final android.widget.TextView mboundView6;

  public PayVipPackageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eighteen views at indices 0 to 17; 0 to 6 carry binding tags, the rest come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PayVipPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved for observing the view model's selection.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[17]
      , (com.live.base.view.TitleLayout) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.btnCostTwo.setTag(null);
    this.btnCostOne.setTag(null);
    this.clRoot.setTag(null);
    this.tvAgreement.setTag(null);
    this.tvDays1.setTag(null);
    this.tvDays2.setTag(null);
    setRootTag(root);
    // Queues the first full pass so prices, days and click actions are set before any variable
    // changes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting mask with bit 0x10, which falls inside every mask that
        // executeBindings tests.
        mDirtyFlags = 0x10L;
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
      setViewModel((com.live.module_pay.viewModel.PayVipPackageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.live.module_pay.viewModel.PayVipPackageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside every mask, so a new view model re-reads the commands, the selection and
      // both offers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the selection registered by updateRegistration in executeBindings, the only slot
      // this binding uses.
      case 0 :
        return onChangeViewModelSelection((com.live.module_pay.viewModel.PayVipPackageViewModel.SelectedCommodities) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelection(com.live.module_pay.viewModel.PayVipPackageViewModel.SelectedCommodities ViewModelSelection, int fieldId) {
    // BR._all means the whole selection reported a change; bit 0x1 refreshes both offers but not
    // the commands.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.weekCommodity) {
      synchronized(this) {
        // A week-only change sets 0x4, which reaches the 0x17 block but not the month block.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.monthCommodity) {
      synchronized(this) {
        // A month-only change sets 0x8, which reaches only the 0x1b block.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Other selection properties are ignored, and returning false requests no rebind for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset under the lock so changes that arrive during the pass set fresh bits for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.live.module_pay.viewModel.PayVipPackageViewModel viewModel = mViewModel;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandGotoTermsService = null;
    java.lang.String viewModelSelectionMonthCommodityDays = null;
    com.live.module_pay.viewModel.PayVipPackageViewModel.Command viewModelCommand = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandBuyOneWeek = null;
    java.lang.String android1DaysStringRechargeVipCountDayViewModelSelectionWeekCommodityDays = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandBuyOneMonth = null;
    java.lang.String viewModelSelectionWeekCommodityShowCurrency = null;
    com.live.module_pay.viewModel.PayVipPackageViewModel.SelectedCommodities viewModelSelection = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandGotoPrivacyPolicy = null;
    java.lang.String viewModelSelectionMonthCommodityShowCurrency = null;
    java.lang.String formattedMonthPrice = null;
    com.live.module_pay.bean.sub.SubCommoditie viewModelSelectionMonthCommodity = null;
    long viewModelSelectionMonthCommodityShowPrice = 0;
    com.live.module_pay.bean.sub.SubCommoditie viewModelSelectionWeekCommodity = null;
    long viewModelSelectionWeekCommodityShowPrice = 0;
    java.lang.String android1DaysStringPayVipPackageOneCostViewModelSelectionWeekCommodityShowCurrencyViewModelSelectionWeekCommodityShowPrice1 = null;
    java.lang.String android1DaysStringPayVipPackageOneCostViewModelSelectionMonthCommodityShowCurrencyViewModelSelectionMonthCommodityShowPrice1 = null;
    java.lang.String android1DaysStringRechargeVipCountDayViewModelSelectionMonthCommodityDays = null;
    java.lang.String viewModelSelectionWeekCommodityDays = null;
    java.lang.String formattedWeekPrice = null;

    // 0x1f is every input bit; the selection is read and re-registered whenever any of them is
    // set.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x12 means the view model or a full invalidation; only then are the four command actions
        // re-read.
        if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                // A null view model or command leaves all four actions null, and they are still
                // passed to the click helper below.
                if (viewModelCommand != null) {
                    // read viewModel.command.gotoTermsService
                    viewModelCommandGotoTermsService = viewModelCommand.getGotoTermsService();
                    // read viewModel.command.gotoPrivacyPolicy
                    viewModelCommandGotoPrivacyPolicy = viewModelCommand.getGotoPrivacyPolicy();
                    // read viewModel.command.buyOneWeek
                    viewModelCommandBuyOneWeek = viewModelCommand.getBuyOneWeek();
                    // read viewModel.command.buyOneMonth
                    viewModelCommandBuyOneMonth = viewModelCommand.getBuyOneMonth();
                }
        }
            // read viewModel.selection
        if (viewModel != null) {
            viewModelSelection = viewModel.getSelectedCommodities();
        }
        // Points local field 0 at the current selection, so a selection swapped by the view model
        // is watched from now on and a null one is not watched.
        updateRegistration(0, viewModelSelection);


        // Week side, 0x17: selection, view model, week commodity or invalidation.
        if ((dirtyFlags & 0x17L) != 0) {

                if (viewModelSelection != null) {
                    // read viewModel.selection.weekCommodity
                    viewModelSelectionWeekCommodity = viewModelSelection.getWeekCommodity();
                }


                // Without a week commodity the days stay null, the price 0 and the currency null,
                // and these are still formatted and shown.
                if (viewModelSelectionWeekCommodity != null) {
                    // read viewModel.selection.weekCommodity.showPrice
                    viewModelSelectionWeekCommodityShowPrice = viewModelSelectionWeekCommodity.getShowPrice();
                    // read viewModel.selection.weekCommodity.days
                    viewModelSelectionWeekCommodityDays = viewModelSelectionWeekCommodity.getDays();
                    // read viewModel.selection.weekCommodity.showCurrency
                    viewModelSelectionWeekCommodityShowCurrency = viewModelSelectionWeekCommodity.getShowCurrency();
                }


                // read android.view.View.getResources()
                android1DaysStringRechargeVipCountDayViewModelSelectionWeekCommodityDays = this.tvDays1.getResources().getString(R.string.recharge_vip_count_day, viewModelSelectionWeekCommodityDays);


                // read CurrencyFormatter.formatPrice(showCurrency, showPrice)
                formattedWeekPrice = com.live.module_pay.utils.CurrencyFormatter.INSTANCE.formatPrice(viewModelSelectionWeekCommodityShowCurrency, viewModelSelectionWeekCommodityShowPrice);
                // read android.view.View.getResources()
                android1DaysStringPayVipPackageOneCostViewModelSelectionWeekCommodityShowCurrencyViewModelSelectionWeekCommodityShowPrice1 = this.btnCostOne.getResources().getString(R.string.pay_vip_package_one_cost, formattedWeekPrice);
        }


            // read viewModel.selection.monthCommodity
        if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModelSelection != null) {
                    // read viewModel.selection.monthCommodity
                    viewModelSelectionMonthCommodity = viewModelSelection.getMonthCommodity();
                }


                // Without a month commodity the month texts are built from null days, a null
                // currency and price 0, as on the week side.
                if (viewModelSelectionMonthCommodity != null) {
                    // read viewModel.selection.monthCommodity.days
                    viewModelSelectionMonthCommodityDays = viewModelSelectionMonthCommodity.getDays();
                    // read viewModel.selection.monthCommodity.showCurrency
                    viewModelSelectionMonthCommodityShowCurrency = viewModelSelectionMonthCommodity.getShowCurrency();
                    // read viewModel.selection.monthCommodity.showPrice
                    viewModelSelectionMonthCommodityShowPrice = viewModelSelectionMonthCommodity.getShowPrice();
                }


                // read android.view.View.getResources()
                android1DaysStringRechargeVipCountDayViewModelSelectionMonthCommodityDays = this.tvDays2.getResources().getString(R.string.recharge_vip_count_day, viewModelSelectionMonthCommodityDays);


                // read CurrencyFormatter.formatPrice(showCurrency, showPrice)
                formattedMonthPrice = com.live.module_pay.utils.CurrencyFormatter.INSTANCE.formatPrice(viewModelSelectionMonthCommodityShowCurrency, viewModelSelectionMonthCommodityShowPrice);
                // read android.view.View.getResources()
                android1DaysStringPayVipPackageOneCostViewModelSelectionMonthCommodityShowCurrencyViewModelSelectionMonthCommodityShowPrice1 = this.btnCostTwo.getResources().getString(R.string.pay_vip_package_one_cost, formattedMonthPrice);
        }
    }
    // Click actions: btnCostOne buys a week, btnCostTwo a month, tvAgreement opens the privacy
    // policy and the text at index 6 the terms of service.
    if ((dirtyFlags & 0x12L) != 0) {

        com.live.base.ui.ViewBindings.setClickAction(this.btnCostOne, viewModelCommandBuyOneWeek);
        com.live.base.ui.ViewBindings.setClickAction(this.tvAgreement, viewModelCommandGotoPrivacyPolicy);
        com.live.base.ui.ViewBindings.setClickAction(this.btnCostTwo, viewModelCommandBuyOneMonth);
        com.live.base.ui.ViewBindings.setClickAction(this.mboundView6, viewModelCommandGotoTermsService);
    }
    // Example: a week-only change leaves mask 0x4; 0x4 & 0x1b is zero, so this month block is
    // skipped, while 0x4 & 0x17 is nonzero and the week block runs.
    if ((dirtyFlags & 0x1bL) != 0) {

        // The month price goes through CurrencyFormatter and then the pay_vip_package_one_cost
        // format, and the days through recharge_vip_count_day.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCostTwo, android1DaysStringPayVipPackageOneCostViewModelSelectionMonthCommodityShowCurrencyViewModelSelectionMonthCommodityShowPrice1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays2, android1DaysStringRechargeVipCountDayViewModelSelectionMonthCommodityDays);
    }
    if ((dirtyFlags & 0x17L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCostOne, android1DaysStringPayVipPackageOneCostViewModelSelectionWeekCommodityShowCurrencyViewModelSelectionWeekCommodityShowPrice1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays1, android1DaysStringRechargeVipCountDayViewModelSelectionWeekCommodityDays);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.selection
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): viewModel.selection.weekCommodity
    flag 3 (0x8L): viewModel.selection.monthCommodity
    flag 4 (0x10L): invalidateAll
  flag mapping end*/
}
