/*
 * Builds looping RollPagerView pages from NewBean items using the item_hj_banner layout, filling
 * iv_qw with the item's small image and tv_title with its title, and sends the tapped bean to an
 * ItemClickListener. The listener must be set through setOnItemClickListerner before a page is
 * tapped, because the click handlers call it directly. update replaces the list, and POSITION_NONE
 * from getItemPosition makes the notifyDataSetChanged that follows rebuild all pages.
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
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.util.GlideUtil;

import java.util.List;

public class HomequwenAdapter extends LoopPagerAdapter {

    Context context;
    private List<NewBean> list;
    ItemClickListener itemClickListener;


    public HomequwenAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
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
        View view = mInflater.inflate(R.layout.item_hj_banner, null);
        final ImageView iv_qw = view.findViewById(R.id.iv_qw);
        // A null small image means no image request is made for this page.
        if (list.get(i).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(i).getSmallImage(), iv_qw);
        }
        TextView tv_title=view.findViewById(R.id.tv_title);
        tv_title.setText(list.get(i).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(list.get(i));
            }
        });
        return view;
    }

    /**
     * The looping count is just the list size.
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
