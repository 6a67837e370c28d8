/*
 * Shows the user's favourites as a paged list, 10 items per request, with pull-to-refresh and
 * load-more. pageNoNum is the state shared by all of these: refresh sets it to 1, load-more raises
 * it before calling getData, and a failed later page lowers it again. getData then either replaces
 * or extends listNews depending on that page number and tells the adapter whether more pages
 * remain. favoriteSave posts an "N" operation for one content id and reloads the list on success.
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
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityMyCollectBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectActivity extends BaseActivity{

    ActivityMyCollectBinding binding;
    /**
     * The one list that backs the adapter. It grows page by page and is cleared only when page 1
     * succeeds.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Page numbers start at 1. The field must match the page the latest request asked for, because
     * the callbacks decide between replacing and appending by reading it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("我的收藏");

        initAdapter();

        getData();
    }

    private void initAdapter() {
        // The adapter is built by UserUtil over the shared listNews. This must happen before
        // getData, since the callbacks call into adapter.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvCollect.setLayoutManager(layoutManager);
        binding.rvCollect.setAdapter(adapter);

        // The spinner is shown at once because onCreate calls getData right after this setup, and
        // the callbacks clear it.
        binding.srlCollect.setRefreshing(true);
        binding.srlCollect.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that getData sends the next page number. onFailed
                // takes it back down if that request fails.
                pageNoNum++;
                getData();
            }
        });

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.FAVORITE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 replaces the list and later pages append. The clear happens only when
                // the server reports success.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Paging stops when the local count reaches the server total, or when a page
                    // comes back empty. For example, with a total of 25, pages give 10 and then 20
                    // (complete), and the third gives 25 ≥ 25 (end). The empty-page check stops
                    // further requests even if the total is larger than the items actually
                    // returned.
                    if (listNews.size() >= o.getPage().getTotal() || o.getList().isEmpty()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlCollect.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Rolling back means the next load-more asks for the same page again. A failure of
                // page 1 leaves the current list as it is.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCollect.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Posts infoId with oper "N", the device IP from Utils and the stored credentials. On code 1
     * it shows a toast and calls getData with the current pageNoNum.
     */
    private void favoriteSave(String contentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId",contentId);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("oper","N");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    FToast.show(mContext, "取消收藏");
                    getData();
                }
            }
        }, false);
    }

}
