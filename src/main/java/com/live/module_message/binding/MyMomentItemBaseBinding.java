/*
 * Holds the views and variables shared by a user's own moment item binding: a FlowLikeView and two
 * image views kept as public finals, and a media entity and an item view model for the subclass to
 * bind.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.MediaEntity;
import com.live.module_message.fragment.MyPersionInfoMomentFragment;
import com.live.module_message.view.FlowLikeView;

public abstract class MyMomentItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FlowLikeView flowLikeView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @Bindable
  protected MediaEntity mEntity;

  @Bindable
  protected MyPersionInfoMomentFragment.ItemViewModel mItemViewModel;

  /**
   * Each view is assigned once here and never replaced.
   */
  protected MyMomentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLikeView flowLikeView, ImageView likeIcon, ImageView commentIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLikeView = flowLikeView;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
  }
}
