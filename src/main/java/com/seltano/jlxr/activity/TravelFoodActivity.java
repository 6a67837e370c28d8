/*
 * Shows a paged list of articles chosen by the Intent's "tag" extra, with pull-to-refresh and
 * load-more. pageNoNum is the shared cursor: refresh resets it to 1, and load-more raises it
 * before requesting. The callback reads it to decide between replacing and appending, and lowers
 * it again when a load-more fails. Tapping an item hands the article to UserUtil.startNew.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityTravelFoodBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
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

public class TravelFoodActivity extends BaseActivity {
    ActivityTravelFoodBinding binding;
    /**
     * Backs the adapter and accumulates every loaded page. It is cleared only when a page-1
     * response succeeds.
     */
    private List<NewBean> list = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * A 1-based page number that is sent with every request.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_food);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        initClick();
        initAdapter();
        getData();
    }

    private void initClick() {
        // The header title comes from the Intent's "title" extra.
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, list) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView iv_img = helper.getView(R.id.iv_shop);
                // An image is loaded only when the item has a non-empty small image.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        binding.rvShopping.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvShopping.setAdapter(adapter);
        // The spinner is shown before the first getData call and is stopped in either callback.
        binding.srlFood.setRefreshing(true);
        binding.srlFood.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlFood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes a successful response clear the list before adding the new
                // items.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. Both failure paths lower it back, so the
                // same page is asked for again next time.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        String tag = getIntent().getStringExtra("tag");
        HashMap<String, Object> map = new HashMap<>();
        // "food" and "travel" each choose a different nodeId. Any other tag sends the request
        // without a nodeId.
        if (tag.equals("food")) {
            map.put("nodeId", "581");
        } else if (tag.equals("travel")) {
            map.put("nodeId", "582");
        }
        map.put("pageNoNum", pageNoNum);
        // The page size is fixed at 10, matching the worked example in the success callback.
        map.put("pageSizeNum", 10);
        OkBase<NewData> okBase = OkBaseUtil.<NewData>getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // The list is cleared on page 1 only once the code is 1, so a refresh that
                // returns a non-1 code keeps the current list.
                if (newData.getCode() == 1) {
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    list.addAll(newData.getList());
                    // The adapter is given the same list object that accumulates the pages.
                    adapter.setNewData(list);
                    // Loading ends when the loaded count reaches the total. For example, with a
                    // total of 23, pages of 10, 10 and 3 reach 23 and stop further loading.
                    if (list.size() >= newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Only a failed load-more is rolled back. A failed first page just shows the
                    // server message and keeps the current list.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, newData.getMsg());
                }
                // The refresh spinner stops on both the success branch and the error-code branch.
                binding.srlFood.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The spinner is stopped. A failed load-more restores pageNoNum and marks the
                // load as failed, so the next load-more asks for the same page again.
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlFood.setRefreshing(false);
            }
        }, false);
    }
}
