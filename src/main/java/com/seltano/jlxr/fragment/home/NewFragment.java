/*
 * Builds a tabbed pager of news columns for the column id in its arguments. onCreateView inflates
 * the layout and requests the child column list. The reply creates one OtherCountyFragment per
 * child, with the child's name as the tab title, and wires the adapter and tab strip to the pager.
 * The binding field is shared between view creation and that later callback.
 */
package com.seltano.jlxr.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentNewBinding;
import com.seltano.jlxr.fragment.news.OtherCountyFragment;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home "HONE_NEW" tab: its layout is a tab strip over a pager, one tab per child column of the
 * column passed as "code", each page that column's article list as the other home tabs show it.
 */
public class NewFragment extends BaseFragment {

    /**
     * Set in onCreateView before the request starts, so the callback can reach the pager and tabs.
     */
    FragmentNewBinding binding;

    public static Fragment newInstance(String code) {
        NewFragment fragment = new NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new, container, false);
        getColumn();
        return binding.getRoot();
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // "code" is the parent column id set by newInstance.
        map.put("parentColumnId", getArguments().getString("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                // Any code other than 1 shows the server's message and leaves the pager without an
                // adapter.
                if (o.getCode() != 1) {
                    FToast.show(mContext, o.getMsg());
                    return;
                }
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (ColumnBean.ColumnData i : o.getList()) {
                    fragments.add(OtherCountyFragment.newInstance(i.getId(), i.getNumber()));
                    titles.add(i.getName());
                }
                // Keeps every page alive: with 5 columns the limit is 5, and with none it stays at
                // 1, the least the pager takes.
                binding.vpNews.setOffscreenPageLimit(Math.max(1, fragments.size()));
                // Uses the child fragment manager, so the pages belong to this fragment.
                binding.vpNews.setAdapter(new TabFragmentAdapter(fragments, titles, getChildFragmentManager(), mContext));
                // Runs after setAdapter, so the tabs are built from the adapter's titles.
                binding.tabNews.setupWithViewPager(binding.vpNews);
                // Unselected tabs use tab_black and the selected one uses theme_color.
                binding.tabNews.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
            }
        }, false);
    }
}
