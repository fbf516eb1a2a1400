/*
 * Abstract binding for one bill row: it holds the icon view and the bound bill item, and leaves
 * storing a new item and refreshing the row's views to a subclass.
 */
package com.live.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.module_mine.bean.BillItemBean;

public abstract class BaseBillItemBinding extends ViewDataBinding {
  protected BillItemBean mBillItem;
  @NonNull
  public final ImageView ivIcon;
  protected BaseBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }
  public abstract void setBillItem(@Nullable BillItemBean billItem);
}
