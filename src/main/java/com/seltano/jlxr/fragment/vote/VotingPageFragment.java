/*
 * Lists the options of one vote, each with a button whose label and colors come from the item's
 * isvoted code. Tapping the button sends a vote when the user is logged in and opens the login
 * screen otherwise. The list loads when the view is created and on pull-to-refresh; each load
 * posts voteId with sort 0 and replaces the shared list on success. A successful vote shows the
 * server message and reloads the list, so the buttons pick up the new statuses.
 */
package com.seltano.jlxr.fragment.vote;

import android.os.Bundle;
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
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.VoteBean;
import com.seltano.jlxr.bean.VoteStatuBean;
import com.seltano.jlxr.databinding.FragmentVoteBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VotingPageFragment extends BaseFragment {


    FragmentVoteBinding binding;

    private List<VoteBean.ListBean> list = new ArrayList<>();

    BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder> adapter_content;

    /**
     * Only ever 1, so each load replaces rather than appends.
     */
    private int pageNumber = 1;

    /**
     * getData and ToVote both read the "tag" argument without a null check, so instances must come
     * from this factory.
     */
    public static VotingPageFragment newInstance(String tag) {
        VotingPageFragment myFragment = new VotingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote, container, false);

        initAdapter();
        // This must run after initAdapter, because the callback uses the adapter and the refresh
        // view.
        getData();

        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {
        adapter_content = new BaseQuickAdapter<VoteBean.ListBean, BaseViewHolder>(R.layout.item_vote_page, list) {

            @Override
            protected void convert(BaseViewHolder helper, VoteBean.ListBean item) {
                helper.setText(R.id.tv_show, item.getOptionSeq());
                helper.setText(R.id.tv_name, item.getOptionTitle());
                helper.setText(R.id.tv_person, item.getOptiontDescription());

                // 100 and 103 share the voted style; 101, 102 and 104 use red with yellow text. A
                // code outside 100–104 matches no case and leaves the button's text and style as
                // they were.
                switch (item.getIsvoted()) {
                    case 100:
                    case 103:
                        helper.setText(R.id.btn_vote, "已投票");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_black30);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.white));
                        break;
                    case 101:
                        helper.setText(R.id.btn_vote, "未开始");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                    case 102:
                        helper.setText(R.id.btn_vote, "已结束");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                    case 104:
                        helper.setText(R.id.btn_vote, "未投票");
                        helper.setBackgroundRes(R.id.btn_vote, R.drawable.vote_round_red);
                        helper.setTextColor(R.id.btn_vote, getResources().getColor(R.color.yellow));
                        break;
                }

                // Only code 103 gets no click handler. A row showing 100 as voted still sends a
                // vote when tapped. Setting null in the else branch stops a reused row from
                // keeping an earlier row's handler.
                if (item.getIsvoted() != 103) {
                    helper.setOnClickListener(R.id.btn_vote, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The login state comes from the stored "is_login" flag.
                            if (SpUtil.getBoolean("is_login")) {
                                ToVote(item);
                            } else {
                                startActivitys(mContext, LoginActivity.class, null);
                            }
                        }
                    });
                } else {
                    helper.setOnClickListener(R.id.btn_vote, null);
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

    /**
     * Posts the chosen optionId with the vote id from the arguments. No onFailed override is
     * given, so a failed vote gets only the callback's default handling.
     */
    private void ToVote(VoteBean.ListBean item) {

        Map<String, Object> map = new HashMap<>();
        map.put("optionId", item.getOptionId());
        map.put("voteId", getArguments().getString("tag"));

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVote, map);
        finalOkGo.request(okBase, new Callback<VoteStatuBean>() {
            @Override
            public void onSuccess(VoteStatuBean bean) {
                FToast.show(VotingPageFragment.this.mContext, bean.getMsg());
                // Reloading with pageNumber still 1 replaces the list, so the tapped row shows its
                // updated status.
                getData();
            }

        }, false);

    }

    private void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("voteId", getArguments().getString("tag"));
        // The ranking screen posts to this endpoint with sort 1. This screen sends 0.
        map.put("sort", 0);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteOptionList, map);
        finalOkGo.request(okBase, new Callback<VoteBean>() {
            @Override
            public void onSuccess(VoteBean bean) {
                //加载数据
                if (pageNumber == 1) {
                    // The list is cleared before the code check, so a response whose code is not 1
                    // ends with an empty list on screen.
                    list.clear();
                }

                if (bean.getCode() == 1) {
                    list.addAll(bean.getList());
                    adapter_content.setNewData(list);
                } else {
                    adapter_content.notifyDataSetChanged();
                }

                // The spinner stops on both success and failure, ending any pull-to-refresh in
                // progress.
                binding.srlNetToutiao.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The parent's failure handling runs before the spinner is stopped.
                super.onFailed(errorInfo);
                binding.srlNetToutiao.setRefreshing(false);
            }
        }, false);


    }

}
