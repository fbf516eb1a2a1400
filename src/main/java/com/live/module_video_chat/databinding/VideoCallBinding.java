/*
 * Base binding for the video_acitivity_call layout. It holds final references to a full-size
 * frame, an action button, several ImageViews and an included VideoChatToolbarBinding, along with
 * a VideoViewModel variable. The constructor stores what the subclass passes in and marks the
 * included binding as contained, so it is rebound through this one.
 */
package com.live.module_video_chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.module_video_chat.viewModel.VideoViewModel;

public abstract class VideoCallBinding extends ViewDataBinding {
  public final FrameLayout flFull;

  public final Button actionButton;

  public final VideoChatToolbarBinding remoteUserInfo;

  public final ImageView ivCalling;

  public final ImageView ivPhone;

  public final ImageView ivRenderScript;

  public final ImageView ivOverlay;

  /**
   * Assigned by VideoCallBindingImpl.setViewModel; null until then.
   */
  protected VideoViewModel viewModel;

  protected VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFull, Button actionButton, VideoChatToolbarBinding remoteUserInfo,
      ImageView ivCalling, ImageView ivPhone, ImageView ivRenderScript, ImageView ivOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFull = flFull;
    this.actionButton = actionButton;
    this.remoteUserInfo = remoteUserInfo;
    setContainedBinding(this.remoteUserInfo);
    this.ivCalling = ivCalling;
    this.ivPhone = ivPhone;
    this.ivRenderScript = ivRenderScript;
    this.ivOverlay = ivOverlay;
  }
}
