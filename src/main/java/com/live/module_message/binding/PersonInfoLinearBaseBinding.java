/*
 * Abstract data-binding holder for the person-info linear layout. It keeps final references to the
 * avatar image, the list container and the recycler view, plus a PersionInfoViewModel field that
 * the concrete subclass assigns in its setViewModel.
 */
package com.live.module_message.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PersonInfoLinearBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout listContainer;
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected com.live.module_message.viewmodel.PersionInfoViewModel mViewModel;

    protected PersonInfoLinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.LinearLayout listContainer
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.listContainer = listContainer;
        this.recycler = recycler;
    }
}
