/*
 * Maps this module's five layouts to their binding classes, so that a binding can be built from an
 * inflated view. A layout resource id is first turned into a local index from 1 to 5 through
 * sLayoutIds. The root view's tag is then checked against the expected "layout/<name>_0" string
 * before the matching BindingImpl is constructed. getLayoutId does the reverse lookup, from tag to
 * resource id. collectDependencies lists two further mappers, the base adapters one and
 * BaseDataBinderMapper, so their layouts can be resolved as well.
 */
package com.live.module_video_chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.base.BaseDataBinderMapper;
import com.live.module_video_chat.databinding.RemoteUserInfromationBindingImpl;
import com.live.module_video_chat.databinding.SettlementBindingImpl;
import com.live.module_video_chat.databinding.VideoCallBindingImpl;
import com.live.module_video_chat.databinding.VideoChatCompactBindingImpl;
import com.live.module_video_chat.databinding.VideoChatFullBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class VideoDataBinderMapper extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not one of this module's.
     */
    private static final SparseIntArray sLayoutIds = new SparseIntArray(5);
    static {
        sLayoutIds.put(R.layout.video_acitivity_call, 1);
        sLayoutIds.put(R.layout.video_activity_settlement, 2);
        sLayoutIds.put(R.layout.video_activity_video_chat_view, 3);
        sLayoutIds.put(R.layout.video_activity_video_virtual_view, 4);
        sLayoutIds.put(R.layout.video_include_remote_user_infromation, 5);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an id from another module is not in sLayoutIds, so get returns 0, the check
        // below fails, and the method returns null.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag identifies which layout variant was inflated; an untagged view cannot
            // be matched and is rejected with an exception rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 variant tag; any other tag on a known layout throws
            // IllegalArgumentException instead of returning null, so a mismatch surfaces at once.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/video_acitivity_call_0".equals(tag)) {
                        return new VideoCallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_acitivity_call is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/video_activity_settlement_0".equals(tag)) {
                        return new SettlementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_activity_settlement is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/video_activity_video_chat_view_0".equals(tag)) {
                        return new VideoChatFullBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_activity_video_chat_view is invalid. Received: " + tag);
                }
                // Layout names and binding classes do not line up by name:
                // video_activity_video_virtual_view gets VideoChatCompactBindingImpl, while
                // video_activity_video_chat_view above gets VideoChatFullBindingImpl.
                case  4: {
                    if("layout/video_activity_video_virtual_view_0".equals(tag)) {
                        return new VideoChatCompactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_activity_video_virtual_view is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/video_include_remote_user_infromation_0".equals(tag)) {
                        return new RemoteUserInfromationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_include_remote_user_infromation is invalid. Received: " + tag);
                }
            }
        }
        // Null signals that this mapper does not own the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null; even a tagged first view of a known layout ends in
        // null, so this mapper builds no multi-root binding.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /** Layout id for a layout root tag such as "layout/video_acitivity_call_0"; 0 if not ours. */
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/video_acitivity_call_0": return R.layout.video_acitivity_call;
            case "layout/video_activity_settlement_0": return R.layout.video_activity_settlement;
            case "layout/video_activity_video_chat_view_0": return R.layout.video_activity_video_chat_view;
            case "layout/video_activity_video_virtual_view_0": return R.layout.video_activity_video_virtual_view;
            case "layout/video_include_remote_user_infromation_0": return R.layout.video_include_remote_user_infromation;
            default: return 0;
        }
    }

    /**
     * Returns null for every id, so this mapper supplies no names for BR ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
