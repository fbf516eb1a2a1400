/*
 * Gift picker panel that splits a gift list into pages of 8. Each page is a grid inside a
 * ViewPager, with a row of dots that tracks the current page. setGiftsData (or bindData) rebuilds
 * every page's grid adapter over the same list and resets the dot indicator. Tapping a grid item
 * records the gift by its global index. The charge view hands the recorded gift to the registered
 * listener, and the cancel view hides the whole panel.
 */
package com.live.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.base.R;
import com.live.base.bean.Gift;
import com.ralberen.expanding.RxKt;

import java.util.ArrayList;
import java.util.List;

public class GiftSelectorLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private ViewPager viewPager;
    private LinearLayout dotsContainer;
    private List<View> gridViews;
    private int pageCount;
    /**
     * Must equal the page size in GiftGridAdapter so the page count here matches the ranges each
     * adapter serves.
     */
    private int pageSize = 8;
    private int currentPage = 0;
    private TextView balanceView;
    private TextView chargeView;
    private GiftGridAdapter[] pageAdapters;
    private Gift selectedGift;
    private List<Gift> gifts = new ArrayList<>();
    /**
     * Global list index of the last tapped gift. It is pushed into a page's adapter when that page
     * is selected.
     */
    private int selectedPosition=0;
    public GiftSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflater = LayoutInflater.from(context);

        initViews();
    }

    private OnGiftSelectedListener giftSelectedListener;

    private void dispatchGiftSelected(Gift gift) {
        if (this.giftSelectedListener != null) {
            this.giftSelectedListener.onGiftSelected(gift);
        }
    }

    private void populatePages() {
        if (viewPager == null) {
            return;
        }

        if (dotsContainer == null) {
            return;
        }
        // Rounds up so a partial last page gets its own grid. Example: 20 gifts gives ceil(2.5) =
        // 3 pages, and an empty list gives 0.
        pageCount = (int) Math.ceil(gifts.size() * 1.0 / pageSize);
        pageAdapters = new GiftGridAdapter[pageCount];
        gridViews = new ArrayList<>();

        try {
            for (int i = 0; i < pageCount; ++i) {
                // Every page adapter shares the same gifts list and differs only in its page
                // index.
                final GiftGridAdapter adapter = new GiftGridAdapter(context, gifts, i);
                GridView grid = (GridView) inflater.inflate(R.layout.base_bottom_gift_gridview, viewPager, false);
                grid.setAdapter(adapter);
                pageAdapters[i] = adapter;

                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The id is the adapter's global index, so it indexes the full list
                        // directly whatever page the tap came from. Only this page's adapter is
                        // refreshed here.
                        selectedGift = gifts.get((int)id);
                        selectedPosition = (int)id;
                        adapter.setSelectedPosition(selectedPosition);
                        adapter.notifyDataSetChanged();
                    }
                });

                gridViews.add(grid);
            }

            // Replaces the pager adapter with the freshly built grids, then rebuilds the dots to
            // match the new page count.
            viewPager.setAdapter(new GiftPageAdapter(gridViews));

            setupDots();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void initViews() {
        // Inflates directly into this layout with attachToRoot true, so the returned view is this
        // layout and the lookups below search its children.
        View view = inflater.inflate(R.layout.base_chat_tool_box, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.toolbox_pagers_face);
        dotsContainer = (LinearLayout) view.findViewById(R.id.face_dots_container);

        view.findViewById(R.id.cancle).setOnClickListener(this);
        balanceView = (TextView) view.findViewById(R.id.banlanceTv);
        chargeView = (TextView) view.findViewById(R.id.chargeTv);
        chargeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a selection, shows a toast message instead of notifying the listener.
                if (selectedGift==null){
                    RxKt.showToast(context,context.getString(R.string.base_gift_not_choose));
                    return;
                }
                dispatchGiftSelected(selectedGift);
            }
        });
    }

    /**
     * Sets the gifts first, which rebuilds pages and preselects the first gift, then shows the
     * balance text.
     */
    public void bindData(List<Gift> data,String banlance)
    {
        setGiftsData(data);
        setBanlance(banlance);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so any click here hides the
        // panel.
        setVisibility(GONE);
    }

    public void setupDots() {
        // With no pages, returns before touching the dots or pager listeners.
        if (pageCount == 0) return;

        dotsContainer.removeAllViews();
        // Clears previous listeners so repeated calls to populatePages do not stack page-change
        // handlers that refer to old adapters.
        viewPager.clearOnPageChangeListeners();
        currentPage = 0;

        // A single page needs no indicator, so the dot row is hidden.
        if (pageCount == 1) {
            dotsContainer.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < pageCount; i++) {
            dotsContainer.addView(inflater.inflate(R.layout.base_dot, null));
        }

        // The pager starts on page 0 after a new adapter is set, so the first dot is highlighted
        // to match currentPage.
        dotsContainer.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.base_icon_dot_select);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the newly shown page and hands it the current selection. Then it moves
                // the highlight from the previous dot to the new one and records the new page.
                pageAdapters[i].notifyDataSetChanged();
                pageAdapters[i].setSelectedPosition(selectedPosition);
                dotsContainer.getChildAt(currentPage).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.base_icon_dot_normal);
                dotsContainer.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.mipmap.base_icon_dot_select);
                currentPage = i;
            }
        });

    }

    public void setBanlance(String text)
    {
        balanceView.setText(text);
    }


    public void setGiftsData(List<Gift> data)
    {
        // Keeps a reference to the caller's list rather than a copy, and preselects the first gift
        // when the list is non-empty.
        gifts = data;
        if (!gifts.isEmpty())
        {
            selectedGift = gifts.get(0);
        }
        populatePages();
    }

    public interface OnGiftSelectedListener {
        void onGiftSelected(Gift gift);
    }


    public void setiGridViewClickListener(OnGiftSelectedListener iGridViewClickListener) {
        this.giftSelectedListener = iGridViewClickListener;
    }
}
