/*
 * Resolves data binding objects for this module's layouts. A static table turns each framework
 * layout id into a local number from 1 to 22, and getDataBinder switches on that number, checks
 * the root view's tag and constructs the matching binding class. Layouts absent from the table
 * yield null, which lets the data binding runtime ask other mappers, including the two listed by
 * collectDependencies. The table is filled once in a static initializer before any lookup can run,
 * and nothing writes to it afterwards.
 */
package com.live.module_message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.live.base.BaseDataBinderMapper;
import com.live.module_message.binding.ChatBottomBinding;
import com.live.module_message.binding.ActivityFollowBinding;
import com.live.module_message.binding.AlbumItemBinding;
import com.live.module_message.binding.ChatBindingImpl;
import com.live.module_message.binding.FragmentPersionMomentBinding;
import com.live.module_message.binding.FollowItemBinding;
import com.live.module_message.binding.MediaItemBindingImpl;
import com.live.module_message.binding.MessageChatItemBinding;
import com.live.module_message.binding.MessageFragmentBindingImpl;
import com.live.module_message.binding.MessageItemBindingImpl;
import com.live.module_message.binding.MessageProfileBinding;
import com.live.module_message.binding.MyMomentItemBinding;
import com.live.module_message.binding.PersionInfoActivityBinding;
import com.live.module_message.binding.PersionInfoBinding;
import com.live.module_message.binding.PersonInfoPanelBindingImpl;
import com.live.module_message.binding.PersionInfoMomentItemBinding;
import com.live.module_message.binding.PersonInfoGridBinding;
import com.live.module_message.binding.PersonInfoLinearBinding;
import com.live.module_message.binding.SearchActivityBinding;
import com.live.module_message.binding.SearchItemBinding;
import com.live.module_message.binding.SelectVideoBinding;
import com.live.module_message.binding.SelectVideoItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a layout here takes three matching edits: a put in the static block with the next free
 * number, a case in the single-view getDataBinder with the expected tag, and the binding class
 * import.
 */
public class MessageDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local case numbers. The initial capacity of 22
     * matches the 22 entries put below, so the array is not resized while it fills.
     * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean an unknown layout
     * and the numbering starts at 1.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(22);

    public MessageDataBinderMapper() {
    }

    /**
     * Builds a new two-element list on each call, holding the androidx base-adapters mapper and
     * BaseDataBinderMapper from the base module, so bindings for layouts outside this module can
     * be resolved alongside it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        return result;
    }
    static {
        // This block runs after layoutIdLookup is created because static initializers execute in
        // source order. The numbers here must match the case labels in getDataBinder exactly; for
        // example, item_search is 21 here and case 21 builds SearchItemBinding.
        layoutIdLookup.put(R.layout.activity_chat_bottom, 1);
        layoutIdLookup.put(R.layout.activity_follow, 2);
        layoutIdLookup.put(R.layout.activity_message, 3);
        layoutIdLookup.put(R.layout.activity_message_chat, 4);
        layoutIdLookup.put(R.layout.activity_message_profile, 5);
        layoutIdLookup.put(R.layout.activity_my_persion_info, 6);
        layoutIdLookup.put(R.layout.activity_persion_info, 7);
        layoutIdLookup.put(R.layout.activity_search, 8);
        layoutIdLookup.put(R.layout.activity_select_video, 9);
        layoutIdLookup.put(R.layout.chat_bottom_tools, 10);
        layoutIdLookup.put(R.layout.fragment_my_persion_album, 11);
        layoutIdLookup.put(R.layout.fragment_my_persion_moment, 12);
        layoutIdLookup.put(R.layout.fragment_persion_album, 13);
        layoutIdLookup.put(R.layout.fragment_persion_moment, 14);
        layoutIdLookup.put(R.layout.item_follow, 15);
        layoutIdLookup.put(R.layout.item_message, 16);
        layoutIdLookup.put(R.layout.item_my_persion_album, 17);
        layoutIdLookup.put(R.layout.item_my_persion_moment, 18);
        layoutIdLookup.put(R.layout.item_persion_album, 19);
        layoutIdLookup.put(R.layout.item_persion_moment, 20);
        layoutIdLookup.put(R.layout.item_search, 21);
        layoutIdLookup.put(R.layout.item_select_video, 22);
    }
    /**
     * Example: a view inflated from R.layout.item_follow looks up 15, its tag must equal
     * "layout/item_follow_0", and a FollowItemBinding is returned. The same id with any other tag
     * throws IllegalArgumentException naming the layout and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not in the table reads back as 0, so the switch is skipped and the method
        // falls through to return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a missing tag fails with one message for every
            // known layout, while a tag that is present but wrong is reported per layout in the
            // cases below.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same pattern: an exact string comparison against the tag, a
            // new binding on a match, and a throw otherwise. No case falls through to the next.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag of any type can be compared
                    // without a cast, and a tag that is not a String simply fails the match.
                    if ("layout/activity_chat_bottom_0".equals(tag)) {
                        return new ChatBottomBinding(component, view);
                    }
                    // The message includes the received tag, which shows which layout the view was
                    // actually tagged for when it was passed with a different layout id.
                    throw new IllegalArgumentException("The tag for activity_chat_bottom is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_follow_0".equals(tag)) {
                        return new ActivityFollowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_message_0".equals(tag)) {
                        // In this and several other cases the binding class name does not follow
                        // the layout name; the case number, not the name, decides which class is
                        // built.
                        return new MessageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_message_chat_0".equals(tag)) {
                        return new ChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_message_profile_0".equals(tag)) {
                        return new MessageProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_profile is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_my_persion_info_0".equals(tag)) {
                        return new PersionInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_persion_info is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_persion_info_0".equals(tag)) {
                        return new PersionInfoActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_persion_info is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_select_video_0".equals(tag)) {
                        return new SelectVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/chat_bottom_tools_0".equals(tag)) {
                        return new MessageChatItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_bottom_tools is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_my_persion_album_0".equals(tag)) {
                        return new PersonInfoGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_persion_album is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_my_persion_moment_0".equals(tag)) {
                        return new PersonInfoLinearBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_persion_moment is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_persion_album_0".equals(tag)) {
                        return new PersonInfoPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_persion_album is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_persion_moment_0".equals(tag)) {
                        return new FragmentPersionMomentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_persion_moment is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_follow_0".equals(tag)) {
                        return new FollowItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_message_0".equals(tag)) {
                        return new MessageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_my_persion_album_0".equals(tag)) {
                        return new MediaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_persion_album is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_my_persion_moment_0".equals(tag)) {
                        return new MyMomentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_persion_moment is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_persion_album_0".equals(tag)) {
                        return new AlbumItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_persion_album is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_persion_moment_0".equals(tag)) {
                        return new PersionInfoMomentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_persion_moment is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_search_0".equals(tag)) {
                        return new SearchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_select_video_0".equals(tag)) {
                        return new SelectVideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_video is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts outside this module's table. Returning null rather than
        // throwing lets other mappers be asked for the same id.
        return null;
    }

    /**
     * Overload for layouts with several root views, such as one with a merge root. Null or empty
     * input returns null before views[0] is read, so no index error can occur. For a layout in the
     * table, it only requires that the first view has a tag and throws RuntimeException if not.
     * With or without a tag the result is null, since no case here builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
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
