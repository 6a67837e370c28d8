// Stand-in for RollViewPager (com.jude.rollviewpager.adapter.LoopPagerAdapter): repeats the real pages so the pager loops.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/**
 * Subclasses give the real pages; pager position p shows real page p % getRealCount().
 * The RollPagerView is taken for the subclasses' constructor form; it watches this adapter itself.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOPS = 200;

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * LOOPS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
