/*
 * Shows a node's description above a paged article list from the ARTICLE_LIST API, with name,
 * infoId and metaDescription taken from intent extras. Refresh resets pageNoNum to 1 and load-more
 * increments it, and both call getData. Each request captures its own page number, and its
 * callback uses that number to decide whether to replace or append listNews and whether to roll
 * back pageNoNum.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityCunNewsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CunNewsActivity extends BaseActivity {
    ActivityCunNewsBinding binding;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Next page to request; each page holds 10 items.
     */
    private int pageNoNum = 1;
    String metaDescription, infoId, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cun_news);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String name = getIntent().getStringExtra("name");
        infoId = getIntent().getStringExtra("infoId");
        metaDescription = getIntent().getStringExtra("metaDescription");
        binding.tvContent.setFullString(metaDescription);
        binding.llTitle.tvTitle.setText(name);
        getData();
        initAdapter();

    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager serviceManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(serviceManager);
        binding.rvNews.setAdapter(adapter);
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;

                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("pageNoNum", pageNoNum);
        // Snapshot of the page this request asks for. The callbacks use it instead of pageNoNum,
        // which a refresh or load-more may change while the request is in flight.
        final int page = pageNoNum;
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 clears the list before the code check, so a page-1 response with an error
                // code leaves the list empty.
                if (page == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Load-more ends when the loaded count equals the server total. For example,
                    // with a total of 15, page 1 gives 10 and completes, and page 2 gives 15 and
                    // ends.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // An error code on a later page gets the same rollback as a transport failure.
                    if (page > 1) {
                        // Steps back only if no newer request has moved pageNoNum. For example, if
                        // a refresh reset it to 1 while page 3 was loading, a page-3 failure
                        // leaves it at 1.
                        if (pageNoNum == page) {
                            pageNoNum--;
                        }
                        adapter.loadMoreFail();
                    }
                }
                // The spinner is hidden for every response.
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback for transport failures; a failed page 1 changes nothing but the
                // spinner.
                if (page > 1) {
                    if (pageNoNum == page) {
                        pageNoNum--;
                    }
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }

}
