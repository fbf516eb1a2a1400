/*
 * Base data-binding class for the search screen. It extends the androidx ViewDataBinding and keeps
 * final references to the screen's content and empty containers, search field, card, result list,
 * root layout and tag group. A subclass passes these views in after mapping the inflated layout.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.EditViewWithDel;
import com.live.module_message.view.TagGroup;

public abstract class AbstractSearchBinding extends ViewDataBinding {

	public final LinearLayout llContent;

	public final EditViewWithDel evSearch;
	
	public final LinearLayout llEmpty;
	
	public final CardView cardView;
	
	public final RecyclerView recyclerView;
	
	public final ConstraintLayout clRoot;
	
	public final TagGroup tagGroup;
	
	/**
	 * Each reference is set once here, and the first three arguments go straight to
	 * ViewDataBinding.
	 */
	protected AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, EditViewWithDel evSearch, LinearLayout llEmpty, CardView cardView, RecyclerView recyclerView, ConstraintLayout clRoot, TagGroup tagGroup) {
		super(_bindingComponent, _root, _localFieldCount);
		this.llContent = llContent;
		this.evSearch = evSearch;
		this.llEmpty = llEmpty;
		this.cardView = cardView;
		this.recyclerView = recyclerView;
		this.clRoot = clRoot;
		this.tagGroup = tagGroup;
	}
}
