package com.example.module_anchor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_anchor.databinding.AnchorFragmentBinding;
import com.example.module_anchor.databinding.AnchorViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the anchor list layouts to their bindings. These layouts carry no binding tags, so they are
 * matched by layout id alone.
 */
public class AnchorDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ANCHORFRAGMENT = 1;

    private static final int LAYOUT_ITEMANCHOR = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_fragment, LAYOUT_ANCHORFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor, LAYOUT_ITEMANCHOR);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.live.base.BaseDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
            case LAYOUT_ANCHORFRAGMENT:
                return new AnchorFragmentBinding(component, view);
            case LAYOUT_ITEMANCHOR:
                return new AnchorViewHolder(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Both layouts have a single root, so a merged layout is never asked for here.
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
