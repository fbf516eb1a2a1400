/*
 * Exposes the commodity list layout's recycler view and its empty-state text view; a subclass
 * assigns them from the inflated views and applies the list's bindings.
 */
package com.live.module_pay.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayCommodityListBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  public final TextView tvEmpty;

  protected PayCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }
}
