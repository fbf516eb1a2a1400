/*
 * Feeds one page of a shared gift list to a grid. Page p shows gifts from index p*8 up to 8 items,
 * each inflated from an item layout with icon, name and price. Item ids are global list indexes,
 * not page positions. This lets the selection stored by setSelectedPosition be compared against
 * any page's items and lets the caller look the gift up in the full list.
 */
package com.live.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.base.R;
import com.live.base.bean.Gift;
import com.live.base.utils.ImageLoader;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int pageIndex;
    /**
     * Items per page; it must match the page size used to compute the page count, or pages will
     * overlap or leave gaps.
     */
    private int pageSize = 8;
    private List<Gift> gifts;
    private Context context;
    /**
     * Global list index of the highlighted gift. It starts at 0, so the first gift of the first
     * page shows as selected until set otherwise.
     */
    private int selectedItemId;
    public GiftGridAdapter(Context context, List<Gift> gifts, int pageIndex) {
        inflater = LayoutInflater.from(context);

        this.gifts = gifts;
        this.pageIndex = pageIndex;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Full pages return 8, and the last page returns the remainder. Example with 20 gifts:
        // page 0 and page 1 give 8 each, and page 2 gives 20-16=4.
        if (gifts.size() > (pageIndex + 1) * pageSize) {
            return pageSize;
        }

        return gifts.size() - pageIndex * pageSize;
    }

    @Override
    public Gift getItem(int i) {
        // Converts the page-local position to a global index into the shared list.
        return gifts.get(i + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int i) {
        // Example: position 3 on page 2 gives id 19. This is the value item clicks receive as id.
        return i + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // Recycles row views. The holder is stored as the view's tag so the child lookups run only
        // once per inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.base_gitf_item, viewGroup, false);

            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.giftImg);
            holder.name = (TextView) view.findViewById(R.id.nameTv);
            holder.price = (TextView) view.findViewById(R.id.priceTv);
            holder.background = (LinearLayout) view.findViewById(R.id.itembgLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Gift face = getItem(position);
        if (face != null) {
            // Skips image loading when there is no icon URL, so a recycled row can keep the
            // previous gift's image.
            if (!TextUtils.isEmpty(face.getIcon())) {
                ImageLoader.INSTANCE.loadUrl(context, face.getIcon(), holder.icon);
            }
            holder.name.setText(face.getName());
            holder.price.setText(String.valueOf(face.getDiamonds()));
        }
        // Compares against the global id so the highlight appears only on the page that holds the
        // selected gift.
        if (selectedItemId==getItemId(position))
        {
            holder.background.setBackgroundResource(R.drawable.base_gift_item_click);
        }else{
            holder.background.setBackgroundResource(R.drawable.base_gift_item_normal);
        }

        return view;
    }

    /**
     * Takes a global list index, not a page position, despite the parameter name.
     */
    void setSelectedPosition(int position)
    {
        selectedItemId = position;
    }

    class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView price;
        private LinearLayout background;
    }
}
