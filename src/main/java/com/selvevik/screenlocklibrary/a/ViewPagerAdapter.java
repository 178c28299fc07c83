/*
 * Supplies a list of ready-made views to a ViewPager. A page's view is added to the container when
 * the pager creates the page and removed when it destroys it. Each page's key object is the view
 * itself, so isViewFromObject matches by identity.
 */
package com.selvevik.screenlocklibrary.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    /**
     * Copies the caller's items into the adapter's own list, so later edits to the caller's list
     * are not seen; no data-change notification is sent here.
     */
    public void setViews(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override public int getCount() {
        return views.size();
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
