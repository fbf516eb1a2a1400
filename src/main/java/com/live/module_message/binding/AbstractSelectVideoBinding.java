/*
 * Base data-binding class for the video picker screen. It keeps final references to the cover
 * image, mask view, media list, card, content container and selected marker, plus a protected view
 * model field for a subclass to bind.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.module_message.viewmodel.SelectVideoViewModel;

public abstract class AbstractSelectVideoBinding extends ViewDataBinding {

	public final ImageView ivCover;

	public final View vMask;
	
	public final RecyclerView rvList;
	
	public final CardView cardView;
	
	public final LinearLayout llContent;
	
	public final ImageView ivSelected;
	
	protected SelectVideoViewModel viewModel;
	
	/**
	 * Every view field is final, so each is assigned here once and never reassigned.
	 */
	protected AbstractSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, View vMask, RecyclerView rvList, CardView cardView, LinearLayout llContent, ImageView ivSelected) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivCover = ivCover;
		this.vMask = vMask;
		this.rvList = rvList;
		this.cardView = cardView;
		this.llContent = llContent;
		this.ivSelected = ivSelected;
	}
	
}
