/*
 * binds the chat screen layout to a MessageChatViewModel through a bit set of dirty flags. Setters
 * and observed property changes set bits under a lock and request a rebind. executeBindings later
 * takes and clears all bits at once, reads only the values those bits call for, and pushes them
 * into the views. The view style object is observed as local field 0 and the included bottom bar
 * as local field 1. The two included bindings are flushed at the end of every pass.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;
import com.live.base.widget.GiftSelectorLayout;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.binding2.ImageBinding;
import com.live.module_message.viewmodel.MessageChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatBindingImpl extends ChatBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MessageChatItemBinding bottomTools;
    private final ImageView avatarImage;
    private final TextView titleText;
    /**
     * starts with all bits set, then the constructor's invalidateAll replaces it with 512. Bits: 1
     * view style replaced, 2 bottom bar changed, 4 view model set, 8 expanded, 16 gender, 32
     * portrait, 64 nickname, 128 visible, 256 follow state, 512 full rebind
     */
    private long mDirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        // view index 5 holds two included layouts, whose bindings land at indices 6 and 7
        includedLayouts.setIncludes(5, new String[]{"activity_chat_bottom", "chat_bottom_tools"}, new int[]{6, 7}, new int[]{R.layout.activity_chat_bottom, R.layout.chat_bottom_tools});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // views that need a field but carry no binding expression, looked up by id and placed at
        // indices 8 to 13
        sparseIntArray.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.top_bar_backImg, 9);
        sViewsWithIds.put(R.id.swipe_target, 10);
        sViewsWithIds.put(R.id.video_gift_layout, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
        sViewsWithIds.put(R.id.video_fl_recharge, 13);
    }

    public ChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, the view style and the bottom bar; e.g. index 5
        // is the root linear layout and index 6 the bottom bar include
        super(bindingComponent, root, 2, (LinearLayout) bindings[5], (ChatBottomBinding) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[12], (RecyclerView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[4], (CardView) bindings[8], (FrameLayout) bindings[13], (GiftSelectorLayout) bindings[11]);
        // clears the binding tag the layout put on each bound view
        this.rootLayout.setTag((Object) null);
        this.chatLayout.setTag((Object) null);
        this.backImage.setTag((Object) null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag((Object) null);
        this.avatarImage = (ImageView) bindings[3];
        this.avatarImage.setTag((Object) null);
        MessageChatItemBinding bind = (MessageChatItemBinding) bindings[7];
        this.bottomTools = bind;
        setContainedBinding(bind);
        this.moreButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // assigns rather than ORs, so every branch of the next pass runs; the children keep
            // separate flags and are invalidated too
            this.mDirtyFlags = 512;
        }
        this.bottomBar.invalidateAll();
        this.bottomTools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // read under the same lock the setters write with, then each child is asked in turn
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        if (this.bottomTools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MessageChatViewModel) variable);
        return true;
    }

    public void setViewModel(MessageChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // bit 4 makes the next pass re-read the command and view style and hand the view model
            // to both children
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // field 0 is the view style registered in executeBindings, field 1 the bottom bar
            // binding; any other id is ignored
            return onChangeViewModel((MessageChatViewModel.ChatUiState) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeBottomBar((ChatBottomBinding) object, fieldId);
    }

    /**
     * maps each changed property id to one dirty bit; true tells the framework a rebind is due,
     * false means this layout does not use the property
     */
    private boolean onChangeViewModel(MessageChatViewModel.ChatUiState viewModelViewStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.expanded) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.visible) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == BR.nickname) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BR.gender) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.portrait) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != BR.followState) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onChangeBottomBar(ChatBottomBinding BottomBar, int fieldId) {
        // only a whole-object change of the bottom bar sets bit 2, and no mask below contains bit
        // 2, so it only leads to the child flush at the end of executeBindings
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long previousBindings;
        Function0<Unit> followAction;
        Function0<Unit> reportAction;
        String portrait;
        String note;
        int gender;
        String nickname;
        int visibility;
        String followState;
        synchronized (this) {
            // copying and clearing under the lock means changes arriving during the pass set fresh
            // bits for the next one
            previousBindings = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageChatViewModel ViewModel = this.mViewModel;
        // 1021 is every bit except 2, so a bottom-bar-only change skips all reads
        if ((1021 & previousBindings) != 0) {
            // 516 is bits 512 and 4: the click actions only change when the view model is set or
            // on a full rebind
            if ((previousBindings & 516) != 0) {
                MessageChatViewModel.Command viewModelCommand = ViewModel != null ? ViewModel.getCommand() : null;
                if (viewModelCommand != null) {
                    followAction = viewModelCommand.getFollowAction();
                    reportAction = viewModelCommand.getReportAction();
                } else {
                    reportAction = null;
                    followAction = null;
                }
            } else {
                reportAction = null;
                followAction = null;
            }
            MessageChatViewModel.ChatUiState viewModelViewStyle = ViewModel != null ? ViewModel.getViewStyle() : null;
            // moves the local field 0 observer to the current view style, which may differ after a
            // new view model
            updateRegistration(0, viewModelViewStyle);
            // 573 is bits 512, 32, 16, 8, 4 and 1; e.g. a portrait change sets 32, 32 & 573 is
            // non-zero, so portrait, note and gender are all re-read, and a null view style leaves
            // gender 0
            if ((573 & previousBindings) != 0 && viewModelViewStyle != null) {
                portrait = viewModelViewStyle.getPortrait();
                note = viewModelViewStyle.getNote();
                gender = viewModelViewStyle.getGender();
            } else {
                portrait = null;
                note = null;
                gender = 0;
            }
            if ((581 & previousBindings) != 0 && viewModelViewStyle != null) {
                nickname = viewModelViewStyle.getNickname();
            } else {
                nickname = null;
            }
            // 645 is visible (128) plus 512, 4 and 1; a null view style counts as not visible
            if ((645 & previousBindings) != 0) {
                boolean visible = viewModelViewStyle != null ? viewModelViewStyle.getVisible() : false;
                if (visible) {
                    previousBindings |= 2048;
                } else {
                    previousBindings |= 1024;
                }
                // 0 and 8 are View.VISIBLE and View.GONE
                visibility = visible ? 0 : 8;
            } else {
                visibility = 0;
            }
            if ((773 & previousBindings) != 0 && viewModelViewStyle != null) {
                followState = viewModelViewStyle.getFollowState();
            } else {
                followState = null;
            }
        } else {
            portrait = null;
            reportAction = null;
            visibility = 0;
            followAction = null;
            note = null;
            nickname = null;
            gender = 0;
            followState = null;
        }
        // same mask as where visibility was computed, so these views are only touched then
        if ((previousBindings & 645) != 0) {
            this.rootLayout.setVisibility(visibility);
            this.avatarImage.setVisibility(visibility);
            this.moreButton.setVisibility(visibility);
        }
        if ((516 & previousBindings) != 0) {
            this.bottomBar.setViewModel(ViewModel);
            ViewBindings.setClickAction(this.avatarImage, followAction);
            this.bottomTools.setViewModel(ViewModel);
            ViewBindings.setClickAction(this.moreButton, reportAction);
        }
        if ((573 & previousBindings) != 0) {
            // the icon takes portrait, gender and note together, so a change to any one reloads it
            ImageBindings.loadSystemMessageIcon(this.backImage, portrait, gender, note);
        }
        if ((previousBindings & 581) != 0) {
            TextViewBindingAdapter.setText(this.titleText, nickname);
        }
        if ((previousBindings & 773) != 0) {
            // 773 is follow state (256) plus 512, 4 and 1
            ImageBinding.setIconByStatus(this.avatarImage, followState);
        }
        // runs on every pass, whatever bits were set, after this layout's own views
        ViewDataBinding.executeBindingsOn(this.bottomBar);
        ViewDataBinding.executeBindingsOn(this.bottomTools);
    }
}
