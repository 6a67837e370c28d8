/*
 * Shows a paged, pull-to-refresh list of coupons for the `classifyNumber` passed in the intent,
 * titled by the intent's "title". `pageNoNum` is the state shared by all paths: refresh resets it
 * to 1, load-more increments it, and a failed later page decrements it. `getData` then clears or
 * appends accordingly. Claiming a coupon posts to the server and, on success, reloads from page 1
 * so claim states are refreshed. Tapping a row opens the coupon details with the whole item
 * attached.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.FoodBean;
import com.seltano.jlxr.databinding.ActivityFoodStampsBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选 优惠券列表
 */
public class FoodStampsActivity extends BaseActivity {
    private ActivityFoodStampsBinding binding;
    /**
     * Bound to `listFood`; `getData` appends to that list and hands it back to the adapter.
     */
    private BaseQuickAdapter<FoodBean.DataBean, BaseViewHolder> adapter;
    private List<FoodBean.DataBean> listFood = new ArrayList<>();
    /**
     * Read once from the intent in `onCreate` and reused for every page request.
     */
    private String classifyNumber, title;
    /**
     * One-based number of the page most recently requested.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_stamps);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title = getIntent().getStringExtra("title");
        classifyNumber = getIntent().getStringExtra("classifyNumber");
        binding.llTitle.tvTitle.setText(title);
        // The adapter must exist before `getData`, since the response handler uses it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<FoodBean.DataBean, BaseViewHolder>(R.layout.item_food_stamps, listFood) {
            @Override
            protected void convert(BaseViewHolder helper, FoodBean.DataBean item) {
                // No image request is made for an empty or null URL.
                if (!TextUtils.isEmpty(item.getPreferentialImg())) {
                    GlideUtil.intoDefault(mContext, item.getPreferentialImg(),
                            helper.getView(R.id.iv_preferential));
                }
                helper.setText(R.id.tv_storeName, item.getStoreName());
                helper.setText(R.id.tv_store_product, item.getStoreProduct());
                helper.setText(R.id.tv_describe, item.getDescribe());
                // Shows the validity range as "<startDate>  至  <offDate>".
                helper.setText(R.id.tv_service_time,
                        item.getStartDate() + "  至  " + item.getOffDate());
                // Only statuses 0 and 1 set the button's text and background. Any other value
                // leaves them untouched.
                switch (item.getReceiveStatus()) {
                    case 0: //未领取
                        helper.setText(R.id.tv_receive_status, "立即领取");
                        helper.setBackgroundRes(R.id.tv_receive_status, R.mipmap.icon_yes_use_left);
                        break;
                    case 1: //已领取
                        helper.setText(R.id.tv_receive_status, "已领取");
                        helper.setBackgroundRes(R.id.tv_receive_status, R.mipmap.icon_failure_use_left);
                        break;
                }
                helper.setOnClickListener(R.id.tv_receive_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action depends on the item's status at click time: 0 claims the
                        // coupon, and 1 only shows a one-per-person notice.
                        switch (item.getReceiveStatus()) {
                            case 0: //未领取
                                getDeal(item.getId());
                                break;
                            case 1: //已领取
                                FToast.show(mContext, "一人只能领取一次哦");
                                break;
                        }
                    }
                });
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The whole item travels to the details screen in the bundle, which
                        // requires `FoodBean.DataBean` to be `Serializable`.
                        bundle.putSerializable("bean", item);
                        startActivitys(mContext, CouponDetailsActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvShop.setLayoutManager(layoutManager);
        binding.rvShop.setAdapter(adapter);
        // The spinner shows during the first load; the `getData` callbacks turn it off.
        binding.srlShop.setRefreshing(true);
        binding.srlShop.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlShop.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response handler clear the list before filling it.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves forward before the request. `onFailed` moves it back if that
                // page fails.
                pageNoNum++;
                getData();
            }
        });
    }

    //领取优惠券
    private void getDeal(int goodsId) {
        // The coupon id is sent under the key "goodsId".
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.shopdeal, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // After a successful claim the list reloads from page 1 so the claimed row shows
                // its new status. The server message is shown either way.
                if (baseBean.getCode() == 1) {
                    pageNoNum = 1;
                    getData();
                }
                FToast.show(mContext, baseBean.getMsg());
            }
        }, false);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifyNumber", classifyNumber);
        map.put("pageNoNum", pageNoNum);
        // Pages hold 10 items, and the end-of-list check below compares the running count against
        // the server total.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.shoplist, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<FoodBean>() {
            @Override
            public void onSuccess(FoodBean baseBean) {
                // The list is cleared for page 1 before the result code is checked. A refresh that
                // returns an error code therefore also empties the list.
                if (pageNoNum == 1) {
                    listFood.clear();
                }

                if (baseBean.getCode() == 1) {
                    // A total of 0 swaps the list for the empty view and returns early.
                    if (baseBean.getPage().getTotal() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.srlShop.setVisibility(View.GONE);
                        return;
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                        binding.srlShop.setVisibility(View.VISIBLE);
                    }
                    // Appends the page and hands the same list back to the adapter.
                    listFood.addAll(baseBean.getData());
                    adapter.setNewData(listFood);
                    // End of data is detected by exact count. With a total of 25, after page 2
                    // there are 20 items, so `loadMoreComplete` is called. After page 3 there are
                    // 25, so `loadMoreEnd` is called.
                    if (listFood.size() == baseBean.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, baseBean.getMsg());
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.srlShop.setVisibility(View.GONE);
                }
                binding.srlShop.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlShop.setRefreshing(false);
                // A failed later page rolls the counter back so the adapter's retry asks for the
                // same page again. For example, page 3 fails, the counter returns to 2, and the
                // next load-more requests 3. A failed first page shows the empty view instead.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                } else {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.srlShop.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
