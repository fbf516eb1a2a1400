/*
 * holds the message list screen's title bar, refresh layout, banner, message list and empty-state
 * image for a binding subclass to fill in. Nothing is bound from data here, so the class only
 * stores the references it is given.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.base.view.TitleLayout;
import com.live.base.widget.banner.RecyclerViewBannerNormal;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
    public final RecyclerViewBannerNormal recyclerBanner;
    public final SwipeRecyclerView messageRecycler;
    public final TitleLayout titleLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView emptyImage;

    protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerViewBannerNormal recyclerBanner, ImageView emptyImage
            , SwipeRecyclerView messageRecycler, SwipeRefreshLayout refreshLayout
            , TitleLayout titleLayout
    ) {
        // parameters arrive in a different order from the field declarations; each is stored by
        // name
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBanner = recyclerBanner;
        this.emptyImage = emptyImage;
        this.messageRecycler = messageRecycler;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }
}
