/*
 * Abstract binding for the bill list screen that only holds four views: the list, title bar,
 * divider and root layout. A subclass hands them in after locating them in the inflated layout,
 * and no variable is bound here.
 */
package com.live.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.TitleLayout;

public abstract class BaseShellBillBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerBill;
  @NonNull
  public final TitleLayout titleLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final ConstraintLayout rootLayout;
  protected BaseShellBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerBill, TitleLayout titleLayout, View divider, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerBill = recyclerBill;
    this.titleLayout = titleLayout;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }
}
