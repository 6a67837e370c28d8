/*
 * Shows a paged, pull-to-refresh list of suggestion items below a header with two shortcuts: one
 * to a ranking screen and one to the question screen. onCreateView builds the adapter and requests
 * page 1 right away. Refresh resets the page counter and load-more advances it, and both then call
 * getData. getData adds each page to the shared listNews list that the adapter displays. Tapping a
 * row opens the detail screen with the item's Id and auditType.
 */
package com.seltano.jlxr.fragment.government;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.AskQuestionsActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.RankingActivity;
import com.seltano.jlxr.activity.SuggestionDetailActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.SuggestBean;
import com.seltano.jlxr.databinding.FragmentSuggestioneBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestionFragment extends BaseFragment {

    /**
     * This adapter supports a header and is backed by listNews. Its load-more state (end, complete
     * or fail) is set from getData's callbacks.
     */
    private BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder> adapterNews;
    FragmentSuggestioneBinding binding;
    /**
     * The next page to request, counting from 1. Refresh sets it to 1, load-more increments it
     * before the request, and a failed load-more rolls it back.
     */
    private int pageNoNum = 1;

    /**
     * The fragment owns this single list and shares it with the adapter. Page 1 results replace
     * its contents and later pages are appended.
     */
    private List<SuggestBean.Suggestdata> listNews = new ArrayList<>();
    private LinearLayout llTousu;
    private LinearLayout llPaiming;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestione, container, false);
        initAdapter();
        // The first page is requested here, not in lazyLoadData, which is empty. So data is
        // fetched every time the view is created.
        getData();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapterNews = new BaseQuickAdapter<SuggestBean.Suggestdata, BaseViewHolder>(R.layout.item_suggestion, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestBean.Suggestdata item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getDepartment());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                // Maps the three known auditType codes to status labels. The same code string is
                // passed to the detail screen when the row is tapped.
                if (item.getAuditType().equals("0")) {
                    helper.setText(R.id.tv_type, "已办结");
                } else if (item.getAuditType().equals("1")) {
                    helper.setText(R.id.tv_type, "待审核");
                } else if (item.getAuditType().equals("2")) {
                    helper.setText(R.id.tv_type, "待处理");
                }
                ImageView iv_img = helper.getView(R.id.iv_img);
                // An empty image URL clears the ImageView, so a recycled row does not keep the
                // previous item's picture.
                if (!TextUtils.isEmpty(item.getImageTitle())) {
                    GlideUtil.intoDefault(mContext, item.getImageTitle(), iv_img);
                } else {
                    iv_img.setImageDrawable(null);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Id", item.getId());
                        bundle.putString("auditType", item.getAuditType());
                        startActivitys(mContext, SuggestionDetailActivity.class, bundle);

                    }
                });
            }
        };
        // The header is inflated without a parent and handed to the adapter, which places it above
        // the rows. Its two entries get click handlers further down.
        View layout_head_suggestion = getLayoutInflater().inflate(R.layout.layout_head_suggestion, null);
        llTousu = layout_head_suggestion.findViewById(R.id.ll_tousu);
        llPaiming = layout_head_suggestion.findViewById(R.id.ll_paiming);
        adapterNews.addHeaderView(layout_head_suggestion);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvTousu.setLayoutManager(layoutManager);
        binding.rvTousu.setAdapter(adapterNews);

        binding.srlSuggestione.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlSuggestione.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapterNews.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented first so that getData sends the new page number.
                // onFailed undoes this if the request fails.
                pageNoNum++;
                getData();
            }
        });

        llPaiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, RankingActivity.class, null);
            }
        });
        llTousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in goes to login. A logged-in user reaches the question
                // screen once the UserUtil.isRove reply reports status "0".
                if (SpUtil.getBoolean("is_login")) {
                    UserUtil.isRove(mContext,finalOkGo, () -> {
                        startActivitys(mContext, AskQuestionsActivity.class, null);
                    });

                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }

            }
        });

    }

    @Override
    protected void lazyLoadData() {

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Keeps a copy of the page this request asks for. The callbacks then act on that page even
        // if a refresh or another load-more has changed pageNoNum in the meantime.
        final int requestPage = pageNoNum;

        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.transactionList, map);
        finalOkGo.request(okBase, new Callback<SuggestBean>() {
            @Override
            public void onSuccess(SuggestBean o) {
                // The check uses the requested page, not the live counter. A late reply for page 1
                // therefore replaces the list, while a late reply for page 2 appends to it.
                if (requestPage == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapterNews.setNewData(listNews);
                    // Load-more stops once the list reaches the server's total. For example, with
                    // a total of 23 and 10 per page, the list grows to 10, 20 and then 23, and the
                    // third reply calls loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapterNews.loadMoreEnd();
                    } else {
                        adapterNews.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // This runs on both branches, so the refresh spinner stops whatever result code
                // comes back.
                binding.srlSuggestione.setRefreshing(false);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only load-more requests roll the counter back; a failed page-1 request just
                // stops the spinner. For example, if page 3 fails while pageNoNum is still 3, the
                // counter returns to 2 and the next load-more retries page 3. If a refresh has
                // already reset the counter to 1, it is left alone.
                if (requestPage > 1) {
                    if (pageNoNum == requestPage) {
                        pageNoNum--;
                    }
                    adapterNews.loadMoreFail();
                }
                binding.srlSuggestione.setRefreshing(false);
            }
        }, false);

    }
}
