/*
 * Shows a paged list of articles for the `number` extra, titled with the `name` extra. `onCreate`
 * sends the first request before `initAdapter` builds the adapter, so the response handler relies
 * on `adapter` existing by the time the reply arrives. Swipe-to-refresh resets `pageNoNum` to 1
 * and load-more increments it. Each `getData` reply is merged into `listNews`, the same list the
 * adapter shows. When a later page fails, the counter is stepped back so the next load-more asks
 * for that page again.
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
import com.seltano.jlxr.databinding.ActivityOutherBinding;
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

public class OtherActivity extends BaseActivity {


    ActivityOutherBinding binding;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * `name` is only shown as the title; `number` is sent with every page request. Either is null
     * if the extra is absent.
     */
    String name,number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_outher,null);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        name=getIntent().getStringExtra("name");
        number=getIntent().getStringExtra("number");

        binding.llTitle.tvTitle.setText(name);
        getData();
        initAdapter();
    }

    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;

    private void initAdapter() {

        // The adapter is built over `listNews`, and `getData` mutates that same instance in place,
        // clearing it and adding to it.
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager layoutManager= new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);
        binding.rvNews.setAdapter(adapter);

        // The spinner is turned on here because the first `getData` call is already in flight;
        // both `onSuccess` and `onFailed` turn it off.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum=1;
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

    /**
     * One-based page index, shared by refresh, load-more and the response handler, which may
     * decrement it.
     */
    private int pageNoNum=1;
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", number);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);

                    // End detection compares the accumulated size with the server total. For
                    // example, with total 23 and pages of 10, page 3 brings the size to 23 and
                    // `loadMoreEnd` stops further requests.
                    if (listNews.size()==o.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    // Only load-more pages roll back. If page 3 fails, `pageNoNum` returns to 2,
                    // so the next load-more requests page 3 again. A failed first page keeps the
                    // value 1.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, o.getMsg());
                }
               binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }
}
