/*
 * Shows one person's details, passed in the "bean" intent extra, and a paged list of articles
 * found by searching for the person's name. Two tabs switch between the details scroll view and
 * the article list, which supports pull-to-refresh and load-more. Both triggers share pageNoNum:
 * refresh resets it to 1 and load-more raises it. getData reads it both to build the request and,
 * in the reply, to decide whether to replace or append rows and whether to roll the page back
 * after a failure.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.seltano.jlxr.bean.OfficalBean;
import com.seltano.jlxr.databinding.ActivityOfficialPeopleDetailsBinding;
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

/**
 * 人员详情
 */
public class OfficialPeopleDetailsActivity extends BaseActivity {

    ActivityOfficialPeopleDetailsBinding binding;

    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Person from the intent; null when the extra is missing, in which case the detail fields keep
     * their layout text and getData returns at once.
     */
    private OfficalBean.ListBean bean;

    private List<NewBean>listNews = new ArrayList<>();
    /**
     * Page requested next by getData, starting at 1; lowered again when a load-more page fails, so
     * the same page is asked for next time.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_official_people_details);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        bean = (OfficalBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean!=null){
            // The photo is loaded only for a non-empty url, so otherwise the view keeps its
            // default image.
            if (!TextUtils.isEmpty(bean.getUrl()))
                GlideUtil.intoDefault(mContext,bean.getUrl(),binding.ivPhoto);
            binding.tvPosition.setText(bean.getNickname());
            binding.tvPersonalProfile.setText(bean.getBrief());
            binding.tvResponsibilities.setText(bean.getResponsibility());
            binding.tvResume.setText(bean.getResume());
        }

        initClick();
        initAdapter();
        getData();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("详情");
        // Tapping a tab colours it with the theme colour, greys the other tab and shows only the
        // matching panel.
        binding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvInfo.setTextColor(getResources().getColor(R.color.theme_color));
                binding.tvNews.setTextColor(getResources().getColor(R.color.black_font));
                binding.svInfo.setVisibility(View.VISIBLE);
                binding.llNews.setVisibility(View.GONE);
            }
        });
        binding.tvNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvInfo.setTextColor(getResources().getColor(R.color.black_font));
                binding.tvNews.setTextColor(getResources().getColor(R.color.theme_color));
                binding.svInfo.setVisibility(View.GONE);
                binding.llNews.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initAdapter() {
        // The adapter and getData share listNews, which the replies fill.
        adapter = UserUtil.baseNewAdapter(adapter,listNews);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(manager);
        binding.rvNews.setAdapter(adapter);
        // The spinner is shown before the first getData call; each path through getData and its
        // shown callbacks turns it off.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; getData's reply lowers it again on failure.
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData() {
        // Without a person there is no name to search for, so only the spinner is stopped.
        if (bean == null){
            binding.srlNews.setRefreshing(false);
            return;
        }
        HashMap<String,Object>map = new HashMap<>();
        map.put("text",bean.getName());
        map.put("pageNoNum",pageNoNum);
        // Ten rows per page; with a total of 23, pages 1, 2 and 3 bring the list to 10, 20 and 23
        // rows, and only the third reply matches the total and ends load-more.
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST_TEXT, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<NewData>() {
            @Override
            public void onSuccess(NewData response) {
                // The first page replaces the rows, both on refresh and on the first load, before
                // the result code is checked.
                if (pageNoNum == 1){
                    listNews.clear();
                }
                if (response.getCode() == 1){
                    listNews.addAll(response.getList());
                    adapter.setNewData(listNews);
                    if (listNews.size() == response.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    FToast.show(mContext,response.getMsg());
                    // On a later page the page number is rolled back and load-more is marked
                    // failed; on page 1 the rows were already cleared, so notifying the adapter
                    // shows the empty list.
                    if (pageNoNum > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A request failure rolls back a load-more page the same way; on page 1 nothing is
                // cleared and the old rows stay.
                if (pageNoNum > 1){
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        },false);
    }
}
