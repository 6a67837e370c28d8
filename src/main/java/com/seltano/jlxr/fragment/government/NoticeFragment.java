/*
 * Shows a paged list of articles fetched from ARTICLE_LIST for node 597, ten per page, in a
 * RecyclerView inside a SwipeRefreshLayout. A pull to refresh resets to page 1, and the adapter's
 * load-more hook moves to the next page; both then call getData. getData's reply merges rows into
 * listNews, tells the adapter whether more pages remain and stops the spinner. pageNoNum and
 * listNews are shared by the listeners and the callbacks, and a failed load-more rolls pageNoNum
 * back so the same page is asked for again.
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
import com.seltano.jlxr.databinding.FragmentNoticeBinding;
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
 * 通知公告
 */
public class NoticeFragment extends BaseFragment {
    FragmentNoticeBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * 1-based number of the page last requested; load-more raises it before the request, and
     * failures lower it again.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNotice.setLayoutManager(layoutManager);
        binding.rvNotice.setAdapter(adapter);
        // The spinner shows before the first reply arrives; every callback path below turns it off
        // again.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page is reset here; old rows stay on screen until a successful page-1
                // reply clears them.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised first so getData sends the new page. If page 3 fails, the value drops
                // back to 2, and the next load-more asks for 3 again.
                pageNoNum++;
                getData();
            }
        });
    }
    @Override
    protected void lazyLoadData() {
        // The first page is fetched here, not in onCreateView. The callback uses binding and
        // adapter, so onCreateView must have run first.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "597");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 drops old entries only when the reply reports success.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // The end is found by count: with a total of 23, the sizes after pages 1, 2
                    // and 3 are 10, 20 and 23, and only the third call ends loading.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // A failed page 1 leaves the shown list and pageNoNum as they were; only
                    // load-more pages roll back.
                    FToast.show(mContext, o.getMsg());
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                binding.srlNews.setRefreshing(false);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A network or parse failure takes the same rollback as a reply with a failure
                // code.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);

    }
}
