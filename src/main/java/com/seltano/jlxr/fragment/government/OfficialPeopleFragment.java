/*
 * Shows a paged list of people from POLITICAL_LIST, ten per page. Each row has a name, a brief and
 * an optional image, and a tap opens OfficialPeopleDetailsActivity with the row's item. Unlike a
 * lazy load, onCreateView resets the paging state, builds the adapter and sends the first request
 * at once. Pull to refresh and load-more both change pageNoNum and then call getData. Its
 * callbacks merge the reply into listNews, set the adapter's load-more state and roll the page
 * back when a load-more fails.
 */
package com.seltano.jlxr.fragment.government;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.OfficialPeopleDetailsActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.OfficalBean;
import com.seltano.jlxr.databinding.FragmentOfficialPeopleBinding;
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

/**
 * 政府领导
 */
public class OfficialPeopleFragment extends BaseFragment {
    FragmentOfficialPeopleBinding binding;
    private BaseQuickAdapter<OfficalBean.ListBean, BaseViewHolder> newsAdapter;
    private List<OfficalBean.ListBean> listNews = new ArrayList<>();
    /**
     * 1-based page last requested; load-more raises it before sending, and a failed load-more
     * lowers it.
     */
    private int pageNoNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_official_people, container, false);
        // The fields outlive the view, so a recreated view starts again at page 1 with an empty
        // list; otherwise page 1 would be asked for again while the old rows still sat in the
        // list.
        pageNoNum = 1;
        listNews.clear();
        initAdapter();
        // Called after initAdapter, because the callbacks use newsAdapter and binding.
        getData();
        return binding.getRoot();
    }

    private void initAdapter() {
        // The adapter is backed by listNews itself, so clearing or adding to that list changes
        // what the adapter holds.
        newsAdapter = new BaseQuickAdapter<OfficalBean.ListBean, BaseViewHolder>(R.layout.item_offical_people, listNews) {

            @Override
            protected void convert(BaseViewHolder helper, OfficalBean.ListBean item) {
                helper.setText(R.id.tv_offical_name, item.getName());
                helper.setText(R.id.tv_synopsis, item.getBrief());
                ImageView iv_offical = helper.getView(R.id.iv_offical);
                // With an empty url the ImageView is cleared, so a recycled row does not keep its
                // earlier image.
                if (!TextUtils.isEmpty(item.getUrl()))
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_offical);
                else
                    iv_offical.setImageDrawable(null);

                // The listener is set again on every bind, so a recycled row opens the item it now
                // shows, not the one it showed before.
                helper.setOnClickListener(R.id.ll_people, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The item is passed whole as a Serializable extra under "bean", so the
                        // receiving screen must read that same key.
                        bundle.putSerializable("bean", item);
                        startActivitys(mContext, OfficialPeopleDetailsActivity.class, bundle);
                    }
                });
            }
        };

        binding.rvPeople.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPeople.setAdapter(newsAdapter);
        // The spinner stays on until one of getData's callbacks turns it off.
        binding.srlOfficial.setRefreshing(true);
        binding.srlOfficial.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlOfficial.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page is reset; rows are replaced once the page-1 reply succeeds.
                pageNoNum = 1;
                getData();
            }
        });
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before sending; a failed reply lowers it again, so the next load-more
                // retries the same page.
                pageNoNum++;
                getData();
            }
        });

    }

    @Override
    protected void lazyLoadData() {
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.POLITICAL_LIST, map);
        finalOkGo.request(okBase, new Callback<OfficalBean>() {
            @Override
            public void onSuccess(OfficalBean o) {
                // Page 1 drops old entries only when the reply reports success.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    newsAdapter.setNewData(listNews);
                    // Ends loading once the count matches the total: with a total of 12, page 1
                    // leaves 10 rows and page 2 leaves 12, which ends it.
                    if (listNews.size() == o.getPage().getTotal()) {
                        newsAdapter.loadMoreEnd();
                    } else {
                        newsAdapter.loadMoreComplete();
                    }

                } else {
                    // On a failure code, page 1 keeps the rows already shown; a load-more page
                    // rolls pageNoNum back and marks the load as failed.
                    FToast.show(mContext, o.getMsg());
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        newsAdapter.loadMoreFail();
                    }
                }

                binding.srlOfficial.setRefreshing(false);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The spinner is turned off whatever the page, and the rollback then applies only
                // to load-more pages.
                binding.srlOfficial.setRefreshing(false);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    newsAdapter.loadMoreFail();
                }
            }
        }, false);

    }
}
