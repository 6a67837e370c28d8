/*
 * Shows NewBean items as looping RollPagerView pages with a small image and a title. Unlike the
 * other NewBean banners, it passes a tap to the listener as the item's id in string form rather
 * than as the bean itself. update swaps the backing list, and POSITION_NONE from getItemPosition
 * makes notifyDataSetChanged rebuild every page.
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

public class HomeLifeAdapter extends LoopPagerAdapter {

    Context context;
    private List<NewBean> list;
    ItemClickListener itemClickListener;


    public HomeLifeAdapter(RollPagerView viewPager, Context context, List<NewBean> list) {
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
        View view = mInflater.inflate(R.layout.item_life_banner, null);
        final ImageView iv_life = view.findViewById(R.id.iv_life);
        // No image load happens for a null small image.
        if (list.get(i).getSmallImage() != null) {
            GlideUtil.intoDefault(context, list.get(i).getSmallImage(), iv_life);
        }
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(list.get(i).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the id into text, so a numeric id of 42
                // reaches the listener as "42".
                itemClickListener.onClick(list.get(i).getId() + "");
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
        /**
         * Receives the id string built in getView, not the bean.
         */
        void onClick(String info);
    }
}
