/*
 * Declares the views of the compact video-chat layout and its included toolbar binding; a
 * generated subclass fills these final fields once from its mapped view array and then binds them
 * to a VideoViewModel. Only viewModel changes after construction, through the subclass setter, and
 * every read of it there checks for null.
 */
package com.live.module_video_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.base.widget.GiftSelectorLayout;
import com.live.module_video_chat.viewModel.VideoViewModel;
import com.live.module_video_chat.widget.GiftShowView;

public abstract class VideoChatCompactBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final FrameLayout bottomContainer;

    public final FrameLayout giftContainer;

    public final GiftSelectorLayout giftSelector;

    public final GiftShowView giftShowView;

    public final VideoChatToolbarBinding remoteUserBinding;

    public final ImageView backgroundView;

    protected VideoViewModel viewModel;

    public final FrameLayout userContainer;

    protected VideoChatCompactBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, FrameLayout userContainer, FrameLayout bottomContainer, FrameLayout giftContainer, GiftSelectorLayout giftSelector, GiftShowView giftShowView, VideoChatToolbarBinding remoteUserBinding, ImageView backgroundView) {
        // _localFieldCount is the number of observed objects the subclass tracks; it passes 2, the
        // UI state and the included toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.userContainer=userContainer;
        this.bottomContainer = bottomContainer;
        this.giftContainer = giftContainer;
        this.giftSelector = giftSelector;
        this.giftShowView = giftShowView;
        this.remoteUserBinding = remoteUserBinding;
        // Registers the included binding as contained by this one, so a rebind it requests is
        // handled through this binding rather than scheduled on its own.
        setContainedBinding(this.remoteUserBinding);
        this.backgroundView = backgroundView;
    }
}
