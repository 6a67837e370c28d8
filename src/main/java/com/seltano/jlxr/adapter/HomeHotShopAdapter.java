/*
 * Turns a list of NewBean items into looping RollPagerView pages made only of the item's small
 * image, with no title, and reports a tapped item to an ItemClickListener. The adapter keeps one
 * list reference, which update replaces. Since getItemPosition returns POSITION_NONE, the
 * notifyDataSetChanged call in update makes the pager discard and rebuild all pages.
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

public class HomeHotShopAdapter extends LoopPagerAdapter {

    Context context;
    private List<NewBean> list;
    ItemClickListener itemClickListener;


    public HomeHotShopAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<NewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    @Override
    public View getView(ViewGroup container, final int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_shop_hot_banner, null);
        final ImageView iv_life = view.findViewById(R.id.iv_life);
        // When getSmallImage is null no load is started, leaving iv_life as the layout defines it.
        if (list.get(i).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(i).getSmallImage(), iv_life);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(list.get(i));
            }
        });
        return view;
    }

    /**
     * The real count is the list size, so an empty list yields zero real pages.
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
        void onClick(NewBean info);
    }
}
