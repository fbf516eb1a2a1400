/*
 * Base data-binding class for one video picker cell. It holds final references to the thumbnail,
 * check mark, root and content layouts, plus the media entity and item view model that a subclass
 * binds into them.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.live.base.bean.MediaEntity;
import com.live.module_message.ui.SelectVideoActivity;

public abstract class AbstractSelectVideoItemBinding extends ViewDataBinding {

	public final ImageView ivThumb;

	public final ImageView ivCheck;

	public final LinearLayout llRoot;

	public final RelativeLayout rlContent;
	
	/**
	 * Both bound variables start null until a subclass assigns them.
	 */
	protected MediaEntity entity;
	
	protected SelectVideoActivity.ItemViewModel itemViewModel;
	
	protected AbstractSelectVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumb, ImageView ivCheck, LinearLayout llRoot, RelativeLayout rlContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivThumb = ivThumb;
		this.ivCheck = ivCheck;
		this.llRoot = llRoot;
		this.rlContent = rlContent;
	}
	
}
