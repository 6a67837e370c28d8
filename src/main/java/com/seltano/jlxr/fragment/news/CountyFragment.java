/*
 * Lists articles for one node, whose id comes in as the "code" argument, with a rolling banner of
 * up to five articles as the list header. Loading goes banner first: getBannerData clears and
 * refills the banner, then calls getData for the list whether the banner request succeeded or
 * failed. Pull-to-refresh resets pageNoNum to 1 and repeats that chain, while the adapter's
 * load-more callback raises pageNoNum and calls getData alone. Scrolling posts "VISIBLE" or
 * "INVISIBLE" strings on the default EventBus, depending on whether the header has scrolled out of
 * view.
 */
package com.seltano.jlxr.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.TextHintView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.CountyAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.FragmentCountyBinding;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 各县区市
 */
public class CountyFragment extends BaseFragment {
    FragmentCountyBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Built over listbanner, which getBannerData refills in place before calling update.
     */
    private CountyAdapter bannerAdapter;
    private List<NewBean> listbanner = new ArrayList<>();
    /**
     * Backing list for the article adapter; page 1 replaces its contents and later pages append to
     * it.
     */
    private List<NewBean> listNews = new ArrayList<>();

    /**
     * 获取实例
     *
     * @param tag
     * @return
     */
    public static CountyFragment newInstance(String tag) {
        // Both request methods read the "code" argument, so an instance made without this factory
        // has no arguments and fails on its first load.
        CountyFragment fragment = new CountyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_county, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        // The header holding the RollPagerView is added to the article adapter as its header view,
        // so it takes adapter position 0.
        View header = getLayoutInflater().inflate(R.layout.layout_county_head, null);
        RollPagerView viewPager = header.findViewById(R.id.vp_county);
        bannerAdapter = new CountyAdapter(viewPager, mContext, listbanner);
        viewPager.setHintView(new TextHintView(mContext));
        viewPager.setAdapter(bannerAdapter);
        // A banner tap opens that article through UserUtil.startNew.
        bannerAdapter.setOnItemClickListerner(item -> UserUtil.startNew(mContext, item));
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvCounty.setLayoutManager(layoutManager);
        binding.rvCounty.setAdapter(adapter);
        // The adapter must exist before a header can be added, so this follows the baseNewAdapter
        // call.
        adapter.addHeaderView(header);
        binding.rvCounty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // Position 0 is the header, so a value above 0 means it has left the screen
                    // entirely; while any part of it shows, INVISIBLE is posted. Either string is
                    // posted on every scroll callback, not only when the state changes.
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    if (pos > 0)
                        EventBus.getDefault().post("VISIBLE");
                    else
                        EventBus.getDefault().post("INVISIBLE");
                }
            }
        });
        binding.srlCounty.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCounty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and reloads the banner before the list.
                pageNoNum = 1;
                getBannerData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; getData steps it back if that page fails, so the next
                // load-more asks for the same page again.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getBannerData();
    }

    /**
     * Next list page to request, counted from 1; shared by refresh, load-more and both getData
     * callbacks.
     */
    private int pageNoNum = 1;

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", getArguments().getString("code"));
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        // p1 is 3 here and 2 in getBannerData; page size is 10 here and 5 there.
        map.put("p1", 3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // Page 1 replaces the list and later pages append. The clear happens after the
                // code check.
                if (newData.getCode() == 1) {
                    if (pageNoNum == 1)
                        listNews.clear();
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // The end is reached when the held count equals the server total: with a total
                    // of 23, pages 1 to 3 give 10, 20 and 23, and the third reply calls
                    // loadMoreEnd.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else adapter.loadMoreComplete();
                } else {
                    FToast.show(mContext, newData.getMsg());
                    // A failed page past the first steps pageNoNum back, say from 3 to 2, so the
                    // next load-more requests page 3 again; on page 1 nothing is rolled back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Reached on both branches so the pull-to-refresh spinner always stops.
                binding.srlCounty.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCounty.setRefreshing(false);
            }
        }, false);
    }

    private void getBannerData() {
        // Cleared before the request is sent, so a failed request leaves the banner list empty.
        listbanner.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", getArguments().getString("code"));
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        map.put("p1", 2);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                if (newData.getCode() == 1) {
                    listbanner.addAll(newData.getList());
                    bannerAdapter.update(listbanner);
                }
                // Called whether or not the code is 1, so the article list loads even when the
                // banner does not.
                getData();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                getData();
            }
        }, false);
    }
}
