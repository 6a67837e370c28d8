/*
 * Shows a paged article list with a rolling banner as the list header. Creating the view sets up
 * the list and calls getAdInfo. That request always ends in getData, whether it succeeds or fails,
 * so every refresh and every load-more fetches the banner first and then one page of articles.
 * pageNoNum is shared by both requests and their callbacks, which reset, advance or roll it back.
 * The banner header is inflated once in initListAdapter and attached by initNews at most once per
 * created view.
 */
package com.seltano.jlxr.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.HomeBannerAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.AdInfoBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.FragmentBannerBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BannerFragment extends BaseFragment {

    private FragmentBannerBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter_content;
    /**
     * The adapter's backing list. A page-1 response clears it and each successful page is
     * appended, so its size can be compared with the server total to end paging.
     */
    private List<NewBean> contentBean = new ArrayList<>();
    private String code = "";
    private String number = "";
    /**
     * Page index shared by the banner and article requests. Pull-to-refresh resets it to 1,
     * load-more increments it before requesting, and a failed later page decrements it so the next
     * load-more asks for the same page again.
     */
    private int pageNoNum = 1;

    /**
     * Banner items. A successful ad response replaces this list as a whole instead of filling it,
     * and it is cleared only when a first-page response arrives.
     */
    private List<AdInfoBean.ListBean> topList = new ArrayList<>();
    View layout_home_banner;
    private RollPagerView vpHome;
    private HomeBannerAdapter top_adapter;
    /**
     * Makes sure initNews adds the banner header to the adapter only once after each view
     * creation.
     */
    private boolean isBanner = true;

    /**
     * Stores tag under "code" and number under "number". getData uses number when it is non-empty
     * and otherwise sends code as nodeId.
     */
    public static BannerFragment newInstance(String tag, String number) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString("code", tag);
        args.putString("number", number);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_banner, container, false);
        // Reset on each view creation so initNews attaches the banner header again for this view.
        isBanner = true;
        // The adapter and banner views must exist before getAdInfo runs, because its callbacks
        // write into them.
        initListAdapter();
        getAdInfo();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void initListAdapter() {
        adapter_content = UserUtil.baseNewAdapter(adapter_content, contentBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvBanner.setLayoutManager(layoutManager);
        binding.rvBanner.setAdapter(adapter_content);
        // Shows the spinner for the first load; only getData's callbacks turn it off.
        binding.srlBanner.setRefreshing(true);
        binding.srlBanner.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlBanner.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which makes both callbacks clear their lists
                // before filling them.
                pageNoNum = 1;
                getAdInfo();
            }
        });
        adapter_content.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so getData sends the next page number; a failure
                // rolls it back.
                pageNoNum++;
                getAdInfo();
            }
        });
        // Inflated once with no parent. initNews later adds it as a list header and binds vpHome
        // to the banner data.
        layout_home_banner = LayoutInflater.from(mContext).inflate(R.layout.layout_top_banner, null);
        vpHome = layout_home_banner.findViewById(R.id.vp_home);
    }

    private void getAdInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // The banner request always sends this fixed number, whatever arguments the fragment was
        // given.
        map.put("number", "wenhualvyuou");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.info, map);
        finalOkGo.request(okBase, new Callback<AdInfoBean>() {
            @Override
            public void onSuccess(AdInfoBean o) {
                // Only a first-page response clears the old banner items; the null check covers an
                // earlier response that set topList to null.
                if (pageNoNum == 1 && topList != null) {
                    topList.clear();
                }
                // On code 1 the banner list is replaced and the header is rebuilt; any other code
                // skips initNews.
                if (1 == o.getCode()) {
                    topList = o.getList();
                    initNews();
                }
                // Runs on both success and failure, so the article page always loads after the
                // banner attempt.
                getData();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                getData();
            }
        }, false);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Read again on every call from the arguments set in newInstance.
        number = getArguments().getString("number");
        if (TextUtils.isEmpty(number)) {
            code = getArguments().getString("code");
            map.put("nodeId", code);
        } else {
            map.put("number", number);
        }
        // Pages hold 10 items, so page 3 asks for items 21 to 30.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (pageNoNum == 1) {
                    contentBean.clear();
                }
                if (o.getCode() == 1) {
                    contentBean.addAll(o.getList());
                    adapter_content.setNewData(contentBean);
                    // Paging ends when the gathered count equals the server total. For example, a
                    // total of 25 is reached after pages of 10, 10 and 5; until then the adapter
                    // stays ready for another load-more.
                    if (contentBean.size() == o.getPage().getTotal()) {
                        adapter_content.loadMoreEnd();
                    } else {
                        adapter_content.loadMoreComplete();
                    }
                } else if (pageNoNum > 1) {
                    // A non-success code on a later page undoes the increment so the same page is
                    // retried. On page 1 nothing is rolled back.
                    pageNoNum--;
                    adapter_content.loadMoreFail();
                }
                // Stops the refresh spinner whatever the response code.
                binding.srlBanner.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as a bad response code: only pages after the first are decremented
                // and marked as failed.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_content.loadMoreFail();
                }
                binding.srlBanner.setRefreshing(false);
            }
        }, false);
    }

    private void initNews() {
        // A null banner list adds no header and builds no pager adapter.
        if (topList == null) return;
        if (isBanner) {
            adapter_content.addHeaderView(layout_home_banner);
            isBanner = false;
        }
        // A new banner adapter is built on each successful response, so the pager shows the
        // topList object just received.
        top_adapter = new HomeBannerAdapter(vpHome, mContext, topList);
        vpHome.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.theme_color), getResources().getColor(R.color.silver)));
        vpHome.setAdapter(top_adapter);
        top_adapter.setOnItemClickListerner(new HomeBannerAdapter.ItemClickListener() {
            @Override
            public void onClick(AdInfoBean.ListBean item) {
            }
        });
    }

}
