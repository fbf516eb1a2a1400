/*
 * Base data-binding class for one search result row. It holds final references to the row's
 * avatar, two action buttons, chat container, uid and nickname text and level icon. It also holds
 * the two bound variables that a subclass writes before it rebinds.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.module_message.model.User;
import com.live.module_message.ui.SearchActivity;

public abstract class AbstractSearchItemBinding extends ViewDataBinding {

	public final ImageView ivAvatar;

	public final ImageView ivBtnVideo;

	public final ImageView ivBtnMsg;

	public final LinearLayout chatLayout;

	public final TextView tvUid;

	public final ImageView ivLevel;

	public final TextView tvNickname;
	
	/**
	 * The bound row data and the item view model both start null. SearchItemBinding's setters
	 * assign them and then request a rebind.
	 */
	protected User user;
	
	protected SearchActivity.ItemViewModel itemViewModel;
	
	protected AbstractSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivBtnVideo, ImageView ivBtnMsg, LinearLayout chatLayout, TextView tvUid, ImageView ivLevel, TextView tvNickname) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatar = ivAvatar;
		this.ivBtnVideo = ivBtnVideo;
		this.ivBtnMsg = ivBtnMsg;
		this.chatLayout = chatLayout;
		this.tvUid = tvUid;
		this.ivLevel = ivLevel;
		this.tvNickname = tvNickname;
	}
	
}
