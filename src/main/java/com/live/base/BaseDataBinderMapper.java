/*
 * Maps this module's two layout resources to their binding classes. getDataBinder looks the layout
 * id up in LAYOUT_IDS, then requires the root view's tag to equal the expected layout tag before
 * it builds BroadcasterInfoBinding or BroadcasterDetailBinding. Layouts missing from the table get
 * null. collectDependencies adds the base adapters mapper as this mapper's single dependency.
 */
package com.live.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.broadcast.BroadcasterDetailBinding;
import com.live.base.broadcast.BroadcasterInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseDataBinderMapper extends DataBinderMapper {
    // 分配给每个布局文件的id
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        // 保存了layoutId和本地编号的对应关系
        LAYOUT_IDS.put(R.layout.base_include_user_info, 1);
        LAYOUT_IDS.put(R.layout.base_include_user_info_dark, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // 校验布局的tag，创建其对应的DataBinding对象
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so layouts from other modules fall
        // through to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Any other tag on a known layout throws instead of returning null, so a
                    // mismatched layout fails at once.
                    if ("layout/base_include_user_info_0".equals(tag)) {
                        return new BroadcasterInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_include_user_info is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/base_include_user_info_dark_0".equals(tag)) {
                        return new BroadcasterDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_include_user_info_dark is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view form only checks that a known layout's first view has a tag; it returns
        // null in every case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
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
