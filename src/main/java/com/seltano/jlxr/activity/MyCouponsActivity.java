/*
 * Lists the user's coupons as a paged list, 10 per request, with pull-to-refresh and load-more,
 * and shows an empty view instead of the list when nothing can be displayed. Two category rows
 * open FoodStampsActivity with a different title and classifyNumber. Each coupon row is styled by
 * its receiveUseStatus, can expand its usage rules through a flag kept on the item, and opens
 * CouponCodeActivity only while the coupon is unused. pageNoNum is shared between refresh,
 * load-more and the request callbacks in the same way as in the other paged lists.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.FoodBean;
import com.seltano.jlxr.databinding.ActivityMyCouponsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCouponsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMyCouponsBinding binding;
    /**
     * Backs the adapter and grows across pages. It is cleared only when a page-1 response
     * succeeds.
     */
    private List<FoodBean.DataBean> listFood = new ArrayList<>();
    private BaseQuickAdapter<FoodBean.DataBean, BaseViewHolder> adapter;
    /**
     * Page numbers start at 1. Refresh resets it, load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupons);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("优惠券");
        initOnclick();
        initAdapter();

        getData();
    }

    /**
     * Both category rows go to this activity's own onClick, which tells them apart by view id.
     */
    private void initOnclick() {
        binding.llFoodStamps.setOnClickListener(this);
        binding.llTravelTicket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cases open the same activity. Only the "title" and "classifyNumber" extras differ,
        // so adding a category means adding a case here and registering its view in initOnclick.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_food_stamps:
                bundle.putString("title", "美食券");
                bundle.putString("classifyNumber", "FoodStamps");
                break;
            case R.id.ll_travel_ticket:
                bundle.putString("title", "旅游券");
                bundle.putString("classifyNumber", "TravelTicket");
                break;
        }
        startActivitys(mContext, FoodStampsActivity.class, bundle);
    }

    private void initAdapter() {
        // Rows inflate item_my_coupons. convert runs for each row as it is bound, so every visual
        // property set for one status has to be set again for the others, or recycled rows would
        // keep old values.
        adapter = new BaseQuickAdapter<FoodBean.DataBean, BaseViewHolder>(R.layout.item_my_coupons, listFood) {
            @Override
            protected void convert(BaseViewHolder helper, FoodBean.DataBean item) {

                helper.setText(R.id.tv_classify_name, item.getClassifyName());
                helper.setText(R.id.tv_store_name, item.getStoreName());
                // The validity line is the start and end dates joined by "  至  ".
                helper.setText(R.id.tv_service_time, item.getStartDate() + "  至  " + item.getOffDate());
                helper.setText(R.id.tv_describe, item.getDescribe());
                helper.setText(R.id.tv_money, item.getName());

                //0待使用 1已使用 2已失效
                switch (item.getReceiveUseStatus()) {
                    case 0://待使用
                        helper.setText(R.id.tv_status, "查看券码");
                        helper.setBackgroundRes(R.id.ll_left, R.mipmap.icon_yes_use_left);
                        helper.setBackgroundRes(R.id.ll_right, R.mipmap.icon_yes_use_right);
                        helper.setTextColor(R.id.tv_store_name, getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.tv_service_time, getResources().getColor(R.color.color_ff8e));
                        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.theme_color));
                        helper.setAlpha(R.id.ll_item, 1F);
                        break;
                    case 1://已使用
                        helper.setText(R.id.tv_status, "已使用");
                        helper.setBackgroundRes(R.id.ll_left, R.mipmap.icon_no_use_left);
                        helper.setBackgroundRes(R.id.ll_right, R.mipmap.icon_no_use_right);
                        helper.setTextColor(R.id.tv_store_name, getResources().getColor(R.color.black));
                        helper.setTextColor(R.id.tv_service_time, getResources().getColor(R.color.color_ff8e));
                        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.theme_color));
                        helper.setAlpha(R.id.ll_item, 0.7F);
                        break;
                    case 2://已失效
                        helper.setText(R.id.tv_status, "已失效");
                        helper.setBackgroundRes(R.id.ll_left, R.mipmap.icon_failure_use_left);
                        helper.setBackgroundRes(R.id.ll_right, R.mipmap.icon_failure_use_right);
                        helper.setTextColor(R.id.tv_store_name, getResources().getColor(R.color.grey_4a));
                        helper.setTextColor(R.id.tv_service_time, getResources().getColor(R.color.grey_4a));
                        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.grey_4a));
                        helper.setAlpha(R.id.ll_item, 1F);
                        break;
                }

                // The expanded state lives on the item itself rather than on the view, so it
                // survives row recycling and scrolling.
                LinearLayout ll_describe = helper.getView(R.id.ll_describe);
                ll_describe.setVisibility(item.isFlag() ? View.VISIBLE : View.GONE);
                GlideUtil.intoDefault(mContext, item.isFlag() ? R.mipmap.icon_coupons_top : R.mipmap.icon_coupons_bottom, helper.getView(R.id.iv));
                helper.setOnClickListener(R.id.ll_use_rules, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setFlag(!item.isFlag());
                        // The flag flips on the item, and then a full rebind redraws this row's
                        // rules section and the arrow icon from the new value.
                        notifyDataSetChanged();
                    }
                });

                helper.setOnClickListener(R.id.ll_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole item is passed as a Serializable extra under "bean", which
                        // requires DataBean to implement Serializable.
                        bundle.putSerializable("bean", item);

                        //0待使用 1已使用 2已失效
                        if (item.getReceiveUseStatus() == 0) {
                            startActivitys(mContext, CouponCodeActivity.class, bundle);
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvCoupons.setLayoutManager(layoutManager);
        binding.rvCoupons.setAdapter(adapter);

        // The spinner shows during the first load started from onCreate and is cleared in the
        // callbacks.
        binding.srlCoupons.setRefreshing(true);
        binding.srlCoupons.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCoupons.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so getData asks for the next page. onFailed undoes it
                // if that request fails.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Sends only the paging parameters, page number and page size 10, to the coupon list endpoint.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.myCouponList, map);
        finalOkGo.request(okBase, new Callback<FoodBean>() {
            @Override
            public void onSuccess(FoodBean o) {
                if (o.getCode() == 1)  {
                    if (pageNoNum == 1) {
                        listFood.clear();
                    }
                    // A total of 0 swaps the list for the empty view and returns before any data
                    // is added.
                    if (o.getPage().getTotal() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.srlCoupons.setVisibility(View.GONE);
                        return;
                    }
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.srlCoupons.setVisibility(View.VISIBLE);
                    listFood.addAll(o.getData());
                    adapter.setNewData(listFood);
                    // Paging ends only when the local count equals the server total exactly. For
                    // example, with a total of 23, pages give 10 and then 20 (complete), and the
                    // third gives 23 (end).
                    if (listFood.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else
					{
                    FToast.show(mContext, o.getMsg());
                    // A non-success code shows the server message and hides the list behind the
                    // empty view, whichever page was requested.
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.srlCoupons.setVisibility(View.GONE);
                }
                binding.srlCoupons.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Rolling back means the next load-more asks for the same page again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCoupons.setRefreshing(false);
                // Any failure, including one on a later page, hides the list and shows the empty
                // view.
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.srlCoupons.setVisibility(View.GONE);
            }
        }, false);
    }

	
}
