/*
 * Pager adapter over a fixed list of already built page views. Each view serves as its own page
 * key, so it is added to the container when shown and removed when the pager drops it.
 */
package com.live.base.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftPageAdapter extends PagerAdapter {
    private List<View> pageViews;

    public GiftPageAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the view itself as the page object, which makes the identity check in
        // isViewFromObject sufficient.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        if (pageViews == null) {
            return 0;
        }
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Matches a page view to its key by reference, since instantiateItem uses the view as the
        // key.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
