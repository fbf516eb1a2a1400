/*
 * Holds the fields shared by the mine screen binding. These are the view model it reads, the tab
 * layout, title bar, divider line and view pager found by id, and the included user-info panel
 * binding. The constructor stores each one and then registers the panel as a contained binding of
 * this one.
 */
package com.live.module_mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.base.broadcast.BaseBroadcasterPanelBinding;
import com.live.base.view.TitleLayout;
import com.live.module_mine.viewModel.MineViewModel;

public abstract class MineActivityBindingBase extends ViewDataBinding {

    protected MineViewModel mViewModel;

    public final TabLayout tabLayout;

    public final TitleLayout titleLayout;

    public final View lineView;

    public final ViewPager viewPager;

    /**
     * The included panel's own binding. MineActivityBinding forwards invalidation, pending checks
     * and execution to it.
     */
    public final BaseBroadcasterPanelBinding userInfo;

    protected MineActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                            TabLayout tabLayout, TitleLayout titleLayout, View lineView, ViewPager viewPager,
                                            BaseBroadcasterPanelBinding userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.lineView = lineView;
        this.viewPager = viewPager;
        this.userInfo = userInfo;
        // setContainedBinding receives userInfo only after the field is assigned. Calling it above the assignment
        // would pass null.
        setContainedBinding(this.userInfo);
    }
}
