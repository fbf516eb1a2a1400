/*
 * Binds the search screen. Its only effect is to give the result list a linear layout manager once
 * per full invalidation, because the model setter marks nothing dirty and no fields are observed.
 */
package com.live.module_message.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.base.view.EditViewWithDel;
import com.live.base.widget.recyclerview.RecyclerViewBindingAdapters;
import com.live.module_message.BR;
import com.live.module_message.R;
import com.live.module_message.view.TagGroup;
import com.live.module_message.viewmodel.SearchViewModel;

public class SearchActivityBinding extends AbstractSearchBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	
	/**
	 * These views are found only by id, in slots 2 to 6 of the 7-slot array that mapBindings
	 * fills.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rl_title, 2);
		sViewsWithIds.put(R.id.ev_searach, 3);
		sViewsWithIds.put(R.id.ll_content, 4);
		sViewsWithIds.put(R.id.tag_hot_keyword, 5);
		sViewsWithIds.put(R.id.emptyLayout, 6);
	}

	/**
	 * The mask starts with all bits set, but the constructor's invalidateAll replaces that with
	 * 0x2.
	 */
	private long mDirtyFlags = -1;

	public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[6],
				(EditViewWithDel) bindings[3],
				(LinearLayout) bindings[4],
				(CardView) bindings[2],
				(RecyclerView) bindings[1],
				(ConstraintLayout) bindings[0],
				(TagGroup) bindings[5]
		);
		// Clears the binding tags on the two tagged views, the list and the root.
		this.recyclerView.setTag(null);
		this.clRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only the model variable is accepted; other ids return false.
		if (BR.model == variableId) {
			setModel((SearchViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// the layout binds nothing from the model
	public void setModel(SearchViewModel model) {
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// 0x2 is set only by invalidateAll, so the layout manager is applied after construction
		// and after each full invalidation, never on model changes.
		if ((dirtyFlags & 0x2L) != 0) {
			RecyclerViewBindingAdapters.setLayoutManager(this.recyclerView, "linear");
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are registered, so there is nothing to react to.
		return false;
	}
}
