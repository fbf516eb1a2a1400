/*
 * Declares the album item's shared binding surface: two public views fixed at construction, plus
 * an item view model and a media entity that a concrete subclass stores and binds.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.live.base.bean.MediaEntity;
import com.live.module_message.fragment.PersionInfoAlbumFragment;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @Bindable
  protected PersionInfoAlbumFragment.ItemViewModel mItemViewModel;

  @Bindable
  protected MediaEntity mEntity;

  /**
   * Only subclasses construct this; the views arrive already located in the inflated layout.
   */
  protected AlbumItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llRoot = llRoot;
  }
}
