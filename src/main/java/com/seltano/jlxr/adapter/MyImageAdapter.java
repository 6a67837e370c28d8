/*
 * Shows one image per page of a photo set. Each page builds a fresh ScaleView, has GlideUtil load
 * that item's image into it, and attaches it at full size. The new view is itself the page key,
 * which isViewFromObject compares by identity and destroyItem removes from the container.
 */
package com.seltano.jlxr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.view.ScaleView;

import java.util.ArrayList;

/**
 * Pages of a photo set, each image in a zoomable ScaleView.
 */
public class MyImageAdapter extends PagerAdapter {
    private ArrayList<ImgsBean> list;
    private Context mContext;

    public MyImageAdapter(ArrayList<ImgsBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is made for each page, so a page the pager destroys and later recreates loads
        // its image again.
        ScaleView view = new ScaleView(mContext, null);
        GlideUtil.intoDefault(mContext, list.get(position).getImage(), view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
