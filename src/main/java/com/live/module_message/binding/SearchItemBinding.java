/*
 * Binds one search result row to a User and the search screen's item view model. Each setter sets
 * a dirty bit and requests a rebind. executeBindings then loads the portrait, writes the nickname
 * and an id label, and attaches the row's click handler, passing the user along. No observable
 * fields are registered, so only the setters and invalidateAll trigger work.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.ui.ImageBindings;
import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.model.User;
import com.live.module_message.ui.SearchActivity;

import kotlin.jvm.functions.Function1;

public class SearchItemBinding extends AbstractSearchItemBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private final LinearLayout llActions;
	
	private final LinearLayout llAvatarRoot;
	
	static {
		sViewsWithIds.put(R.id.chatLayout, 5);
		sViewsWithIds.put(R.id.img_level, 6);
		sViewsWithIds.put(R.id.btn_video, 7);
		sViewsWithIds.put(R.id.btn_msg, 8);
	}

	/**
	 * Bits: 0x1 means the user was set, 0x2 the item view model was set, and 0x4 a full
	 * invalidation. The constructor's invalidateAll replaces the initial all-ones value with 0x4.
	 */
	private long mDirtyFlags = -1;

	public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 9 slots: tagged views go in 0 to 4, and id-only views in 5 to 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[3]);
		this.ivAvatar.setTag(null);
		this.tvUid.setTag(null);
		this.llAvatarRoot = (LinearLayout) bindings[0];
		this.llAvatarRoot.setTag(null);
		this.llActions = (LinearLayout) bindings[1];
		this.llActions.setTag(null);
		this.tvNickname.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.item == variableId) {
			setUser((User) variable);
		} else if (BR.viewModel == variableId) {
			setModel((SearchActivity.ItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setUser(User user) {
		this.user = user;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	public void setModel(SearchActivity.ItemViewModel model) {
		this.itemViewModel = model;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// The mask is taken and cleared under the lock, so changes made during the pass schedule
		// another one.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		
		User user = this.user;
		
		SearchActivity.ItemViewModel itemViewModel = this.itemViewModel;
		
		int uid = 0;

		String portrait = null;
		
		String nickname = null;
		
		String uidString = null;
		
		Function1 onItemClick = null;
		
		if ((dirtyFlags & 0x7L) != 0) {
			if ((dirtyFlags & 0x5L) != 0) {
				// A null user leaves the portrait and nickname null and the uid at 0.
				if (user != null) {
					portrait = user.getPortrait();
					uid = user.getUid();
					nickname = user.getNickname();
				}
				// Example: uid 1234 gives "id:1234", and a null user gives "id:0".
				uidString = "id" + ":" + uid;
			}
			// The click handler is read on any dirty bit, because the click binding below needs it
			// together with the user.
			if (itemViewModel != null) {
				SearchActivity.ItemViewModel.Command command = itemViewModel.getCommand();
				if (command != null)
					onItemClick = command.getOnItemClick(); 
			} 
		} 
		// User-driven views change only on 0x1 or 0x4, so a view model change alone leaves them
		// untouched.
		if ((dirtyFlags & 0x5L) != 0L) {
			ImageBindings.loadImageWithPlaceholder(this.ivAvatar, portrait, 1);
			TextViewBindingAdapter.setText(this.tvUid, uidString);
			TextViewBindingAdapter.setText(this.tvNickname, nickname);
		} 
		// The handler is bound to llActions with the current user as its argument, and rebinding
		// on either bit keeps the two in step.
		if ((dirtyFlags & 0x7L) != 0L)
			ViewBindings.setClickActionWithArg(this.llActions, onItemClick, user); 
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (this.mDirtyFlags != 0L);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 falls in both masks, so the next pass rebinds every view.
			this.mDirtyFlags = 4L;
		} 
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int i, Object o, int sublocalFieldId) {
		return false;
	}
}
