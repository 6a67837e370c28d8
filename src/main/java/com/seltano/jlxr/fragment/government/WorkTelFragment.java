/*
 * Lists work telephone entries page by page, with pull-to-refresh and load-more, and opens the
 * dialer with an entry's number when its row is tapped. Creating the view only builds the adapter
 * and shows the refresh spinner; lazyLoadData makes the first request. pageNoNum is shared by
 * refresh (reset to 1), load-more (increment) and getData. getData reads the counter's current
 * value both when building the request and when handling the reply.
 */
package com.seltano.jlxr.fragment.government;

import android.content.Intent;
import android.net.Uri;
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
import com.seltano.jlxr.bean.TelphoneBean;
import com.seltano.jlxr.databinding.FragmentWorkTelBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 政务：工作电话
 */
public class WorkTelFragment extends BaseFragment {

    FragmentWorkTelBinding binding;
    private BaseQuickAdapter<TelphoneBean.TelData, BaseViewHolder> adapter;
    /**
     * Shared with the adapter. Page 1 replaces its contents and later pages are appended.
     */
    private List<TelphoneBean.TelData> listNews = new ArrayList<>();

    /**
     * The page to request, counting from 1. Both failure paths step it back by one when it is
     * above 1, so the next load-more asks for the same page again.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_work_tel, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TelphoneBean.TelData, BaseViewHolder>(R.layout.item_work_tel, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, TelphoneBean.TelData item) {
                helper.setText(R.id.tv_title, item.getPhoneName());
                helper.setText(R.id.tv_tel, item.getPhoneNumm());
                helper.setOnClickListener(R.id.ll_tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(item.getPhoneNumm());
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvTel.setLayoutManager(layoutManager);
        binding.rvTel.setAdapter(adapter);

        // The spinner is shown at once because the first load starts later, from lazyLoadData.
        // Every reply path turns it off.
        binding.swTel.setRefreshing(true);
        binding.swTel.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        binding.swTel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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

    @Override
    protected void lazyLoadData() {
        // This is the only place the first page is requested.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.telephoneList, map);

        finalOkGo.request(okBase, new Callback<TelphoneBean>() {
            @Override
            public void onSuccess(TelphoneBean o) {
                // Reads the live counter, so a reply is treated as page 1 only if pageNoNum is
                // still 1 when it arrives.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // For example, with a total of 15 and pageSizeNum 10, the first reply brings
                    // the list to 10 and calls loadMoreComplete. The second brings it to 15 and
                    // calls loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // A non-success code during load-more is handled like a network failure: the
                    // page counter steps back and the adapter shows the load-more failure.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                binding.swTel.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.swTel.setRefreshing(false);
            }
        }, false);

    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
