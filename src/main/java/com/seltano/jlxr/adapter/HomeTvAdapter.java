/*
 * Drives a looping RollPagerView from a plain list of strings. Each string is both the image
 * source handed to GlideUtil for the page's iv_life view and the value reported to the
 * ItemClickListener on a tap. update replaces the list, and because getItemPosition returns
 * POSITION_NONE, the notifyDataSetChanged that follows rebuilds every page.
 */
package com.seltano.jlxr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.seltano.jlxr.R;
import com.seltano.jlxr.util.GlideUtil;

import java.util.List;

public class HomeTvAdapter extends LoopPagerAdapter {

    Context context;
    private List<String> list;
    ItemClickListener itemClickListener;


    public HomeTvAdapter(RollPagerView viewPager, Context context, List<String> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    @Override
    public View getView(ViewGroup container, final int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_tv_banner, null);
        final ImageView iv_life = view.findViewById(R.id.iv_life);
        // The string at index i is handed to GlideUtil.intoDefault unchanged.
        GlideUtil.intoDefault(context, list.get(i), iv_life);
        TextView textView=view.findViewById(R.id.tv_title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same string that supplied the page's image.
                itemClickListener.onClick(list.get(i));
            }
        });
        return view;
    }

    /**
     * Returns the list size, so an empty list reports zero real pages.
     */
    @Override
    public int getRealCount() {
        return list.size();
    }

    public int getItemPosition(Object object){
        //得到对应的位置
        return POSITION_NONE;
    }

    //点击事件接口
    public interface ItemClickListener {
        void onClick(String info);
    }
}
