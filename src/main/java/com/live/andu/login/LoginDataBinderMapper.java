/*
 * Maps this module's layout resource ids to their binding classes. A static table turns each of
 * six layout ids into a small local id. getDataBinder looks the layout up, checks that the root
 * view's tag equals the expected layout tag string and builds the matching binding. Layout ids not
 * in the table yield null, and collectDependencies names two further mappers that can be consulted
 * for them.
 */
package com.live.andu.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.andu.login.signup.ConvertBinding;
import com.live.andu.login.signup.LoginActivityBinding;
import com.live.andu.login.signup.SignInBindingImpl;
import com.live.andu.login.signup.PasswordResetBindingImpl;
import com.live.andu.login.signup.SignUpBindingImpl;
import com.live.andu.login.signup.SignUpVerifyBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LoginDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 means a layout id that is not in the table.
   */
  private static final int LAYOUT_ACTIVITYCONVERT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_LOGINACTIVITYSIGNIN = 3;

  private static final int LAYOUT_LOGINACTIVITYSIGNUP1 = 4;

  private static final int LAYOUT_LOGINACTIVITYSIGNUP2 = 5;

  private static final int LAYOUT_LOGINACTIVITYSIGNUP3 = 6;

  /**
   * Sized for the six entries added below; keys are R.layout ids and values are the local ids
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert, LAYOUT_ACTIVITYCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_sign_in, LAYOUT_LOGINACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_sign_up_1, LAYOUT_LOGINACTIVITYSIGNUP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_sign_up_2, LAYOUT_LOGINACTIVITYSIGNUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_sign_up_3, LAYOUT_LOGINACTIVITYSIGNUP3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    // Builds a new list on every call: first the library's base adapter mapper, then the shared
    // base module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.live.base.BaseDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2, and the view must then carry the tag
    // "layout/activity_login_0" to get a LoginActivityBinding. An id missing from the table gives
    // 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here, before any case is tried, with a
      // RuntimeException rather than the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout and throws for any other tag, so a
      // view inflated from one layout is never bound with another layout's class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONVERT: {
          if ("layout/activity_convert_0".equals(tag)) {
            return new ConvertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSIGNIN: {
          if ("layout/login_activity_sign_in_0".equals(tag)) {
            return new SignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSIGNUP1: {
          if ("layout/login_activity_sign_up_1_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_sign_up_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSIGNUP2: {
          if ("layout/login_activity_sign_up_2_0".equals(tag)) {
            return new SignUpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_sign_up_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSIGNUP3: {
          if ("layout/login_activity_sign_up_3_0".equals(tag)) {
            return new PasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_sign_up_3 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every matching case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No binding is built from a view
    // array for any layout here, so even a tagged first view yields null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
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
