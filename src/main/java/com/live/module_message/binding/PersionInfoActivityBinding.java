/*
 * Binds a person's profile screen to a PersionInfoViewModel through androidx data binding. Setting
 * the model, and each change in its observed ViewState, marks bits in a shared dirty mask. A later
 * executeBindings pass takes and clears that mask and recomputes only the views whose bits are
 * set. Commands become click handlers, while state fields drive the uid text, view visibility,
 * follow icon and a busy/online/offline label. The broadcaster is also pushed into the included
 * user-info panel, whose own pending bindings run at the end of every pass.
 */
package com.live.module_message.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.base.bean.Broadcaster;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.base.ui.ViewBindings;
import com.live.base.utils.DurationThreshold;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.binding2.ImageBinding;
import com.live.module_message.viewmodel.PersionInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PersionInfoActivityBinding extends PersionInfoTabBaseBinding {
  /**
   * Slot 4 holds an included user-info layout, and its binding lands in slot 8 of the 13-slot
   * array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final FrameLayout flRoot;
  
  private final ImageView ivFollow;
  
  private final ConstraintLayout clStatus;
  
  private final ImageView ivOnlineMark;
  
  private final ImageView ivBusyMark;
  
  private final TextView tvUid;
  
  /**
   * Dirty bits: 0x1 is the user-info panel, 0x2 the whole ViewState, 0x4 a model set, 0x8 to 0x80
   * single ViewState properties and 0x100 a full invalidation. Higher bits are added during
   * executeBindings to choose the status branch.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(4, new String[] { "base_include_user_info_dark" }, new int[] { 8 }, new int[] { com.live.base.R.layout.base_include_user_info_dark });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.persion_ll, 9);
    sViewsWithIds.put(R.id.iv_back, 10);
    sViewsWithIds.put(R.id.tablayout, 11);
    sViewsWithIds.put(R.id.viewpager, 12);
  }
  
  public PersionInfoActivityBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the inflated tree and fills 13 slots: tagged views go in 0 to 7, the
    // include in 8, and views found only by id in 9 to 12.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 13, sIncludes, sViewsWithIds));
  }
  
  private PersionInfoActivityBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The shared views go to the base class with 2 observable local fields: 0 for the included
    // panel and 1 for the ViewState.
    super(paramDataBindingComponent, paramView, 2, (ImageView)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[9], (TabLayout)paramArrayOfObject[11], (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (BaseBroadcasterPanelBinding)paramArrayOfObject[8], (ViewPager)paramArrayOfObject[12]);
    this.flRoot = (FrameLayout)paramArrayOfObject[0];
    // Clearing the tag removes the binding marker that mapBindings used to find this view.
    this.flRoot.setTag(null);
    this.tvUid = (TextView)paramArrayOfObject[1];
    this.tvUid.setTag(null);
    this.ivFollow = (ImageView)paramArrayOfObject[2];
    this.ivFollow.setTag(null);
    this.clStatus = (ConstraintLayout)paramArrayOfObject[4];
    this.clStatus.setTag(null);
    this.ivOnlineMark = (ImageView)paramArrayOfObject[6];
    this.ivOnlineMark.setTag(null);
    this.ivBusyMark = (ImageView)paramArrayOfObject[7];
    this.ivBusyMark.setTag(null);
    this.ivIcon.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Only a whole-object change of the included panel is tracked. It sets bit 0x1, which every mask
   * in executeBindings excludes, so such a pass only re-runs the panel's own bindings.
   */
  private boolean onChangeUserInfo(BaseBroadcasterPanelBinding paramBaseBroadcasterPanelBinding, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Each observed ViewState property has its own bit: keyword (uid) 0x8, chatEnabled 0x10, tabType (follow status)
   * 0x20, broadcaster 0x40, loading 0x80. Other property ids return false and cause no rebind.
   */
  private boolean onChangeViewModel(PersionInfoViewModel.ViewState paramViewState, int paramInt) {
    // A whole-state change sets 0x2, which every state mask includes, so all state-driven views
    // are recomputed; the click commands are not.
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    if (paramInt == BR.keyword) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    if (paramInt == BR.chatEnabled) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (paramInt == BR.tabType) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    if (paramInt == BR.broadcaster) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    if (paramInt == BR.loading) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // Only the viewModel variable is accepted; any other id returns false so the caller knows
    // nothing was set.
    if (BR.viewModel == paramInt) {
      setModel((PersionInfoViewModel)paramObject);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  /**
   * Stores the model and sets bit 0x4, which every mask in executeBindings includes, then
   * schedules the rebind. The new model's state gets registered during that next pass.
   */
  public void setModel(PersionInfoViewModel paramPersionInfoViewModel) {
    this.mViewModel = paramPersionInfoViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The mask is copied and cleared under the lock, so a change made during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PersionInfoViewModel persionInfoViewModel = this.mViewModel;
    boolean busy = false;
    boolean chatEnabled = false;
    Function0<Unit> reportAction;
    Function0<Unit> followAction;
    Function0<Unit> messageAction;
    Function0<Unit> videoCallAction;
    int busyMarkVisibility;
    String uidText;
    String followStatus;
    Broadcaster broadcaster;
    // 0x1FE covers every bit except the panel's 0x1; when none of them is set, all derived values
    // stay null or zero.
    if ((dirtyFlags & 0x1FEL) != 0L) {
      PersionInfoViewModel.Command command = null;
      // Commands are read only when the model was set or everything was invalidated, so a state
      // change alone leaves the click handlers untouched.
      if ((dirtyFlags & 0x104L) != 0L && persionInfoViewModel != null)
        command = persionInfoViewModel.getCommand(); 
      if (command != null) {
        reportAction = command.getToReport();
        messageAction = command.getToMessage();
        videoCallAction = command.getToVideoCall();
        followAction = command.getToFollow();
      } else {
        followAction = null;
        reportAction = null;
        messageAction = null;
        videoCallAction = null;
      } 
      PersionInfoViewModel.ViewState viewState = persionInfoViewModel != null ? persionInfoViewModel.getState() : null;
      // Registers the current ViewState as local field 1, which routes its property changes to
      // onChangeViewModel; a null state leaves nothing registered.
      updateRegistration(1, viewState);
      if ((dirtyFlags & 0x146L) != 0L) {
        broadcaster = viewState != null ? viewState.getBroadcaster() : null;
        // State 2 counts as busy, and a null broadcaster reads as state 0, so it is never busy.
        busy = (broadcaster != null ? broadcaster.getState() : 0) == 2;
        // a busy broadcaster skips the online/offline lookup below
        if (busy) {
          dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
        } else {
          dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
        } 
      } else {
        broadcaster = null;
      } 
      if ((dirtyFlags & 0x186L) != 0L) {
        // Example: loading true makes ivBusyMark VISIBLE and false makes it GONE; a null state
        // counts as not loading.
        boolean loading = viewState != null ? viewState.getLoading() : false;
        dirtyFlags |= loading ? 0x10000L : 0x8000L;
        busyMarkVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        busyMarkVisibility = 0;
      } 
      if ((dirtyFlags & 0x10EL) != 0L) {
        String uid = viewState != null ? viewState.getKeyword() : null;
        // The uid is the state's keyword, formatted into the base_uid string resource.
        uidText = this.tvUid.getResources().getString(R.string.base_uid, uid);
      } else {
        uidText = null;
      } 
      if ((dirtyFlags & 0x116L) != 0L && viewState != null)
        chatEnabled = viewState.getChatEnabled(); 
      if ((dirtyFlags & 0x126L) != 0L && viewState != null) {
        followStatus = viewState.getTabType();
      } else {
        followStatus = null;
      } 
    } else {
      followStatus = null;
      followAction = null;
      reportAction = null;
      uidText = null;
      messageAction = null;
      videoCallAction = null;
      broadcaster = null;
      busyMarkVisibility = 0;
    } 
    String onlineText;
    Drawable statusBackground;
    // This branch runs only when the broadcaster is not busy, because only that branch sets 0x2000
    // and 0x20000.
    if ((dirtyFlags & 0x22000L) != 0L) {
      long lastActiveAt = broadcaster != null ? broadcaster.getLastActiveAt() : 0L;
      // Online is whatever DurationThreshold reports for the last activity time; a missing
      // broadcaster passes 0.
      boolean online = DurationThreshold.INSTANCE.isBelowThreshold(lastActiveAt);
      if ((dirtyFlags & 0x2000L) != 0L)
        dirtyFlags |= online ? 1024L : 512L; 
      if ((dirtyFlags & 0x20000L) != 0L)
        dirtyFlags |= online ? 4096L : 2048L; 
      // 0x2000 selects the online or offline label and 0x20000 the matching background, both read
      // through tvTitle's resources and context.
      onlineText = (dirtyFlags & 0x2000L) != 0L ? this.tvTitle.getResources().getString(online ? R.string.base_online : R.string.base_offline) : null;
      if ((dirtyFlags & 0x20000L) != 0L) {
        statusBackground = AppCompatResources.getDrawable(this.tvTitle.getContext(), online ? R.drawable.user_online_bg : R.drawable.user_offline_bg);
      } else {
        statusBackground = null;
      } 
    } else {
      statusBackground = null;
      onlineText = null;
    } 
    long statusFlags = dirtyFlags & 0x146L;
    String statusText;
    if (statusFlags != 0L) {
      // Busy overrides both: the label becomes base_busy and the background user_busy_bg,
      // replacing the null left by the skipped online branch.
      statusText = busy ? this.tvTitle.getResources().getString(R.string.base_busy) : onlineText;
      if (busy)
        statusBackground = AppCompatResources.getDrawable(this.tvTitle.getContext(), R.drawable.user_busy_bg); 
    } else {
      statusBackground = null;
      statusText = null;
    } 
    if ((dirtyFlags & 0x10EL) != 0L)
      TextViewBindingAdapter.setText(this.tvUid, uidText); 
    if ((dirtyFlags & 0x116L) != 0L) {
      ViewBindings.setVisible(this.ivFollow, chatEnabled);
      ViewBindings.setVisible(this.ivOnlineMark, chatEnabled);
      ViewBindings.setVisible(this.ivIcon, chatEnabled);
    } 
    if ((dirtyFlags & 0x104L) != 0L) {
      // Click targets: follow on ivFollow, message on ivOnlineMark, video call on ivBusyMark and
      // report on ivIcon. All four are null when the model or its command is null.
      ViewBindings.setClickAction(this.ivFollow, followAction);
      ViewBindings.setClickAction(this.ivOnlineMark, messageAction);
      ViewBindings.setClickAction(this.ivBusyMark, videoCallAction);
      ViewBindings.setClickAction(this.ivIcon, reportAction);
    } 
    if ((dirtyFlags & 0x126L) != 0L)
      ImageBinding.setIconByStatus(this.ivFollow, followStatus); 
    if ((dirtyFlags & 0x186L) != 0L)
      this.ivBusyMark.setVisibility(busyMarkVisibility); 
    if (statusFlags != 0L) {
      ViewBindingAdapter.setBackground(this.tvTitle, statusBackground);
      TextViewBindingAdapter.setText(this.tvTitle, statusText);
      // The same broadcaster feeds the included panel, which binds it in the executeBindingsOn
      // call that follows.
      this.userInfoBinding.setBroadcaster(broadcaster);
    } 
    // This runs on every pass, so the panel's own pending changes apply whenever this binding
    // executes.
    ViewDataBinding.executeBindingsOn(this.userInfoBinding);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.userInfoBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The mask is replaced with 0x100 alone, which every mask except the panel's includes, and
      // the included panel is invalidated as well.
      this.mDirtyFlags = 256L;
    } 
    this.userInfoBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Local field 0 is the included panel and 1 is the ViewState; any other id is ignored.
    if (paramInt1 != 0) {
      if (paramInt1 != 1)
        return false; 
      return onChangeViewModel((PersionInfoViewModel.ViewState)paramObject, paramInt2);
    } 
    return onChangeUserInfo((BaseBroadcasterPanelBinding)paramObject, paramInt2);
  }
}
