/*
 * Shows one special topic: a header image and title text taken from intent extras, then a paged,
 * pull-to-refresh list of that topic's articles. The extras are read before getData, so infoId is
 * already set for the first request. The adapter comes from UserUtil.baseNewAdapter and gets a
 * header view carrying the title and content. Refresh resets pageNoNum to 1, load-more advances
 * it, and a failed later page rolls it back.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityZtDetailBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZtDetailActivity extends BaseActivity {

    ActivityZtDetailBinding binding;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private int pageNoNum = 1;
    /**
     * These are filled from the intent extras "name", "titleContent", "infoId" and "img" in
     * onCreate.
     */
    String title, img, infoId,titleContent;
    private TextView tv_title_zt, tv_title_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zt_detail);
        setImmersiveStatusBar(binding.llVillage);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("name");
        titleContent = getIntent().getStringExtra("titleContent");
        infoId = getIntent().getStringExtra("infoId");
        img = getIntent().getStringExtra("img");
        GlideUtil.intoDefault(mContext, img, binding.ivZt);
        getData();
        initAdapter();
    }

    private void initAdapter() {
        // The still-null field is passed in and replaced by the adapter UserUtil returns.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);

        // The header is inflated without a parent and added before setAdapter. Its text comes from
        // the extras read in onCreate.
        View layout_zt_head = getLayoutInflater().inflate(R.layout.layout_zt_head, null);
        tv_title_zt = layout_zt_head.findViewById(R.id.tv_title_zt);
        tv_title_content = layout_zt_head.findViewById(R.id.tv_title_content);
        adapter.addHeaderView(layout_zt_head);
        tv_title_zt.setText(title);
        tv_title_content.setText(titleContent);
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
        HashMap<String, Object> map = new HashMap<>();
        // Articles are selected by specialId, the topic's infoId, rather than by a node.
        map.put("specialId", infoId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // Any page-1 reply clears the list, including an error reply.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // This uses >=, so load-more also ends if the list overshoots the total. For
                    // example, with total 12, page 2 raises the size to 12 and loadMoreEnd is
                    // called.
                    if (listNews.size() >= newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // After an error on page 1 the list was already cleared above, so the adapter
                    // is refreshed to show it empty. Later pages roll back instead.
                    if (pageNoNum == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, newData.getMsg());
                }
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A network failure leaves page 1's rows untouched. A later page undoes the
                // increment so it can be retried.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }
}
