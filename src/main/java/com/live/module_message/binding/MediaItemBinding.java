/*
 * holds the cover image and lock container of one album media item, plus the media entity and item
 * view model a subclass binds into them.
 */
package com.live.module_message.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.base.bean.MediaEntity;
import com.live.module_message.fragment.MyPersionInfoAlbumFragment;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final LinearLayout container;
    protected MediaEntity mMedia;
    /**
     * both are set through the subclass's setters, which mark their own dirty bits
     */
    protected MyPersionInfoAlbumFragment.ItemViewModel mViewModel;

    protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImage, LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.container = container;
    }
}
