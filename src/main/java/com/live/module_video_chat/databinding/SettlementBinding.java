/*
 * Base binding for the video_activity_settlement layout. It holds final references to that
 * layout's views and an included user-info binding, along with a VideoSettlementViewModel
 * variable. The constructor only stores what a subclass passes in. It registers includeUserInfo as
 * a contained binding, so rebind requests from the included layout go through this one.
 */
package com.live.module_video_chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.base.broadcast.BaseBroadcasterBinding;
import com.live.base.widget.FlowLayout;
import com.live.module_video_chat.viewModel.VideoSettlementViewModel;

public abstract class SettlementBinding extends ViewDataBinding {
  public final FlowLayout flowLayout;

  public final BaseBroadcasterBinding includeUserInfo;

  public final Button btnAction;

  public final TextView tvAa;

  public final TextView tvBb;

  public final TextView tvSlotC;

  public final TextView tvSlotD;

  public final TextView tvSlotE;

  /**
   * Assigned by SettlementBindingImpl.setViewModel; null until then.
   */
  protected VideoSettlementViewModel viewModel;

  protected SettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout, BaseBroadcasterBinding includeUserInfo, Button btnAction,
      TextView tvAa, TextView tvBb, TextView tvSlotC, TextView tvSlotD, TextView tvSlotE) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.includeUserInfo = includeUserInfo;
    setContainedBinding(this.includeUserInfo);
    this.btnAction = btnAction;
    this.tvAa = tvAa;
    this.tvBb = tvBb;
    this.tvSlotC = tvSlotC;
    this.tvSlotD = tvSlotD;
    this.tvSlotE = tvSlotE;
  }
}
