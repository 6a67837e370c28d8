/*
 * Builds the home screen's tab pager from a server column list and tracks the device location for
 * the header. onCreateView starts a location service, requests the columns under a fixed parent id
 * and wires the header clicks. When the columns arrive, initAdapter maps each column number to a
 * fragment type and links the pager to the tab layout. Tab titles live in the static homes list;
 * the location service is unregistered and stopped in onStop, and hidden-state changes are
 * forwarded to the HomeFragment tab.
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
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyActivity;
import com.seltano.jlxr.activity.SearchActivity;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentIndexBinding;
import com.seltano.jlxr.fragment.news.OtherCountyFragment;
import com.seltano.jlxr.fragment.news.ShortVideoFragment;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.service.LocationService;
import com.seltano.jlxr.service.MyBDAbstractLocationListener;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */

public class IndexFragment extends BaseFragment {

    FragmentIndexBinding binding;
    /**
     * Static, so all IndexFragment instances share one list of tab titles; initAdapter clears and
     * refills it.
     */
    public static final List<String> homes = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    //百度定位的相关类
    private LocationService locationService;
    private MyBDAbstractLocationListener locationListener;
    /**
     * Kept so onHiddenChanged can forward to it. It stays null until the column list has arrived.
     */
    HomeFragment homeFragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        initListener();
        getColumn();
        initClick();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
    }

    private void initListener() {
        locationListener = new MyBDAbstractLocationListener();
        locationService = new LocationService(mContext);
        // The listener is registered, then the options are set, then the service is started.
        locationService.registerListener(locationListener);
        locationListener.setLocationListener(new MyBDAbstractLocationListener.MyLocationListener() {
            @Override
            public void SuccessAddress(BDLocation location) {
                FLog.d(location.getCity() + "==============");
                // Only fixes that include a district are used: the city is stored under
                // "location", the province under "province", and the district is shown in the
                // header.
                if (!TextUtils.isEmpty(location.getDistrict())) {
                    SpUtil.put("location", location.getCity());
                    SpUtil.put("province", location.getProvince());
                    binding.tvLocation.setText(location.getDistrict());
                }
            }
        });
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    private void initClick() {
        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored is_login flag chooses between the profile screen and the login
                // screen.
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, MyActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        binding.llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, SearchActivity.class, null);
            }
        });
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // The parent id is fixed here, unlike ImgColumnFragment, which reads it from its
        // arguments.
        map.put("parentColumnId", "210");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    initAdapter(o.getList());
                } else {
                    // A non-success code only shows the message, and no tabs are built.
                    FToast.show(mContext, o.getMsg());
                }
            }

        }, false);
    }

    @Override
    public void onStop() {
        // Location updates stop whenever the fragment stops. In this class they start again only
        // when onCreateView runs.
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }

    private void initAdapter(List<ColumnBean.ColumnData> list) {
        // Both lists are cleared so a repeated response rebuilds the tabs instead of adding to
        // them. They stay index-aligned because each column adds exactly one fragment and one
        // title.
        fragments.clear();
        homes.clear();
        // One HomeFragment is made per build and reused for any HOME_HOME column.
        homeFragment = new HomeFragment();
        for (ColumnBean.ColumnData i : list) {
            // The column number chooses the page type. Unknown numbers fall back to
            // OtherCountyFragment, given the column's id and number.
            switch (i.getNumber()) {
                case "HOME_HOME":
                    fragments.add(homeFragment);
                    break;
                case "HONE_NEW":
                    fragments.add(NewFragment.newInstance(i.getId()));
                    break;
                case "HOME_WHLY":
                    // The number passed here is non-empty, so BannerFragment's getData queries by
                    // number instead of nodeId.
                    fragments.add(BannerFragment.newInstance(i.getId(), i.getNumber()));
                    break;
                case "HONE_NEW_IMG":
                    fragments.add(ImgColumnFragment.newInstance(i.getId()));
                    break;
                case "shortVideo":
                    fragments.add(new ShortVideoFragment());
                    break;
                default:
                    fragments.add(OtherCountyFragment.newInstance(i.getId(), i.getNumber()));
            }
            homes.add(i.getName());
        }
        // The offscreen limit equals the tab count, so every tab fragment stays alive once
        // created; for example, 6 columns keep all 6 pages.
        binding.vpNews.setOffscreenPageLimit(list.size());

        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getChildFragmentManager(), mContext);
        binding.vpNews.setAdapter(tabFragmentAdapter);
        // Links the tab strip to the pager after the pager's adapter is set.
        binding.tabNews.setupWithViewPager(binding.vpNews);

        binding.tabNews.setTabTextColors(getResources().getColor(R.color.tab_black), getResources().getColor(R.color.theme_color));
        // TabLayoutUtil is given the unselected text colour to apply its bold styling.
        TabLayoutUtil.tabBoldText(mContext, binding.tabNews, getResources().getColor(R.color.tab_black));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarded only to the home tab, and only once initAdapter has created it.
        if (homeFragment != null) {
            homeFragment.onHiddenChanged(hidden);
        }
    }

}
