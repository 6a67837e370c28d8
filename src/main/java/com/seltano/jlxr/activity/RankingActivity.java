/*
 * Shows a paged ranking list fetched from the feedback ranking endpoint, filtered by a period
 * (type) and a category (classify) picked from two rows of tabs. Tab clicks, pull-to-refresh and
 * load-more each update pageNoNum, type or classify first and then call getData, which reads those
 * fields when it builds the request. The response callback replaces the list for page 1 and
 * appends to it otherwise, and it tells the adapter whether more pages remain.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.RankingBean;
import com.seltano.jlxr.databinding.ActivityRankingBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingActivity extends BaseActivity implements View.OnClickListener {
    ActivityRankingBinding binding;
    BaseQuickAdapter<RankingBean.RankingData, BaseViewHolder> adapter;
    List<RankingBean.RankingData> list = new ArrayList<>();
    /**
     * One-based page number shared by refresh, load-more and the tabs. Load-more raises it before
     * the request, and a failed request lowers it again.
     */
    private int pageNoNum = 1;
    //类型 0 --年 1 月 2 周 3 日
    private int type = 0;
    //分类 0 --满意度 1 好反馈 2 综合
    private int classify = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking);
        setImmersiveStatusBar(binding.llPh);
        initClick();
        initAdapter();
        getData();
    }

    private void initClick() {
        binding.llBack.setOnClickListener(this);
        binding.tvMyd.setOnClickListener(this);
        binding.tvHfl.setOnClickListener(this);
        binding.tvZh.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
    }

    private void initAdapter() {
        // Rows are bound to the same list that getData fills, so clearing and appending to it
        // changes what the adapter shows.
        adapter = new BaseQuickAdapter<RankingBean.RankingData, BaseViewHolder>(R.layout.item_sug1, list) {
            @Override
            protected void convert(BaseViewHolder helper, RankingBean.RankingData item) {
                helper.setText(R.id.tv_name, item.getName());
                // The percentage is a fraction scaled by 100. For example, 0.5 is shown as "50.0%"
                // because the scaled number keeps its decimal part.
                helper.setText(R.id.tv_percentage, item.getPercentage() * 100 + "%");

                ProgressBar pbRank = helper.getView(R.id.pb_rank);
                pbRank.setMax(100);
                // The cast truncates, so 0.857 gives progress 85 on a bar whose maximum is 100.
                pbRank.setProgress((int) (item.getPercentage() * 100));

                // The rank is the row's position plus one, so the ranking order is the order of
                // rows in the server's list.
                helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));

                // Ranks one to three get red, theme and yellow badges with white text. Every later
                // rank gets a white background and dark text, which is set explicitly because rows
                // are recycled.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_red);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    case 1:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_them);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    case 2:
                        helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_yell);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.white));
                        break;
                    default:
                        helper.setBackgroundRes(R.id.tv_num, R.color.white);
                        helper.setTextColor(R.id.tv_num, getResources().getColor(R.color.black_font));
                        break;
                }
            }
        };
        binding.rvSuggestione.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSuggestione.setAdapter(adapter);

        binding.srlRank.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1. The old rows stay until a successful response
                // clears them.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. onFailed lowers it again, so the next load-more
                // retries the same page.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click, including back, resets to page 1, so a new filter replaces the list instead
        // of appending to it.
        pageNoNum = 1;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_myd:
                // Category tabs change only their text color, while the period tabs below also
                // swap their background.
                resetCategoryTabs();
                binding.tvMyd.setTextColor(getResources().getColor(R.color.white));
                classify = 0;
                getData();
                break;
            case R.id.tv_hfl:
                resetCategoryTabs();
                binding.tvHfl.setTextColor(getResources().getColor(R.color.white));
                classify = 1;
                getData();
                break;
            case R.id.tv_zh:
                resetCategoryTabs();
                binding.tvZh.setTextColor(getResources().getColor(R.color.white));
                classify = 2;
                getData();
                break;
            case R.id.tv_year:
                resetPeriodTabs();
                binding.tvYear.setTextColor(getResources().getColor(R.color.white));

                binding.tvYear.setBackgroundResource(R.drawable.shape_coupon);

                type = 0;
                getData();
                break;
            case R.id.tv_month:
                resetPeriodTabs();
                binding.tvMonth.setTextColor(getResources().getColor(R.color.white));
                binding.tvMonth.setBackgroundResource(R.drawable.shape_coupon);
                type = 1;
                getData();
                break;
            case R.id.tv_week:
                resetPeriodTabs();
                binding.tvWeek.setTextColor(getResources().getColor(R.color.white));
                binding.tvWeek.setBackgroundResource(R.drawable.shape_coupon);
                type = 2;
                getData();
                break;
            case R.id.tv_day:
                resetPeriodTabs();
                binding.tvDay.setTextColor(getResources().getColor(R.color.white));
                binding.tvDay.setBackgroundResource(R.drawable.shape_coupon);
                type = 3;
                getData();
                break;
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 10 rows.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("type", type);
        map.put("classify", classify);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.feedbackRanking, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<RankingBean>() {
            @Override
            public void onSuccess(RankingBean o) {
                // Page 1 replaces the list, and later pages append. The clear happens only when
                // the response code is 1.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    list.addAll(o.getList());
                    adapter.setNewData(list);
                    // Load-more stops when the number of rows held equals the server total. With a
                    // total of 25, the pages bring the list to 10, 20 and 25 rows, and the third
                    // response ends loading.
                    if (list.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // The refresh spinner is stopped for both response codes.
                binding.srlRank.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failure on page 1 keeps the page number and the current rows. Only a load-more
                // failure rolls the page back and marks the footer as failed.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlRank.setRefreshing(false);
            }
        }, false);
    }

    //排名
    private void resetCategoryTabs() {
        binding.tvMyd.setTextColor(getResources().getColor(R.color.gray));
        binding.tvHfl.setTextColor(getResources().getColor(R.color.gray));
        binding.tvZh.setTextColor(getResources().getColor(R.color.gray));
    }

    //年 月 周 日
    private void resetPeriodTabs() {
        binding.tvYear.setTextColor(getResources().getColor(R.color.black_font));
        binding.tvMonth.setTextColor(getResources().getColor(R.color.black_font));
        binding.tvWeek.setTextColor(getResources().getColor(R.color.black_font));
        binding.tvDay.setTextColor(getResources().getColor(R.color.black_font));

        binding.tvYear.setBackgroundResource(R.drawable.shape_sug);
        binding.tvMonth.setBackgroundResource(R.drawable.shape_sug);
        binding.tvWeek.setBackgroundResource(R.drawable.shape_sug);
        binding.tvDay.setBackgroundResource(R.drawable.shape_sug);
    }
}
