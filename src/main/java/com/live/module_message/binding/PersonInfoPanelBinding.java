/*
 * Abstract data-binding holder for a person-info panel layout with a list container and a recycler
 * view. It has no avatar image, and its PersionInfoViewModel field is left for a subclass to
 * assign.
 */
package com.live.module_message.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PersonInfoPanelBinding extends ViewDataBinding {
    public final android.widget.LinearLayout listContainer;
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected com.live.module_message.viewmodel.PersionInfoViewModel mViewModel;

    protected PersonInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout listContainer
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recycler = recycler;
    }
}
