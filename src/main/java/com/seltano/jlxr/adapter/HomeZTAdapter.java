/*
 * Presents SpecialBean.SpecialData entries as looping RollPagerView pages built from item_home_zt,
 * each showing the entry's small image and title, and reports a tapped entry to an
 * ItemClickListener. update swaps the backing list and calls notifyDataSetChanged. Since
 * getItemPosition always returns POSITION_NONE, every page is then torn down and recreated through
 * getView.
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
import com.seltano.jlxr.bean.SpecialBean;
import com.seltano.jlxr.util.GlideUtil;

import java.util.List;

public class HomeZTAdapter extends LoopPagerAdapter {

    Context context;
    /**
     * Shared by getRealCount, getView and the click handlers; only update reassigns it.
     */
    private List<SpecialBean.SpecialData> list;
    ItemClickListener itemClickListener;


    public HomeZTAdapter(RollPagerView viewPager, Context context, List<SpecialBean.SpecialData> list) {
        super(viewPager);
        this.context = context;
        this.list = list;
    }

    public void update(List<SpecialBean.SpecialData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }


    /**
     * Inflates a fresh page on every call instead of reusing one, and reads entry i from the
     * current list for the image, the title and the click target.
     */
    @Override
    public View getView(ViewGroup container, final int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_home_zt, null);
        final ImageView iv_zt = view.findViewById(R.id.iv_zt);
        GlideUtil.intoDefault(context, list.get(i).getSmallImage(), iv_zt);
        TextView tv_title=view.findViewById(R.id.tv_title);
        TextView tv_source=view.findViewById(R.id.tv_source);
        TextView tv_time=view.findViewById(R.id.tv_time);
        tv_title.setText(list.get(i).getTitle());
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
        /**
         * Receives the SpecialData entry of the tapped page.
         */
        void onClick(SpecialBean.SpecialData info);
    }
}
