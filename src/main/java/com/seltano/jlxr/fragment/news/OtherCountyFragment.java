/*
 * Shows a paged article list for one node, picked by the "number" argument or, when that is empty,
 * by the "code" node id. The first page loads through lazyLoadData. Pull-to-refresh resets
 * pageNoNum to 1 and reloads, and the adapter's load-more callback raises pageNoNum before calling
 * getData. Replies with code 1 append to listNews, and the server total decides whether load-more
 * has ended.
 */
package com.seltano.jlxr.fragment.news;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltano.jlxr.databinding.FragmentCountyOtherBinding;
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

public class OtherCountyFragment extends BaseFragment {
    FragmentCountyOtherBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();

    /**
     * 获取实例
     *
     * @param tag
     * @return
     */
    public static OtherCountyFragment newInstance(String tag, String number) {
        // getData reads both arguments, so instances must come from this factory.
        OtherCountyFragment fragment = new OtherCountyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", tag);
        bundle.putString("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_county_other, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);
        binding.rvNews.setAdapter(adapter);
        // The spinner is shown from the start and is only turned off in getData's callbacks, so it
        // stays on until the first reply arrives.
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
                // Raised before the request; onFailed steps it back so the same page is requested
                // next time.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    /**
     * Next list page to request, counted from 1.
     */
    private int pageNoNum = 1;

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        String number = getArguments().getString("number");
        // A non-empty number takes priority and nodeId is then left out of the query;
        // TextUtils.isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(number))
            map.put("nodeId", getArguments().getString("code"));
        else
            map.put("number", number);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // The clear comes before the code check, so a page-1 reply with a code other than
                // 1 still empties the stored list before the message is shown.
                if (pageNoNum == 1)
                    listNews.clear();
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // With a total of 15, the second page brings the count to 15 and calls
                    // loadMoreEnd; any smaller count keeps load-more enabled.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else adapter.loadMoreComplete();
                } else FToast.show(mContext, newData.getMsg());
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only load-more failures are rolled back, say from page 4 to 3; a failed page 1
                // leaves pageNoNum at 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }
}
