/*
 * Shows one village node: a header with its image, name, collapsible description and a subscribe
 * button, above a paged news list loaded from the listvillages API. The caller passes infoId,
 * name, imgurl, content and sub_status as intent extras, and onCreate reads them before
 * initAdapter builds the header and listeners. getData then fetches page 1. Pull-to-refresh resets
 * pageNoNum to 1 and load-more increments it, and both go through getData, whose callback either
 * replaces or extends listNews. The subscribe button posts the opposite status and, on success,
 * flips sub_status and restyles the button.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.seltano.jlxr.databinding.ActivityCountryDetailBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.view.CollapsibleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 村委详情
 */
public class CountryDetailActivity extends BaseActivity {
    ActivityCountryDetailBinding binding;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Page to request next. It starts at 1, is reset to 1 by refresh, is incremented by load-more
     * and is stepped back when a later page fails in transport.
     */
    private int pageNoNum = 1;

    /**
     * Values from the launching intent. sub_status is "Y" when subscribed and is flipped locally
     * after each successful toggle, so it tracks the state the button shows.
     */
    private String infoId, name, imgurl, content, sub_status;
    /**
     * Kept as a field so the subscription callback can restyle the header button after its request
     * succeeds.
     */
    private TextView tv_dy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        infoId = getIntent().getStringExtra("infoId");
        name = getIntent().getStringExtra("name");
        imgurl = getIntent().getStringExtra("imgurl");
        content = getIntent().getStringExtra("content");
        sub_status = getIntent().getStringExtra("sub_status");
        // initAdapter runs first because it creates the adapter and the header that getData's
        // callback fills.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText(name);
        // The adapter is built around listNews, the same list that getData clears and appends to.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        LinearLayoutManager serviceManager = new LinearLayoutManager(mContext);
        binding.rvCountry.setLayoutManager(serviceManager);
        binding.rvCountry.setAdapter(adapter);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // news items above them.
        final View layout_country_head = getLayoutInflater().inflate(R.layout.layout_head_country, null);
        ImageView iv_country = layout_country_head.findViewById(R.id.iv_country);
        TextView tv_name = layout_country_head.findViewById(R.id.tv_name);
        tv_dy = layout_country_head.findViewById(R.id.tv_dy);

        // The initial style follows the passed sub_status; any value other than "Y", including
        // null, gets the subscribe style.
        if ("Y".equals(sub_status)) {
            tv_dy.setText("取消订阅");
            tv_dy.setTextColor(getResources().getColor(R.color.gray));
            tv_dy.setBackgroundResource(R.drawable.shape_xzdy_gray);
        } else {
            tv_dy.setText("  订    阅  ");
            tv_dy.setTextColor(getResources().getColor(R.color.theme_color));
            tv_dy.setBackgroundResource(R.drawable.shape_xzdy);
        }

        tv_dy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Logged-out users are sent to the login screen and no request is sent.
                if (SpUtil.getBoolean("is_login")) {
                    // Passes the current state; upDateColumn sends its opposite.
                    upDateColumn(sub_status);
                } else {
                    BaseActivity.startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        CollapsibleTextView tv_content = layout_country_head.findViewById(R.id.tv_content);

        GlideUtil.intoDefault(mContext, imgurl, iv_country);
        tv_name.setText(name);
        tv_content.setFullString(content);
        adapter.addHeaderView(layout_country_head);
        // Shows the spinner for the first load started from onCreate; both getData callbacks hide
        // it.
        binding.srlCountry.setRefreshing(true);
        binding.srlCountry.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCountry.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;

                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Advanced before the request so getData sends the next page number; onFailed
                // steps it back if that page fails.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // nodeId is the infoId extra, and each page holds 10 items.
        map.put("nodeId", infoId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.listvillages, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 replaces the list, later pages append. The clear runs only on success.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Load-more ends when the loaded count reaches the server total. For example,
                    // with a total of 23 the pages give 10, 20 and then 23, and the third page
                    // calls loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // The spinner is hidden whether or not the code was 1.
                binding.srlCountry.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed later page undoes the increment so the next load-more retries the same
                // page; a failed first page leaves pageNoNum at 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCountry.setRefreshing(false);
            }
        }, false);
    }

    /**
     * @param status 当前订阅状态，Y已订阅 N未订阅，提交时取反
     */
    private void upDateColumn(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        // Flips Y to N and N to Y; any other value is sent unchanged. Only the local copy changes,
        // not the field.
        switch (status) {
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";
                break;
        }
        map.put("status", status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The server message is shown for both success and error codes.
                FToast.show(mContext, o.getMsg());
                if (1 == o.getCode()) {
                    // Flips the field itself rather than reusing the sent status, then redraws the
                    // button from it with the same two styles that initAdapter uses.
                    if ("Y".equals(sub_status)) {
                        sub_status = "N";

                    } else {
                        sub_status = "Y";
                    }
                    if ("Y".equals(sub_status)) {
                        tv_dy.setText("取消订阅");
                        tv_dy.setTextColor(getResources().getColor(R.color.gray));
                        tv_dy.setBackgroundResource(R.drawable.shape_xzdy_gray);
                    } else {
                        tv_dy.setText("  订    阅  ");
                        tv_dy.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_dy.setBackgroundResource(R.drawable.shape_xzdy);
                    }
                }
            }
        }, false);
    }
}
