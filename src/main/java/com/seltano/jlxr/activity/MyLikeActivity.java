/*
 * Shows the signed-in user's liked news items as a paged list with pull-to-refresh and load-more.
 * onCreate builds the adapter, turns on the refresh spinner and sends the first request.
 * Pull-to-refresh resets pageNoNum to 1 and load-more increments it; both then call getData, which
 * requests that page with a page size of 10. The callback replaces or appends into listNews and
 * tells the adapter whether more pages remain. On failure it rolls pageNoNum back, so the next
 * load-more asks for the same page again.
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
import com.seltano.jlxr.databinding.ActivityMyLikeBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    ActivityMyLikeBinding  binding;

    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;

    /**
     * Shared with the adapter: onSuccess changes this list in place and passes the same instance
     * back through setNewData.
     */
    private List<NewBean> listNews = new ArrayList<>();

    /**
     * 1-based number of the page last requested. Refresh, load-more and the getData callbacks all
     * read or change it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_like);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("我的点赞");
        initAdapter();
        getData();
    }

    private void initAdapter(){
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvCollect.setLayoutManager(layoutManager);
        binding.rvCollect.setAdapter(adapter);
        // The spinner is on before the first getData in onCreate, and both callbacks turn it off.
        binding.srlCollect.setRefreshing(true);
        binding.srlCollect.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //添加下拉刷新监听
        binding.srlCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess clear listNews before adding, so a refresh
                // replaces the list instead of appending to it.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request is sent; the callbacks undo this if that page
                // fails.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("pageNoNum",pageNoNum);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.praiseList, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                if (data.getCode() ==1){
                    if (pageNoNum == 1){
                        listNews.clear();
                    }
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Paging ends only on exact equality. Example: total 25 gives list sizes 10,
                    // 20 and then 25 after pages 1 to 3, and at 25 loadMoreEnd stops further
                    // load-more calls.
                    if (listNews.size()== data.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,data.getMsg());
                    // A failed page 1 leaves the counter at 1, so only the spinner is reset.
                    if (pageNoNum > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }

                // Runs for both result codes so the spinner never stays on after a reply.
                binding.srlCollect.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1){
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCollect.setRefreshing(false);
            }
        },false);
    }
}
