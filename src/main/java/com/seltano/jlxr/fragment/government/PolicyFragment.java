/*
 * Shows a paged list of articles fetched from ARTICLE_LIST with number SERVICE_ZCFG, ten per page.
 * Each row shows a title and opens the article through UserUtil.startNew. A pull to refresh resets
 * to page 1, and load-more raises the page; both call getData. Each request remembers the page it
 * asked for, and a reply is dropped if pageNoNum has moved on since, so an old page cannot be
 * merged into a newer list. The first fetch comes from lazyLoadData, which needs onCreateView to
 * have built binding and adapter.
 */
package com.seltano.jlxr.fragment.government;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.FragmentPolicyBinding;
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

/**
 * 政策法规
 */
public class PolicyFragment extends BaseFragment {
    FragmentPolicyBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based page last requested; shared by the listeners and by getData's callbacks.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        initAdapter();
        return binding.getRoot();
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_policy, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                // The click listener is set on every bind, so a recycled row opens the item it now
                // shows.
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvPolicy.setLayoutManager(layoutManager);
        binding.rvPolicy.setAdapter(adapter);
        // The spinner stays on until a callback that is not dropped turns it off.
        binding.srlPolicy.setRefreshing(true);
        binding.srlPolicy.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlPolicy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page changes here; the next page-1 reply clears the old rows.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before sending; a failed reply for this same page lowers it again.
                pageNoNum++;
                getData();
            }
        });

    }

    @Override
    protected void lazyLoadData() {
        // Fetches the first page; binding and adapter must already exist, because the callbacks
        // use both.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Saves the page this request asked for, so the callbacks can spot a reply that arrives
        // after pageNoNum has changed.
        final int requestPage = pageNoNum;
        map.put("number", "SERVICE_ZCFG");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Example: page 2 is loading when the user pulls to refresh, so pageNoNum becomes
                // 1. The late page-2 reply has requestPage 2, is dropped, and does not append to
                // the new list. The early return also leaves the spinner as it is.
                if (requestPage != pageNoNum) {
                    return;
                }
                // The list is cleared before the code is checked, so a page-1 reply with a failure
                // code still empties listNews.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Ends loading when the count reaches the total: with a total of 15, pages 1
                    // and 2 give 10 and then 15 rows.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                binding.srlPolicy.setRefreshing(false);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Rolls back only when this request is still the current load-more page; a failure
                // from a page already replaced leaves pageNoNum alone.
                if (requestPage == pageNoNum && pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlPolicy.setRefreshing(false);
            }
        }, false);

    }
}
