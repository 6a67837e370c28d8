/*
 * Hosts six tab pages in a ViewPager with a TabLayout: two HtmlFragment pages for fixed web
 * addresses and four other fragments. initAdapter rebuilds a fragment list and a title list in
 * matching order, and TabFragmentAdapter pairs them by position.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityGovernmentBinding;
import com.seltano.jlxr.fragment.government.NoticeFragment;
import com.seltano.jlxr.fragment.government.PolicyFragment;
import com.seltano.jlxr.fragment.government.SuggestionFragment;
import com.seltano.jlxr.fragment.government.WorkTelFragment;
import com.seltano.jlxr.fragment.home.HtmlFragment;
import com.seltano.jlxr.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class GovernmentActivity extends BaseActivity {

    ActivityGovernmentBinding binding;
    TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>(); //标签页的fragment
    /**
     * Static and public, so every instance shares this one list. Each initAdapter call clears and
     * refills it.
     */
    public static final List<String> homes = new ArrayList<>(); //标签页的标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_government);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();

    }

    private void initAdapter() {
        // Both lists are cleared first so running this again does not append duplicates. The lists
        // must keep the same length and order, because title i labels fragment i.
        fragments.clear();
        homes.clear();
        fragments.add(HtmlFragment.newInstance("http://www.sxjl.gov.cn/"));
        fragments.add(HtmlFragment.newInstance("http://www.sxjl.gov.cn/zmhd/xzxx/xjlb/"));
        fragments.add(new SuggestionFragment());
        fragments.add(new NoticeFragment());
        fragments.add(new WorkTelFragment());
        fragments.add(new PolicyFragment());
        homes.add("人民政府网");
        homes.add("县长信箱");
        homes.add("问政");
        homes.add("公告栏");
        homes.add("办事热线");
        homes.add("政策法规");
        // The offscreen limit equals the page count (6), so pages are kept alive once created and
        // hold their state when the user switches tabs.
        binding.vpGovernment.setOffscreenPageLimit(fragments.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        binding.vpGovernment.setAdapter(tabFragmentAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        binding.tabGovernment.setupWithViewPager(binding.vpGovernment);
        // The first colour is for unselected tabs and the second, white, is for the selected tab.
        binding.tabGovernment.setTabTextColors(getResources().getColor(R.color.tab_color_s), getResources().getColor(R.color.white));
        TabLayoutUtil.tabBoldText(mContext, binding.tabGovernment, getResources().getColor(R.color.tab_color_s));
    }
}
