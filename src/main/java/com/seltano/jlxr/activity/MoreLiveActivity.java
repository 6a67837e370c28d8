/*
 * Shows a paged, pull-to-refresh list of articles for one fixed node, fetched from the article
 * list endpoint ten per page, and opens a tapped article in Html5Activity. onCreate sets up the
 * title bar, starts the first request and builds the adapter. The swipe listener and the load-more
 * listener both call getData, which reads the shared pageNoNum field to choose the page. Each
 * response is appended to listNews, the same list the adapter holds, so resetting, advancing and
 * rolling back pageNoNum is what keeps the pages in order.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityMoreLiveBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreLiveActivity extends BaseActivity{
    ActivityMoreLiveBinding binding;
    /**
     * Backing list shared with the adapter; getData clears it on page 1 and appends each later
     * page to it.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * 1-based page to request next: refresh resets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private int pageNoNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_live);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llTitle.tvTitle.setText("直播静乐");

        getData();

        initAdapter();

    }

    private void initAdapter(){
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_index_live, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_hd_title, item.getTitle());
                helper.setText(R.id.tv_hd_date,item.getPublishDate());
                ImageView iv_img = helper.getView(R.id.iv_hd);
                // An image is only requested when the item has a small-image URL.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a web URL ignore taps; id and p0 are turned into strings by
                        // concatenation because they are put into the Bundle as string extras.
                        if (!TextUtils.isEmpty(item.getWebUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getWebUrl());
                            bundle.putString("title", item.getTitle());
                            bundle.putString("imgUrl", item.getSmallImage());
                            bundle.putString("id", "" + item.getId());
                            bundle.putString("type", "" + item.getP0());
                            startActivitys(mContext, Html5Activity.class, bundle);
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvWonderful.setLayoutManager(layoutManager);
        binding.rvWonderful.setAdapter(adapter);

        // Turns the spinner on for the first request started in onCreate; every callback branch
        // turns it off again.
        binding.srlWonderful.setRefreshing(true);
        binding.srlWonderful.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlWonderful.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting so getData asks for the next page; onFailed undoes
                // this if the request fails.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId","680");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(ok, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // The clear happens before the code check, so a first page with a non-1 code
                // leaves the list empty, and the notifyDataSetChanged below shows it empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Paging ends once the collected count equals the server total: with a total
                    // of 23 and ten per page, pages 1 and 2 reach 10 and 20 and call
                    // loadMoreComplete, and page 3 reaches 23 and calls loadMoreEnd.
                    if(listNews.size() == o.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }

                }else {
                    adapter.notifyDataSetChanged();
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlWonderful.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only a load-more failure rolls the page back, so the next load-more asks for the
                // same page again: a failed page 3 returns pageNoNum to 2, and the retry
                // increments it back to 3. A failed first page only stops the spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlWonderful.setRefreshing(false);
            }
        }, false);
    }
}
