/*
 * Backs a looping RollPagerView banner with AdInfoBean.ListBean entries: each page is the
 * item_home_top layout with the entry's image loaded through GlideUtil, and a tap hands that entry
 * to the registered ItemClickListener. update replaces the list reference and calls
 * notifyDataSetChanged, which rebuilds every page because getItemPosition always answers
 * POSITION_NONE.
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
import com.seltano.jlxr.bean.AdInfoBean;
import com.seltano.jlxr.util.GlideUtil;

import java.util.List;

public class HomeBannerAdapter extends LoopPagerAdapter {

    Context context;
    private List<AdInfoBean.ListBean> list;
    ItemClickListener itemClickListener;


    public HomeBannerAdapter(RollPagerView viewPager, Context context, List<AdInfoBean.ListBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<AdInfoBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    @Override
    public View getView(ViewGroup container, final int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_home_top, null);
        final ImageView iv_home_top = view.findViewById(R.id.iv_home_top);
        GlideUtil.intoDefault(context, list.get(i).getImage(), iv_home_top);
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

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place, so after
     * notifyDataSetChanged each page is destroyed and getView is called again.
     */
    public int getItemPosition(Object object){
        //得到对应的位置
        return POSITION_NONE;
    }

    //点击事件接口
    public interface ItemClickListener {
        void onClick(AdInfoBean.ListBean info);
    }
}
