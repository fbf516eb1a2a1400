/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * module's layouts. The static block maps each R.layout id to a small local constant.
 * getDataBinder() looks that constant up, checks that the root view's tag equals the one exact
 * string for that layout, and constructs the binding class. collectDependencies() lists the
 * mappers of the modules this one relies on. An unknown layout id yields null, while a known
 * layout with a missing or different tag throws.
 */
package com.live.module_mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.module_mine.databinding.MineAccountFragmentBinding;
import com.live.module_mine.databinding.MineActivityBinding;
import com.live.module_mine.databinding.MineLanguageBindingImpl;
import com.live.module_mine.databinding.MineProfile1Binding;
import com.live.module_mine.databinding.MineProfileBindingImpl;
import com.live.module_mine.databinding.MineProfileHeaderBindingImpl;
import com.live.module_mine.databinding.MineSetBindingImpl;
import com.live.module_mine.databinding.MineShellBindingImpl;
import com.live.module_mine.databinding.PhoneNumberBinding;
import com.live.module_mine.databinding.ShellBillBinding;
import com.live.module_mine.databinding.BillItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MineDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11 with no gaps and no zero. SparseIntArray.get() returns 0 for a key
   * it does not hold, and getDataBinder() treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_MINEACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_MINEACTIVITY = 2;

  private static final int LAYOUT_MINEACTIVITYPHONENUMBER = 3;

  private static final int LAYOUT_MINEACTIVITYPROFILE1 = 4;

  private static final int LAYOUT_MINEACTIVITYPROFILE2 = 5;

  private static final int LAYOUT_MINEACTIVITYPROFILE3 = 6;

  private static final int LAYOUT_MINELANGUAGEACTIVITY = 7;

  private static final int LAYOUT_MINESETACTIVITY = 8;

  private static final int LAYOUT_MINESHELLACTIVITY = 9;

  private static final int LAYOUT_MINESHELLBILLACTIVITY = 10;

  private static final int LAYOUT_MINESHELLBILLITEM = 11;

  /**
   * Capacity 11 matches the eleven put calls below. A new layout needs a constant, a put here and
   * a case in getDataBinder().
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are R.layout resource ids and values are the local constants above, one pair per layout
    // file. For example, R.layout.mine_shell_bill_item maps to 11, and getDataBinder() then builds
    // a BillItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_account_fragment, LAYOUT_MINEACCOUNTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity, LAYOUT_MINEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_phone_number, LAYOUT_MINEACTIVITYPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_profile_1, LAYOUT_MINEACTIVITYPROFILE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_profile_2, LAYOUT_MINEACTIVITYPROFILE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_profile_3, LAYOUT_MINEACTIVITYPROFILE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_language_activity, LAYOUT_MINELANGUAGEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_set_activity, LAYOUT_MINESETACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_shell_activity, LAYOUT_MINESHELLACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_shell_bill_activity, LAYOUT_MINESHELLBILLACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_shell_bill_item, LAYOUT_MINESHELLBILLITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below, in the order they are listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.live.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module comes back as 0, skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to belong to this module. A known layout
      // whose root view has no tag fails with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag string and otherwise throws IllegalArgumentException naming the
      // layout and the received tag. Example: R.layout.mine_activity looks up 2, the tag must
      // equal "layout/mine_activity_0", and a MineActivityBinding is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACCOUNTFRAGMENT: {
          if ("layout/mine_account_fragment_0".equals(tag)) {
            return new MineAccountFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITY: {
          if ("layout/mine_activity_0".equals(tag)) {
            return new MineActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPHONENUMBER: {
          if ("layout/mine_activity_phone_number_0".equals(tag)) {
            return new PhoneNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPROFILE1: {
          if ("layout/mine_activity_profile_1_0".equals(tag)) {
            return new MineProfile1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_profile_1 is invalid. Received: " + tag);
        }
        // Here and in the next case the binding class does not follow the layout name:
        // mine_activity_profile_2 builds MineProfileBindingImpl and mine_activity_profile_3 builds
        // MineProfileHeaderBindingImpl.
        case  LAYOUT_MINEACTIVITYPROFILE2: {
          if ("layout/mine_activity_profile_2_0".equals(tag)) {
            return new MineProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_profile_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPROFILE3: {
          if ("layout/mine_activity_profile_3_0".equals(tag)) {
            return new MineProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_profile_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELANGUAGEACTIVITY: {
          if ("layout/mine_language_activity_0".equals(tag)) {
            return new MineLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_language_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESETACTIVITY: {
          if ("layout/mine_set_activity_0".equals(tag)) {
            return new MineSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_set_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESHELLACTIVITY: {
          if ("layout/mine_shell_activity_0".equals(tag)) {
            return new MineShellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_shell_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESHELLBILLACTIVITY: {
          if ("layout/mine_shell_bill_activity_0".equals(tag)) {
            return new ShellBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_shell_bill_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESHELLBILLITEM: {
          if ("layout/mine_shell_bill_item_0".equals(tag)) {
            return new BillItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_shell_bill_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: a lookup result of 0 means the layout is not in this
    // module.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout whose first view has no tag throws
    // here.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // This overload builds no binding: every path that does not throw returns null.
    return null;
  }

  /** No layout of this module is looked up by its tag name. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /** BR ids are named by the BR class alone; this module keeps no names for them. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
