/*
 * Fills one commodity row from a commodity and a view model, and keeps a bit mask of what changed
 * so each pass redraws only the views that depend on it. Each setter stores its value, sets a
 * dirty bit and requests a rebind; executeBindings later copies and clears the mask. It re-reads
 * name, bonus and icon only when the commodity or a full invalidation is dirty. It recomputes the
 * price-or-buy text and click action whenever any input bit is set. That text depends on both
 * variables: an initialized view model shows a buy label, otherwise the commodity's formatted
 * price is shown.
 */
package com.live.module_pay.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_pay.BR;
import com.live.module_pay.R;

public class PayCommodityItemBindingImpl extends PayCommodityItemBinding {

  /**
   * No included layouts and no views looked up by id alone, so all five views come from binding
   * tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Text views filled by expressions: 2 shows the name, 3 the bonus label, and 4 the price or buy
   * label together with the click action.
   */
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;

  public PayCommodityItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five views are mapped at indices 0 to 4; index 1 is the icon handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PayCommodityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are registered, so a change inside the commodity or view model only shows
    // after a setter or invalidateAll runs.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.ivIcon.setTag(null);
    setRootTag(root);
    // Queues the first full pass so the row is filled even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces the all-ones starting mask with the single
        // invalidate bit, and that bit passes both the 0x7 and 0x5 checks in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while a setter or invalidation has marked something that executeBindings has not
        // yet applied.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Dispatches on the BR variable id; an id this layout does not declare returns false and
    // changes nothing.
    if (BR.commodity == variableId) {
      setCommodity((com.live.module_pay.bean.Commoditie) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.live.module_pay.viewModel.PayCommodityItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCommodity(com.live.module_pay.bean.Commoditie Commodity) {
    this.mCommodity = Commodity;
    synchronized(this) {
      // Bit 0x1 marks the commodity, which feeds both the name, bonus and icon block and the price
      // label.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.commodity);
    super.requestRebind();
  }
  public void setViewModel(com.live.module_pay.viewModel.PayCommodityItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 only reaches the blocks masked with 0x7, so name, bonus and icon keep their last
      // values when only the view model changes.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
      // bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.live.module_pay.bean.Commoditie commodity = mCommodity;
    com.live.module_pay.viewModel.PayCommodityItemViewModel viewModel = mViewModel;
    boolean viewModelInitialized = false;
    java.lang.String commodityShowCurrency = null;
    java.lang.String commodityName = null;
    boolean javaLangStringCommodityBonusEqualsInt01 = false;
    java.lang.String viewModelInitializedStringPayToBuyCommodityShowCurrency = null;
    kotlin.jvm.functions.Function1 callbackAction = null;
    com.live.module_pay.viewModel.PayCommodityItemViewModel.Command viewModelCommand = null;
    java.lang.String commodityIcon = null;
    java.lang.String formattedPrice = null;
    java.lang.String javaLangStringCommodityBonus = null;
    int commodityBonus = 0;
    int viewModelInitializedViewGONEViewVISIBLE = 0;
    long commodityShowPrice = 0;
    java.lang.String stringPayDiamondJavaLangStringCommodityBonus = null;

    // 0x7 covers commodity, view model and full invalidation; with none of them dirty, nothing
    // below is recomputed.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null commodity the bonus stays 0, so the bonus label is hidden, and name
                // and icon are passed on as null.
                if (commodity != null) {
                    // read commodity.bonus
                    commodityBonus = commodity.getBonus();
                    // read commodity.name
                    commodityName = commodity.getName();
                    // read commodity.icon
                    commodityIcon = commodity.getIcon();
                }


                // read commodity.bonus == 0
                javaLangStringCommodityBonusEqualsInt01 = (commodityBonus) == (0);
            // Records in the local mask which side of the bonus test was taken: 0x40 for a zero
            // bonus, 0x20 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringCommodityBonusEqualsInt01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read String.valueOf(commodity.bonus)
                javaLangStringCommodityBonus = java.lang.String.valueOf(commodityBonus);


                // read commodity.bonus == 0 ? View.GONE : View.VISIBLE
                viewModelInitializedViewGONEViewVISIBLE = ((javaLangStringCommodityBonusEqualsInt01) ? (View.GONE) : (View.VISIBLE));


                // read View.getResources()
                stringPayDiamondJavaLangStringCommodityBonus = this.mboundView3.getResources().getString(R.string.pay_diamond, javaLangStringCommodityBonus);
        }


            // read viewModel.isInitialized
        if (viewModel != null) {
            // A null view model counts as not initialized, so the row falls back to showing the
            // price.
            viewModelInitialized = viewModel.isInitialized();
        }
        // 0x10 marks the initialized branch and 0x8 the price branch; only the 0x8 bit lets the
        // price be read and formatted below.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelInitialized) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        if (viewModel != null) {
            // read viewModel.command
            viewModelCommand = viewModel.getCommand();
        }


        // A null view model or command leaves the click action null.
        if (viewModelCommand != null) {
            // read viewModel.command.itemClick
            callbackAction = viewModelCommand.getItemClick();
        }
    }


        // read commodity.showCurrency
    if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the price branch; a null commodity sends a null currency and price 0 to
            // the formatter.
            if (commodity != null) {
                // read commodity.showCurrency
                commodityShowCurrency = commodity.getShowCurrency();
                // read commodity.showPrice
                commodityShowPrice = commodity.getShowPrice();
            }


            // read CurrencyFormatter.formatPrice(showCurrency, showPrice)
            formattedPrice = com.live.module_pay.utils.CurrencyFormatter.INSTANCE.formatPrice(commodityShowCurrency, commodityShowPrice);
    }


    // An initialized view model shows the pay_to_buy string; an uninitialized or null one shows
    // the formatted price.
    if ((dirtyFlags & 0x7L) != 0) {

            // read viewModelInitialized ? View.getResources().getString(R.string.pay_to_buy) : formattedPrice
        viewModelInitializedStringPayToBuyCommodityShowCurrency = ((viewModelInitialized) ? (this.mboundView4.getResources().getString(R.string.pay_to_buy)) : (formattedPrice));
    }
    // Skipped when only the view model changed, because these views depend on the commodity alone.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commodityName);
        // The bonus becomes text with String.valueOf and fills the pay_diamond format string; for
        // a bonus of 50 the argument is "50".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringPayDiamondJavaLangStringCommodityBonus);
        this.mboundView3.setVisibility(viewModelInitializedViewGONEViewVISIBLE);
        com.live.base.ui.ImageBindings.loadAvatar(this.ivIcon, commodityIcon);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelInitializedStringPayToBuyCommodityShowCurrency);
        // The click action receives the current commodity as its argument, so the handler gets the
        // item of this row.
        com.live.base.ui.ViewBindings.setClickActionWithArg(this.mboundView4, callbackAction, commodity);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): commodity
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): invalidateAll
    flag 3 (0x8L): viewModel.isInitialized ? ... : formatted price (false branch)
    flag 4 (0x10L): viewModel.isInitialized ? ... : formatted price (true branch)
    flag 5 (0x20L): commodity.bonus == 0 ? View.GONE : View.VISIBLE (false branch)
    flag 6 (0x40L): commodity.bonus == 0 ? View.GONE : View.VISIBLE (true branch)
  flag mapping end*/
}
