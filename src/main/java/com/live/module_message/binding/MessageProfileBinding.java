/*
 * Binds a profile screen to a view model's observable state. Email, bio and name fill three text
 * views, city feeds an image load, and edits in the editable field flow back into state.email
 * through an inverse listener. The state is registered as observable local field 0, so each
 * property notification sets one dirty bit, and executeBindings reads only the properties whose
 * masks match. Replacing the view model or calling invalidateAll rereads the state and registers
 * it again.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.viewmodel.MessageProfileViewModel;

public class MessageProfileBinding extends ProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 12 of the 13-slot bindings array; slots 0 to 4 hold
        // the tagged views that the constructor takes by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.cl_back, 7);
        sViewsWithIds.put(R.id.cl_name, 8);
        sViewsWithIds.put(R.id.tv_name_de, 9);
        sViewsWithIds.put(R.id.cl_sex, 10);
        sViewsWithIds.put(R.id.tv_sex_de, 11);
        sViewsWithIds.put(R.id.tv_age_de, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivPhoto;
    @NonNull
    private final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.TextView tvGender;

    // Two-way binding: writes the edited text back to viewModel.state.email
    private InverseBindingListener viewModelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it in state.email; if the view model or
            // its state is null, the edit is not stored anywhere.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
            com.live.module_message.viewmodel.MessageProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.live.module_message.viewmodel.MessageProfileViewModel.ProfileState profileState = viewModel.getState();
                if (profileState != null) {
                    profileState.setEmail(text);
                }
            }
        }
    };

    public MessageProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that executeBindings fills with
        // updateRegistration(0, state).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.live.base.view.EditViewWithDel) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.nicknameEdit.setTag(null);
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.tvGender = (android.widget.TextView) bindings[4];
        this.tvGender.setTag(null);
        this.signLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask below, so a full invalidation rereads all state
                // fields and also reinstalls the text watcher, which only this bit triggers.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setBroadcaster((com.live.base.bean.Broadcaster) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MessageProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBroadcaster(@Nullable com.live.base.bean.Broadcaster Broadcaster) {
    }
    public void setViewModel(@Nullable MessageProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches every read mask (0x1fd, 0x145, 0x11d, 0x125, 0x185) but not 0x100,
            // so a new view model refreshes all values without attaching the watcher again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result from this chain tells ViewDataBinding that the change matters and
                // a rebind should be scheduled; false makes it ignore the notification.
                return onProfileStateChanged((com.live.module_message.viewmodel.MessageProfileViewModel.ProfileState) object, fieldId);
        }
        return false;
    }
    private boolean onProfileStateChanged(com.live.module_message.viewmodel.MessageProfileViewModel.ProfileState ProfileState, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole state object changed, so bit 0x1, which is in every read
            // mask, refreshes every property.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.city: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.gender: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Example: a BR.email notification sets 0x20, which matches only 0x1fd and 0x125, so
            // only the editable field's text is rewritten and bio, city and name are not reread.
            case BR.email: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.bio: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.name: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bio = null;
        java.lang.String email = null;
        com.live.module_message.viewmodel.MessageProfileViewModel.ProfileState profileState = null;
        java.lang.String city = null;
        java.lang.String name = null;
        com.live.module_message.viewmodel.MessageProfileViewModel viewModel = mViewModel;
        int gender = 0;

        if ((dirtyFlags & 0x1fdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    profileState = viewModel.getState();
                }
                // Registering the current state, even null, moves the observation in slot 0 off
                // any previous state, so a replaced state's notifications no longer mark this
                // binding dirty.
                updateRegistration(0, profileState);

                // Each property read is gated by its own bit plus 0x1 (state), 0x4 (viewModel) and
                // 0x100 (invalidateAll); for example, 0x145 is bio's 0x40 plus those three.
                if (((dirtyFlags & 0x145L) != 0) && (profileState != null)) {
                    // read viewModel.state.bio
                    bio = profileState.getBio();
                }
                // City and gender share mask 0x11d, which holds both of their bits, so a change to
                // either one rereads both.
                if (((dirtyFlags & 0x11dL) != 0) && (profileState != null)) {
                    // read viewModel.state.city
                    city = profileState.getCity();
                    // read viewModel.state.gender
                    gender = profileState.getGender();
                }
                if (((dirtyFlags & 0x125L) != 0) && (profileState != null)) {
                    // read viewModel.state.email
                    email = profileState.getEmail();
                }
                if (((dirtyFlags & 0x185L) != 0) && (profileState != null)) {
                    // read viewModel.state.name
                    name = profileState.getName();
                }
        }
        if ((dirtyFlags & 0x125L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, email);
        }
        // Runs only on invalidateAll, which the constructor triggers, so the two-way listener is
        // attached at the first bind rather than on each text update.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, viewModelListener);
        }
        if ((dirtyFlags & 0x11dL) != 0) {

            // The placeholder is a drawable: the head icon (state.gender is no resource id).
            com.live.base.ui.ImageBindings.loadImageWithRes(this.ivPhoto, city, com.live.module_message.R.drawable.icon_ahead);
        }
        // tvNickname shows state.bio, and below it tvGender shows state.name; each is refreshed
        // only when its own mask matches.
        if ((dirtyFlags & 0x145L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, bio);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.state.city
        flag 4 (0x10L): viewModel.state.gender
        flag 5 (0x20L): viewModel.state.email
        flag 6 (0x40L): viewModel.state.bio
        flag 7 (0x80L): viewModel.state.name
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
