/*
 * Turns this module's layout resource ids into their data binding classes and back. A static table
 * maps each R.layout id to a local constant from 1 to 7. The single-view getDataBinder looks that
 * constant up, checks that the root view's tag reads "layout/<name>_0", and builds the matching
 * binding. getLayoutId goes the other way, from such a tag to its resource id. collectDependencies
 * names two other mappers that this one lists beside itself.
 */
package com.live.module_pay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.live.base.BaseDataBinderMapper;
import com.live.module_pay.binding.PayDiamondBindingImpl;
import com.live.module_pay.binding.PayVipPackageBindingImpl;
import com.live.module_pay.binding.PayCommodityListBindingImpl;
import com.live.module_pay.binding.PayCommodityItemBindingImpl;
import com.live.module_pay.binding.PaySelectBindingImpl;
import com.live.module_pay.binding.CountryItemBindingImpl;
import com.live.module_pay.binding.PaymentItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class PayDataBinderMapper extends DataBinderMapper {
  
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so a 0
   * from layoutIds means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYPAYSELECT = 1;

  private static final int LAYOUT_DIALOGLISTITEMCOUNTRY = 2;

  private static final int LAYOUT_ITEMPAYSELECT = 3;

  private static final int LAYOUT_PAYACTIVITYDIAMOND = 4;

  private static final int LAYOUT_PAYACTIVITYVIPPACKAGE = 5;

  private static final int LAYOUT_PAYFRAGMENTCOMMODITY = 6;

  private static final int LAYOUT_PAYITEMCOMMODITY = 7;

  /**
   * The capacity of 7 matches the seven entries that the static block below puts in.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    // This runs once at class load, so the table is full before any getDataBinder or getLayoutId
    // call.
    layoutIds.put(R.layout.activity_pay_select, LAYOUT_ACTIVITYPAYSELECT);
    layoutIds.put(R.layout.dialog_list_item_country, LAYOUT_DIALOGLISTITEMCOUNTRY);
    layoutIds.put(R.layout.item_pay_select, LAYOUT_ITEMPAYSELECT);
    layoutIds.put(R.layout.pay_activity_diamond, LAYOUT_PAYACTIVITYDIAMOND);
    layoutIds.put(R.layout.pay_activity_vip_package, LAYOUT_PAYACTIVITYVIPPACKAGE);
    layoutIds.put(R.layout.pay_fragment_commodity, LAYOUT_PAYFRAGMENTCOMMODITY);
    layoutIds.put(R.layout.pay_item_commodity, LAYOUT_PAYITEMCOMMODITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added: the base adapters mapper and the base
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.item_pay_select maps to 3, and case 3 below builds a
    // PaymentItemBindingImpl; an unknown layout gives 0, skips the if, and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a registered layout whose root has no tag throws
      // RuntimeException, while a tag with the wrong text throws IllegalArgumentException inside
      // its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYSELECT: {
          // Only the "_0" tag is accepted, so any other tag text on this root falls through to the
          // throw below.
          if("layout/activity_pay_select_0".equals(tag)) {
            return new PaySelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTITEMCOUNTRY: {
          if("layout/dialog_list_item_country_0".equals(tag)) {
            return new CountryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYSELECT: {
          if("layout/item_pay_select_0".equals(tag)) {
            return new PaymentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_select is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYDIAMOND: {
          if("layout/pay_activity_diamond_0".equals(tag)) {
            return new PayDiamondBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYVIPPACKAGE: {
          if("layout/pay_activity_vip_package_0".equals(tag)) {
            return new PayVipPackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_vip_package is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYFRAGMENTCOMMODITY: {
          if("layout/pay_fragment_commodity_0".equals(tag)) {
            return new PayCommodityListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_fragment_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMCOMMODITY: {
          if("layout/pay_item_commodity_0".equals(tag)) {
            return new PayCommodityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_commodity is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layouts that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a registered layout whose first view has a tag returns null, and one
      // whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** The layout whose root carries this tag ("layout/<name>_0"), or 0 for none of this module's. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_pay_select_0": return R.layout.activity_pay_select;
      case "layout/dialog_list_item_country_0": return R.layout.dialog_list_item_country;
      case "layout/item_pay_select_0": return R.layout.item_pay_select;
      case "layout/pay_activity_diamond_0": return R.layout.pay_activity_diamond;
      case "layout/pay_activity_vip_package_0": return R.layout.pay_activity_vip_package;
      case "layout/pay_fragment_commodity_0": return R.layout.pay_fragment_commodity;
      case "layout/pay_item_commodity_0": return R.layout.pay_item_commodity;
      // Any other tag, including one from another module's layouts, gives 0.
      default: return 0;
    }
  }

  /** BR ids are named by the BR class alone; this module keeps no names for them. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
