/*
 * Declares the shared binding surface for a moment list item: five public views, including a
 * FlowLikeView and a footer layout with its text, stored once at construction, plus a media entity
 * and an item view model that a concrete subclass binds.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.MediaEntity;
import com.live.module_message.fragment.PersionInfoMomentFragment;
import com.live.module_message.view.FlowLikeView;

public abstract class MomentItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FlowLikeView flowLikeView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvFooter;

  @Bindable
  protected MediaEntity mEntity;

  @Bindable
  protected PersionInfoMomentFragment.ItemViewModel mItemViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated layout; the local
   * field count goes straight to ViewDataBinding.
   */
  protected MomentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLikeView flowLikeView, ImageView ivLeft, ImageView ivRight, LinearLayout llFooter,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLikeView = flowLikeView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llFooter = llFooter;
    this.tvFooter = tvFooter;
  }
}
