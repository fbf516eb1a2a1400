/*
 * Binds MainViewModel to the views of main_activity. It covers the banner title, follow count and
 * deposit texts, click handlers from the view model's Command, and the animated list toggle.
 * Setting the view model, or a change on its ViewStyle observable, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose mask includes a set bit. The ViewStyle is registered again on every pass as
 * observable field 0, which routes its property changes to onChangeItemState.
 */
package com.live.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.ui.ViewBindings;
import com.live.module_main.BR;
import com.live.module_main.R;
import com.live.module_main.anim.AnimationHelper;
import com.live.module_main.bean.BannersEntity;
import com.live.module_main.viewModel.MainViewModel;
import com.live.module_main.widget.tag3D.TagCloudView;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MainActivityBindingImpl extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, with their slot in the bindings array:
     * tag_cloud in slot 10 and iv_read in slot 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tag_cloud, 10);
        sViewsWithIds.put(R.id.iv_read, 11);
    }

    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvTime;

    // 0x1 viewStyle, 0x2 viewModel, 0x4 banner2, 0x8 followCount, 0x10 deposit, 0x20 listShown, 0x40 all
    private long mDirtyFlags = -1L;
    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover the bindings indices 0 to 11 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable count because only the ViewStyle is registered, in slot 0.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[11], (ConstraintLayout) bindings[0], (RoundedImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (TagCloudView) bindings[10]);
        // The tags that marked bound views for mapBindings are cleared once the views have been
        // found.
        this.ivBack.setTag(null);
        this.layoutContent.setTag(null);
        this.rivAvatar.setTag(null);
        this.ivIcon.setTag(null);
        this.llTags.setTag(null);
        this.llCount.setTag(null);
        this.llFooter.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[6];
        this.tvSubtitle.setTag(null);
        this.tvTime = (TextView) bindings[8];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Overwrites the -1 start value with the all bit, so the first executeBindings fills every
        // view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in, because 0x40 alone is part of every
            // mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        // Field 0 is the ViewStyle registered in executeBindings. A true return means a dirty bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((MainViewModel.ViewStyle) object, index);
        }
        return false;
    }
    /**
     * Maps a ViewStyle property id to its dirty bit, with BR._all marking the whole object. Ids
     * not listed return false and cause no rebind.
     */
    private boolean onChangeItemState(MainViewModel.ViewStyle ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.banner) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.followCount) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.deposit) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.listShown) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under BR.model, the same id that setVariable accepts.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, telling the caller this binding
        // has no such variable.
        if (BR.model == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        boolean listShown = false;
        String bannerTitle = null;
        String followCount = null;
        String deposit = null;
        BannersEntity banner = null;
        boolean hasBanner = false;
        Function1 gotoLink = null;
        Function0<Unit> gotoMine = null;
        Function0<Unit> gotoMessage = null;
        Function0<Unit> gotoFollow = null;
        Function0<Unit> gotoDiamonds = null;
        Function0<Unit> listCommand = null;

        // 0x7f covers bits 0x1 to 0x40, so any stored flag enters this block. The 0x80 and 0x100
        // bits are only ever set on the local copy below.
        if ((dirtyFlags & 0x7fL) != 0) {
            MainViewModel.ViewStyle itemState = null;
            if (viewModel != null) {
                itemState = viewModel.getViewStyle();
            }
            // Registering on each pass moves the observer from an old ViewStyle to the current
            // one, or drops it when the value is null.
            updateRegistration(0, itemState);

            // 0x63 covers viewStyle, viewModel, listShown and all, so a banner or deposit change
            // alone does not reread listShown.
            if ((dirtyFlags & 0x63L) != 0 && itemState != null) {
                listShown = itemState.isListShown();
            }
            if ((dirtyFlags & 0x47L) != 0) {
                if (itemState != null) {
                    banner = itemState.getBanner();
                }
                // The bit chosen here, 0x100 with a banner and 0x80 without, is read later by
                // titleNotEmpty.
                hasBanner = banner != null;
                if (hasBanner) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                if (banner != null) {
                    bannerTitle = banner.getTitle();
                }
            }
            if ((dirtyFlags & 0x53L) != 0 && itemState != null) {
                deposit = itemState.getDeposit();
            }
            if ((dirtyFlags & 0x4bL) != 0 && itemState != null) {
                followCount = itemState.getFollowCount();
            }
            // Commands come from the view model, not from the ViewStyle. The five navigation
            // actions also need 0x42, so only a new view model or a full refresh replaces them,
            // while gotoLink is read again on every banner pass.
            if ((dirtyFlags & 0x47L) != 0) {
                MainViewModel.Command itemStateCommand = null;
                if (viewModel != null) {
                    itemStateCommand = viewModel.getCommand();
                }
                if ((dirtyFlags & 0x42L) != 0 && itemStateCommand != null) {
                    gotoMine = itemStateCommand.getGotoMine();
                    gotoMessage = itemStateCommand.getGotoMessage();
                    gotoFollow = itemStateCommand.getGotoFollow();
                    gotoDiamonds = itemStateCommand.getGotoDimons();
                    listCommand = itemStateCommand.getListCommand();
                }
                if (itemStateCommand != null) {
                    gotoLink = itemStateCommand.getGotoLink();
                }
            }
        }
        // without a banner the title is only shown when its text is non-empty
        boolean titleNotEmpty = (dirtyFlags & 0x80L) != 0 && (bannerTitle != null ? bannerTitle.length() : 0) > 0;
        // With a banner, 0x100 is set and hasBanner makes the title visible. With none, 0x80 is
        // set but bannerTitle stays null and counts as length 0, so titleNotEmpty is false and
        // tvTitle is hidden.
        boolean titleVisible = (dirtyFlags & 0x47L) != 0 && (hasBanner || titleNotEmpty);

        // Click handlers are rebound under the same 0x42 mask that reads them above.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindings.setClickAction(ivBack, listCommand);
            ViewBindings.setClickAction(rivAvatar, gotoMessage);
            ViewBindings.setClickAction(ivIcon, gotoMine);
            ViewBindings.setClickAction(llTags, gotoDiamonds);
            ViewBindings.setClickAction(llFooter, gotoFollow);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            AnimationHelper.toggleListVisibility(llCount, listShown);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, bannerTitle);
            ViewBindings.setVisible(tvTitle, titleVisible);
            // The title click passes the current banner, which may be null, to gotoLink.
            ViewBindings.setClickActionWithArg(tvTitle, gotoLink, banner);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            TextViewBindingAdapter.setText(tvSubtitle, followCount);
        }
        // Example: a deposit change sets only 0x10. It passes 0x7f and 0x53 but not 0x63, 0x47,
        // 0x4b or 0x42, so only deposit is read and only tvTime is updated.
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(tvTime, deposit);
        }
    }

}
