/*
 * Builds a two-tab pager of city-life lists, one CityLifeFragment per category key, with the tab
 * titles given in the same order as the fragments.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityCitylifeBinding;
import com.seltano.jlxr.fragment.life.CityLifeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*城市生活
 * Hosts CityLifeFragment twice, one tab per category it knows: job ads (zhaoping) and business
 * transfers (zhuanrang).
 * */
public class CitylifeActivity extends BaseActivity {
    ActivityCitylifeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_citylife);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("城市生活");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        // Fragments and titles are matched by position: the first key, zhaoping, goes under 求职招聘
        // and zhuanrang goes under 生意转让. Adding a tab needs an entry in both lists.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CityLifeFragment.newInstance("zhaoping"));
        fragments.add(CityLifeFragment.newInstance("zhuanrang"));
        binding.vpLife.setAdapter(new TabFragmentAdapter(fragments, Arrays.asList("求职招聘", "生意转让"),
                getSupportFragmentManager(), mContext));
        // Linking the tab bar to the pager keeps tabs and swipes in step; unselected titles use
        // black_font and the selected one uses theme_color.
        binding.tabLife.setupWithViewPager(binding.vpLife);
        binding.tabLife.setTabTextColors(getResources().getColor(R.color.black_font), getResources().getColor(R.color.theme_color));
    }
}
