/*
 * Base binding holding final references to a chat view's widgets: animation, gift selection and
 * gift display views, image, text and frame containers, and an included VideoChatToolbarBinding,
 * along with a VideoViewModel variable. The constructor only stores what a subclass passes in.
 */
package com.live.module_video_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.base.widget.GiftSelectorLayout;
import com.live.module_video_chat.viewModel.VideoViewModel;
import com.live.module_video_chat.widget.GiftShowView;

public abstract class VideoChatViewBinding extends ViewDataBinding {
  public final LottieAnimationView lottieView;

  public final FrameLayout flGift;

  public final FrameLayout flContainer;

  public final ImageView ivAvatar;

  public final ImageView ivCover;

  public final TextView tvName;

  public final FrameLayout flOverlay;

  public final GiftSelectorLayout giftSelector;

  public final GiftShowView giftShowView;

  public final VideoChatToolbarBinding remoteUserInfo;

  public final ImageView ivClose;

  /**
   * Left for a subclass to assign; this class has no setter for it.
   */
  protected VideoViewModel viewModel;

  protected VideoChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, FrameLayout flGift, FrameLayout flContainer,
      ImageView ivAvatar, ImageView ivCover, TextView tvName, FrameLayout flOverlay,
      GiftSelectorLayout giftSelector, GiftShowView giftShowView,
      VideoChatToolbarBinding remoteUserInfo, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.flGift = flGift;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.flOverlay = flOverlay;
    this.giftSelector = giftSelector;
    this.giftShowView = giftShowView;
    this.remoteUserInfo = remoteUserInfo;
    // Registering it as contained routes the included layout's rebind requests through this
    // binding.
    setContainedBinding(this.remoteUserInfo);
    this.ivClose = ivClose;
  }
}
