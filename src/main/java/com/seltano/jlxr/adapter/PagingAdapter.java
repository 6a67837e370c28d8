/*
 * Fills a paged PageGridView with ColumnBean.ColumnData entries, each cell showing an icon and a
 * name. A tap passes the tapped entry to VisitorStatisticsTool together with the FinalOkGo given
 * at construction. Cell width is fixed at a fifth of the screen width when the adapter is built,
 * and it is applied to every inflated cell. A null entry renders as a hidden cell, and null is
 * also what getEmpty returns.
 */
package com.seltano.jlxr.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.VisitorStatisticsTool;
import com.seltano.jlxr.view.paging.PageGridView;

import java.util.ArrayList;
import java.util.List;

public class PagingAdapter extends PageGridView.PagingAdapter<PagingAdapter.MyVH> implements PageGridView.OnItemClickListener {

    private Context mContext;
    private int width;
    private int screenWidth;

    private List<ColumnBean.ColumnData> listType = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> ImgList = new ArrayList<>();
    private FinalOkGo finalOkGo;


    public PagingAdapter(Context context,List<ColumnBean.ColumnData> list,FinalOkGo finalOkGo) {
        this.mContext = context;
        this.listType = list;
        this.finalOkGo=finalOkGo;
        // Integer division of the screen width in pixels, so a 1080-pixel screen gives cells 216
        // pixels wide and any remainder is dropped.
        width = context.getResources().getDisplayMetrics().widthPixels / 5;
        screenWidth=context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view layout params from the XML,
        // which the width override below then edits.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_types, parent, false);
        ViewGroup.LayoutParams params= view.getLayoutParams();
        params.width=width;
        view.setLayoutParams(params);
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(MyVH holder, int position) {
        // A null entry hides ll_open instead of binding, so that cell shows no icon or name.
        if (listType.get(position)!=null){
            holder.ll_open.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, listType.get(position).getUrl(), holder.iv_icon);
            holder.tv_title.setText(listType.get(position).getName());
        }else {
            holder.ll_open.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listType.size();
    }

    @Override
    public List getData() {
        // Returns the adapter's own list, not a copy.
        return listType;
    }

    @Override
    public Object getEmpty() {
        return null;
    }

    @Override
    public void onItemClick(PageGridView pageGridView, int position) {
        ColumnBean.ColumnData info=listType.get(position);
        VisitorStatisticsTool.homeServiceVisitLogSave(mContext,info,finalOkGo);
    }

    /**
     * @param context
     * @param cls     跳转的类Class
     * @param b       传值
     */
    public static void startActivitys(Context context, Class<?> cls, Bundle b) {
        Intent intent = new Intent(context, cls);
        // Extras are attached only when a bundle is given; with a null bundle the activity starts
        // without extras.
        if (b != null) {
            intent.putExtras(b);
        }
        context.startActivity(intent);
        // Logs the caller's context class and the target class after the start request.
        FLog.d(context.getClass() + "=====to=====" + cls);
    }


    /**
     * Holds the three views, found once per holder, so binding does not search the layout again.
     */
    public static class MyVH extends RecyclerView.ViewHolder {
        //定义各个控件
        public TextView tv_title;
        public ImageView iv_icon;
        public LinearLayout ll_open;

        public MyVH(View itemView) {
            super(itemView);
            //找到各个控件
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_open=itemView.findViewById(R.id.ll_open);
        }
    }

}
