/*
 * Binds one moment cell in a profile's moment list. setEntity and setModel each set a dirty bit
 * and request a rebind. executeBindings then pushes the media entity into the thumbnail, lock
 * footer, hint, cover, date and like text. It also wires the cell's click to the item view model's
 * command, with the entity as argument. No observable fields are registered, so only these setters
 * or invalidateAll cause rebinding.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.live.base.bean.MediaEntity;
import com.live.base.ui.ViewBindings;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.binding2.ImageBinding;
import com.live.module_message.binding2.TextBinding;
import com.live.module_message.fragment.PersionInfoMomentFragment;
import com.live.module_message.view.FlowLikeView;

import kotlin.jvm.functions.Function1;

public class PersionInfoMomentItemBinding extends MomentItemBaseBinding {
	/**
	 * There are no included layouts; slots 8 and 9 hold views found only by id.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private final RelativeLayout rlMedia;
	private final TextView tvLikeCount;
	private final RelativeLayout rlLike;
	private final ImageView ivCover;
	private final TextView tvCreatedAt;
	/**
	 * Bits: 0x1 means the entity was set, 0x2 the item view model was set, and 0x4 a full
	 * invalidation.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.flowLikeView, 8);
		sViewsWithIds.put(R.id.iv, 9);
	}

	public PersionInfoMomentItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 10 slots: tagged views go in 0 to 7, and id-only views in 8 and 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private PersionInfoMomentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 local fields are declared, because nothing here is observed, which is why
		// onFieldChange always returns false.
		super(bindingComponent, root, 0, (FlowLikeView)bindings[8], (ImageView)bindings[4], (ImageView)bindings[9], (LinearLayout)bindings[6], (TextView)bindings[2]);
		this.ivLeft.setTag(null);
		this.llFooter.setTag(null);
		this.rlMedia = (RelativeLayout)bindings[0];
		this.rlMedia.setTag(null);
		this.tvLikeCount = (TextView)bindings[1];
		this.tvLikeCount.setTag(null);
		this.rlLike = (RelativeLayout)bindings[3];
		this.rlLike.setTag(null);
		this.ivCover = (ImageView)bindings[5];
		this.ivCover.setTag(null);
		this.tvCreatedAt = (TextView)bindings[7];
		this.tvCreatedAt.setTag(null);
		this.tvFooter.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.item == variableId) {
			setEntity((MediaEntity) variable);
		} else if (BR.viewModel == variableId) {
			setModel((PersionInfoMomentFragment.ItemViewModel) variable);
		} else {
			variableSet = false;
		} 
		return variableSet;
	}

	public void setEntity(MediaEntity entity) {
		this.mEntity = entity;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		} 
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	public void setModel(PersionInfoMomentFragment.ItemViewModel model) {
		this.mItemViewModel = model;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		} 
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// The mask is taken and cleared under the lock, so setter calls during the pass schedule a
		// fresh one.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		} 
		MediaEntity entity = this.mEntity;
		String mediaType = null;
		PersionInfoMomentFragment.ItemViewModel itemViewModel = this.mItemViewModel;
		String likeString = null;
		String createdAt = null;
		Function1 onItemClick = null;
		if ((dirtyFlags & 0x7L) != 0L) {
			// Entity fields are read only when the entity changed or everything was invalidated. A
			// null entity leaves them null, and the binding helpers receive those nulls.
			if ((dirtyFlags & 0x5L) != 0L && entity != null) {
				createdAt = entity.getCreatedAt();
				mediaType = entity.getType();
				likeString = entity.getLikeCount();
			} 
			// The click command is fetched on any dirty bit, since the click binding below needs
			// both the entity and the handler.
			if (itemViewModel != null) {
				PersionInfoMomentFragment.ItemViewModel.Command command = itemViewModel.getCommand();
				if (command != null)
					onItemClick = command.getOnItemClick(); 
			} 
		} 
		// Entity-driven views are rewritten only for bits 0x1 or 0x4, so changing just the view
		// model leaves them as they were.
		if ((dirtyFlags & 0x5L) != 0L) {
			ImageBinding.loadMedia(this.ivLeft, entity);
			TextBinding.bindLockedVisibility(this.llFooter, entity);
			TextBinding.bindUploadHint(this.tvLikeCount, entity);
			ImageBinding.bindVisibility(this.ivCover, mediaType);
			TextBinding.bindDate(this.tvCreatedAt, createdAt);
			TextViewBindingAdapter.setText(this.tvFooter, likeString);
		} 
		// Rebinding the click on either change keeps the handler's argument in step with the
		// current entity.
		if ((dirtyFlags & 0x7L) != 0L)
			ViewBindings.setClickActionWithArg(this.rlLike, onItemClick, entity); 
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
			// Only 0x4 is set, and both masks include it, so the next pass binds everything.
			this.mDirtyFlags = 4L;
		} 
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int i, Object o, int sublocalFieldId) {
		return false;
	}
}
