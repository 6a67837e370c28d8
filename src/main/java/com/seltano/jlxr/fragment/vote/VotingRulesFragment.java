/*
 * Shows a vote's rule text in a WebView inside a pull-to-refresh layout. onCreateView sets up the
 * refresh and loads once, and each pull calls getData again. getData posts the vote id and, on
 * reply, loads the HTML and ends the refresh spinner. The reply is parsed as DesBean, the type
 * named in the Callback.
 */
package com.seltano.jlxr.fragment.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.FragmentVoteRulesBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.HashMap;

/**
 * The rules tab of VoteActivity: the vote's description (HTML) for the vote id passed as "tag",
 * reloaded by pull-to-refresh.
 */
public class VotingRulesFragment extends BaseFragment {

    FragmentVoteRulesBinding binding;

    public static VotingRulesFragment newInstance(String tag) {
        VotingRulesFragment fragment = new VotingRulesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote_rules, container, false);
        // The layout's list is unused on this tab, so only the web view shows.
        binding.rvNetToutiao.setVisibility(View.GONE);
        binding.srlNetToutiao.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Each pull re-runs the same request.
        binding.srlNetToutiao.setOnRefreshListener(this::getData);
        getData();
        return binding.getRoot();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("voteId", getArguments().getString("tag"));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cmsUserVoteDes, map);
        finalOkGo.request(okBase, new Callback<DesBean>() {
            @Override
            public void onSuccess(DesBean o) {
                // Only code 1 loads data; any other code shows the server message and leaves the
                // web view as it was.
                if (o.getCode() == 1) {
                    binding.web.loadDataWithBaseURL(null, o.data, "text/html", "utf-8", null);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // Stops the spinner whatever the code, and onFailed does the same, so both
                // outcomes shown here end it.
                binding.srlNetToutiao.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Keeps the Callback's own failure handling before stopping the spinner.
                super.onFailed(errorInfo);
                binding.srlNetToutiao.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Reply of common/cmsUserVoteDes: data is the description's HTML.
     */
    static class DesBean extends BaseBean {
        /**
         * Holds the description's HTML, which loadDataWithBaseURL receives as utf-8 text/html with
         * no base URL.
         */
        String data;
    }
}
