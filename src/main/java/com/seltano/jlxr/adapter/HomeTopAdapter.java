/*
 * Feeds a looping RollPagerView with NewBean items, each page using the item_home_top layout with
 * the item's small image, and passes the tapped bean to an ItemClickListener. The list field is
 * the single source for both getRealCount and getView. update replaces it, and with
 * getItemPosition fixed at POSITION_NONE, notifyDataSetChanged recreates all pages.
 */
package com.seltano.jlxr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.util.GlideUtil;

import java.util.List;

public class HomeTopAdapter extends LoopPagerAdapter {

    Context context;
    private List<NewBean> list;
    ItemClickListener itemClickListener;


    public HomeTopAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces rather than copies the list reference, so later changes the caller makes to that
     * list are seen here too.
     */
    public void update(List<NewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The listener is only stored here; the click handlers built in getView read this field when a
     * page is tapped.
     */
    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    @Override
    public View getView(ViewGroup container, final int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_home_top, null);
        final ImageView iv_home_top = view.findViewById(R.id.iv_home_top);
        GlideUtil.intoDefault(context, list.get(i).getSmallImage(), iv_home_top);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(list.get(i));
            }
        });
        return view;
    }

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
        void onClick(NewBean info);
    }
}
