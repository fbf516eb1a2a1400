/*
 * Declares the typed view handles of the main_activity layout and the view model slot that
 * MainActivityBindingImpl fills and binds. The constructor passes the binding component, root and
 * observable count to ViewDataBinding and then only stores the views it is given; it does no
 * binding itself.
 */
package com.live.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.module_main.viewModel.MainViewModel;
import com.live.module_main.widget.tag3D.TagCloudView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MainActivityBinding extends ViewDataBinding {
    /**
     * Set by MainActivityBindingImpl.setViewModel. While it is null, executeBindings leaves every
     * text, flag and click action at its null or false default.
     */
    protected MainViewModel viewModel;
    public final ImageView ivBack;
    public final TextView tvName;
    public final ConstraintLayout layoutContent;
    public final RoundedImageView rivAvatar;

    public final ImageView ivIcon;
    public final LinearLayout llTags;
    public final LinearLayout llCount;
    public final LinearLayout llFooter;
    public final TagCloudView tagCloud;

    /**
     * _localFieldCount is the number of observable objects the subclass may register. The view
     * arguments come in the order the subclass reads them from its bindings array.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivBack, TextView tvName, ConstraintLayout layoutContent,RoundedImageView rivIcon, ImageView ivIcon, LinearLayout llTags, LinearLayout llCount, LinearLayout llFooter, TagCloudView tagCloud) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvName = tvName;
        this.layoutContent = layoutContent;
        this.rivAvatar = rivIcon;
        this.ivIcon = ivIcon;
        this.llTags = llTags;
        this.llCount = llCount;
        this.llFooter = llFooter;
        this.tagCloud = tagCloud;
    }
}
