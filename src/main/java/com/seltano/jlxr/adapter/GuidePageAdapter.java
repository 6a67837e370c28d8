/*
 * Feeds a ViewPager with views the caller built beforehand. instantiateItem attaches the view at a
 * position and returns that same view as the page key, so isViewFromObject matches by identity and
 * destroyItem can detach it.
 */
package com.seltano.jlxr.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the welcome guide: one ready-made view per page.
 */
public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list shows as zero pages rather than failing.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The held view is reused, not rebuilt. destroyItem removing it first keeps it from having
        // two parents when the page comes back.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
