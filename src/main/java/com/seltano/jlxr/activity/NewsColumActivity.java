/*
 * Shows the news columns under a parent column code taken from the launching intent, each column
 * as a card with up to five articles. onCreate builds the adapter with a header view and then
 * calls getColumn. getColumn loads the column list into listtype and starts getColumnNews on the
 * first column. getColumnNews fetches one column's articles at a time and calls itself for the
 * next column from inside the reply, so requests run strictly in order and list fills in column
 * order. The adapter receives list once, after the reply for the last column.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.bean.ShopBean;
import com.seltano.jlxr.databinding.ActivityNewsColumBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsColumActivity extends BaseActivity{

    ActivityNewsColumBinding binding;
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    /**
     * Column cards built from article replies, in listtype order; handed to the adapter only when
     * the chain of getColumnNews calls ends.
     */
    private List<ShopBean> list = new ArrayList<>();
    /**
     * Columns returned by getColumn; replaced by the reply's list, and read by getColumnNews
     * through index to pick the next column.
     */
    private List<ColumnBean.ColumnData>listtype = new ArrayList<>();

    /**
     * Shared by every row: each bind passes it to UserUtil.baseNewAdapter with that row's articles
     * and sets the result on the row's inner list.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Image in the header view; getColumn loads the first column's picture into it.
     */
    ImageView iv_zt;
    /**
     * Index in listtype of the column being fetched; getColumnNews moves it on by one per
     * successful reply.
     */
    private int index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_news_colum);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getColumn runs, since the chain of replies ends in
        // adapter.setNewData.
        initAdapter();
        getColumn();
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_colum_news,list) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopBean item) {
                // The header added in initAdapter takes position 0, so position 1 is the first
                // column card; only that card hides rl_top, and every other card shows it.
                if (helper.getAdapterPosition() == 1){
                    helper.setVisible(R.id.rl_top,false);
                }else {
                    helper.setVisible(R.id.rl_top,true);
                }
                // This local view shadows the header field of the same name and belongs to the row
                // being bound.
                ImageView iv_zt = helper.getView(R.id.iv_zt);
                GlideUtil.intoDefault(mContext,item.getUrl(),iv_zt,item.getColumId());
                RecyclerView rv_query = helper.getView(R.id.rv_query);
                typeAdapter = UserUtil.baseNewAdapter(typeAdapter,item.getShoplist());
                // Each bind sets a new layout manager on the row's inner RecyclerView, together
                // with the adapter for this card's article list.
                rv_query.setLayoutManager(new LinearLayoutManager(mContext));
                rv_query.setAdapter(typeAdapter);
                // Both the more link and the card image open VillageNewsActivity with the column's
                // type as name and its column id as infoId.
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",item.getType());
                        bundle.putString("infoId",item.getColumId());
                        startActivitys(mContext,VillageNewsActivity.class,bundle);
                    }
                });
                helper.setOnClickListener(R.id.iv_zt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",item.getType());
                        bundle.putString("infoId",item.getColumId());
                        startActivitys(mContext,VillageNewsActivity.class,bundle);
                    }
                });


            }
        };
        // The header is inflated without a parent and attached with addHeaderView; it shifts every
        // data row down by one position.
        View view = getLayoutInflater().inflate(R.layout.layout_head_news_colum,null);
        iv_zt = view.findViewById(R.id.iv_zt);
        linearLayoutManager = new LinearLayoutManager(mContext);
        binding.rvPeopleQuery.setLayoutManager(linearLayoutManager);
        binding.rvPeopleQuery.setAdapter(adapter);
        adapter.addHeaderView(view);

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 获取处室新闻
     */
    private void getColumnNews(final String url, final String id, final String name) {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for the first page of five articles for this column id.
        map.put("nodeId",id);
        map.put("pageNoNum",1);
        map.put("pageSizeNum",5);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                // With a code other than 1 the column is skipped, but the chain still moves on
                // and the adapter is still updated after the last column.
                if (response.getCode() == 1){
                    list.add(new ShopBean(url,id,name,response.getList()));
                }
                FLog.d("index==="+index+"listtype==="+listtype.size());
                // Worked case with three columns: the replies at index 0 and 1 pass 0<2 and 1<2
                // and move on to columns 1 and 2; the reply at index 2 fails 2<2, so the adapter
                // gets list after three requests. The next request is issued only from onSuccess.
                if (index<listtype.size()-1){
                    index = index+1;
                    getColumnNews(listtype.get(index).getUrl(),listtype.get(index).getId(),listtype.get(index).getName());
                }else {
                    adapter.setNewData(list);
                }
            }

        },false);
    }

    /**
     * 获取栏目类型查询list
     */
    private void getColumn(){
        // Both lists start empty so the chain rebuilds the cards from scratch.
        listtype.clear();
        list.clear();
        HashMap<String,Object>map = new HashMap<>();
        // The parent column id comes from the launching intent's "code" extra.
        map.put("parentColumnId",getIntent().getStringExtra("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean response) {
                if (response.getCode() == 1){
                    listtype = response.getList();
                    // With no columns the chain never starts, so the adapter is never given data
                    // and only the header shows.
                    if (listtype.isEmpty()){
                        return;
                    }
                    // The header picture is the first column's image, while the first card hides
                    // its rl_top part.
                    GlideUtil.intoDefault(mContext,response.getList().get(0).getUrl(),iv_zt);
                    // index is 0 on this first load, so the chain starts at the first column.
                    getColumnNews(listtype.get(index).getUrl(),listtype.get(index).getId(),listtype.get(index).getName());
                }else {
                    FToast.show(mContext,response.getMsg());
                }
            }
        },false);
    }
}
