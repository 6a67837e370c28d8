/*
 * Shows the ranked options of one vote, named by the id passed in the arguments under "tag". A
 * load runs once when the view is created and again on each pull-to-refresh. Each load posts
 * voteId with sort 1 and, on success, replaces the shared list that backs the adapter. Rows
 * alternate their background and show a medal image for the three named ranks or the rank text
 * otherwise.
 */
package com.seltano.jlxr.fragment.vote;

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
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.VoteBean;
import com.seltano.jlxr.databinding.FragmentVoteRankingBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteRankingFragment extends BaseFragment {


    FragmentVoteRankingBinding binding;

    /**
     * This is the same list the adapter holds and later receives again through setNewData, so
     * clearing it also empties the adapter's data.
     */
    private List<VoteBean.ListBean> list = new ArrayList<>();

    BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder> adapter_content;

    /**
     * Only ever set to 1, here and on refresh, so every successful response clears the list before
     * adding to it.
     */
    private int pageNumber = 1;

    /**
     * The vote id is stored as an argument. getData reads it from getArguments() without a null
     * check, so the fragment has to be created through this factory.
     */
    public static VoteRankingFragment newInstance(String tag) {
        VoteRankingFragment myFragment = new VoteRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote_ranking, container, false);

        initAdapter();
        // This must run after initAdapter, because the response callback uses adapter_content and
        // the refresh view.
        getData();

        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder>(R.layout.item_vote_rank, list) {

            @Override
            protected void convert(BaseViewHolder helper, VoteBean.ListBean item) {
                // Even positions get bg_1 and odd ones bg_2: rows 0 and 2 use bg_1, row 1 uses
                // bg_2.
                if (helper.getAdapterPosition() % 2 == 0) {
                    helper.setBackgroundColor(R.id.ll_home, getResources().getColor(R.color.bg_1));
                } else {
                    helper.setBackgroundColor(R.id.ll_home, getResources().getColor(R.color.bg_2));
                }

                helper.setText(R.id.tv_show, item.getOptionSeq());
                helper.setText(R.id.tv_name, item.getOptionTitle());
                // Appending "" turns the count into text. Passing a bare int would select
                // setText's string-resource overload.
                helper.setText(R.id.tv_optionCount, item.getOptionCount() + "");

                // A null or empty rank hides both rank views and returns early. This avoids a
                // switch on a null string, which would throw.
                if (TextUtils.isEmpty(item.getRank())) {
                    helper.setVisible(R.id.tv_rank, false);
                    helper.setVisible(R.id.iv_rank, false);
                    return;
                }

                // Only these three exact strings get an image. Any other rank is shown as text.
                // Each branch sets both views' visibility because row views are reused.
                switch (item.getRank()) {
                    case "第一名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_primo, helper.getView(R.id.iv_rank));
                        break;
                    case "第二名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_runner_up, helper.getView(R.id.iv_rank));
                        break;
                    case "第三名":
                        helper.setVisible(R.id.tv_rank, false);
                        helper.setVisible(R.id.iv_rank, true);
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_bronzecup, helper.getView(R.id.iv_rank));

                        break;
                    default:
                        helper.setVisible(R.id.tv_rank, true);
                        helper.setVisible(R.id.iv_rank, false);
                        helper.setText(R.id.tv_rank, item.getRank());
                        break;
                }

            }
        };

        binding.rvNetToutiao.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNetToutiao.setAdapter(adapter_content);

        binding.srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        binding.srlNetToutiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                pageNumber = 1;
                getData();
            }
        });
    }

    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("voteId", getArguments().getString("tag"));
        // The voting page posts to the same endpoint with sort 0. This screen sends 1.
        map.put("sort", 1);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteOptionList, map);
        finalOkGo.request(okBase, new Callback<VoteBean>() {
            @Override
            public void onSuccess(VoteBean bean) {
                //加载数据
                if (pageNumber == 1) {
                    // The clear happens before the code check. A response whose code is not 1
                    // therefore leaves an empty list, which notifyDataSetChanged then shows.
                    list.clear();
                }

                if (bean.getCode() == 1) {
                    list.addAll(bean.getList());
                    adapter_content.setNewData(list);
                } else {
                    adapter_content.notifyDataSetChanged();
                }
                // The refresh spinner is stopped on both success and failure, so a pull-to-refresh
                // never stays spinning.
                binding.srlNetToutiao.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The parent's failure handling still runs before the spinner is stopped.
                super.onFailed(errorInfo);
                binding.srlNetToutiao.setRefreshing(false);
            }
        }, false);


    }

}
