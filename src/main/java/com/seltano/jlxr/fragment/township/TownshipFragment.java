/*
 * Builds a three-tab pager of child fragments and ties a tab strip to it. All setup runs in
 * onCreateView through initAdapter, which fills the page list and the shared title list and then
 * hands both to the adapter. lazyLoadData does nothing here.
 */
package com.seltano.jlxr.fragment.township;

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
import com.seltano.jlxr.databinding.FragmentTownshipBinding;
import com.seltano.jlxr.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class TownshipFragment extends BaseFragment {
    private FragmentTownshipBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The list is static and public, so every instance shares it; initAdapter clears and refills
     * it, leaving the titles of whichever instance ran last.
     */
    public static final List<String> homes = new ArrayList<>();

    TabFragmentAdapter tabFragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_township, container, false);

        initAdapter();

        return binding.getRoot();

    }

    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {

        // Both lists outlive the view, so clearing them keeps three entries each when the view is
        // recreated instead of repeating pages and titles.
        fragments.clear();
        homes.clear();

        fragments.add(new CountryFragment());
        fragments.add(new DepartmentFragment());
        fragments.add(new BusinessFragment());

        // Titles are added in the same order as the pages above, three of each.
        homes.add("乡镇");
        homes.add("机关");
        homes.add("企业");

        // The limit equals the page count (3), so no page is dropped while the user switches tabs.
        binding.vpTownship.setOffscreenPageLimit(fragments.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), getActivity());
        binding.vpTownship.setAdapter(tabFragmentAdapter);
        // This has to follow setAdapter, because the tabs are built from the adapter's page
        // titles.
        binding.tabTownship.setupWithViewPager(binding.vpTownship);
        // The first color is the normal tab text and the second the selected one, so the selected
        // tab shows white.
        binding.tabTownship.setTabTextColors(getResources().getColor(R.color.tab_color_s), getResources().getColor(R.color.white));

        TabLayoutUtil.tabBoldText(mContext, binding.tabTownship, getResources().getColor(R.color.tab_color_s));


    }

}
