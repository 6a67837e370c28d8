/*
 * Shows a paged list of topics, ten per page, and opens a topic's detail screen when it is tapped.
 * onCreate issues the first getData request before initAdapter builds the adapter, so the response
 * handler needs adapter to exist by the time it runs. Pull-to-refresh resets pageNoNum to 1 and
 * load-more raises it. getData's callback then replaces or extends listNews, decides whether more
 * pages remain, and on failure takes pageNoNum back. listNews and pageNoNum are shared by all
 * three paths.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.SpecialBean;
import com.seltano.jlxr.databinding.ActivitySpecialBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialActivity extends BaseActivity {

    ActivitySpecialBinding binding;
    /**
     * The adapter is given this same list, and getData passes it again to setNewData after each
     * change.
     */
    private List<SpecialBean.SpecialData> listNews = new ArrayList<>();
    private BaseQuickAdapter<SpecialBean.SpecialData, BaseViewHolder> adapter;
    /**
     * One-based page to request. A value of 1 makes the response replace the list instead of
     * extending it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("专题");
        getData();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<SpecialBean.SpecialData, BaseViewHolder>(R.layout.item_index_zt, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final SpecialBean.SpecialData item) {
                helper.setText(R.id.tv_hd_title, item.getTitle());
                LinearLayout ll_source = helper.getView(R.id.ll_source);
                // The source row of the shared item layout is always hidden on this screen.
                ll_source.setVisibility(View.GONE);
                ImageView iv_img = helper.getView(R.id.iv_hd);
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is turned into a String with + "" because the detail screen reads
                        // every extra as a String.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getTitle());
                        bundle.putString("titleContent", item.getCategoryName());
                        bundle.putString("infoId", item.getId() + "");
                        bundle.putString("img", item.getSmallImage());
                        startActivitys(mContext, ZtDetailActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager mLayoutManager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvSpecial.setLayoutManager(mLayoutManager);
        binding.rvSpecial.setAdapter(adapter);
        // The spinner starts at once because onCreate has already sent the first request.
        // getData's callbacks turn it off.
        binding.srlSpecial.setRefreshing(true);
        binding.srlSpecial.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlSpecial.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes getData's callback clear the old rows before adding
                // new ones.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request. getData lowers it again when the
                // reply is an error or the request fails.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.specialList, map);
        finalOkGo.request(okBase, new Callback<SpecialBean>() {
            @Override
            public void onSuccess(SpecialBean o) {
                if (o.getCode() == 1) {
                    // On page 1 the earlier rows are dropped, so a refresh does not duplicate
                    // them.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // The end is reached when the number of loaded rows equals the server total.
                    // With a total of 23, the loads bring 10, 20 and then 23 rows, and the third
                    // calls loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only load-more pages are rolled back. A failed page 1 keeps pageNoNum at 1
                    // and just shows the message.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // The refresh spinner is turned off on every reply, whether successful or not.
                binding.srlSpecial.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as for an error reply, so the next load-more asks for the same
                // page again.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlSpecial.setRefreshing(false);
            }
        }, false);
    }

}
