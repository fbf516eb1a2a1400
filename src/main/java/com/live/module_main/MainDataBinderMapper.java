/*
 * Creates the data-binding objects for the main module's three layouts from an inflated view. A
 * layout resource id is first turned into a local case number through layoutIds. The view's tag is
 * then checked against the expected layout name before the matching BindingImpl is built. Layouts
 * this mapper does not own yield null. collectDependencies lists the mappers of the libraries it
 * builds on.
 */
package com.live.module_main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.BaseDataBinderMapper;
import com.live.module_main.databinding.MainActivityBindingImpl;
import com.live.module_main.databinding.MainIncludeUserInfoBindingImpl;
import com.live.module_main.databinding.MainMatchActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number from 1 to 3. Ids missing from the table read
     * back as 0, which getDataBinder treats as not owned.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.main_activity, 1);
        layoutIds.put(R.layout.main_include_user_info, 2);
        layoutIds.put(R.layout.main_match_activity, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns two new instances on each call: the data-binding adapters mapper and the base
        // module's mapper. The capacity of 2 matches these two entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.main_match_activity gives 3. A layout from another module gives 0
        // and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of one of this module's layouts must carry a tag, so a missing tag throws
            // instead of counting as a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must be this exact string. A view whose tag names another layout
                    // fails here instead of being bound by the wrong class.
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/main_include_user_info_0".equals(tag)) {
                        return new MainIncludeUserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_include_user_info is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/main_match_activity_0".equals(tag)) {
                        return new MainMatchActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_match_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty root array yields null before the layout is looked up.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. For a known layout a missing tag throws;
            // otherwise the method falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** No layout of this module is looked up by its tag name. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** BR ids are named by the BR class alone; this module keeps no names for them. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
