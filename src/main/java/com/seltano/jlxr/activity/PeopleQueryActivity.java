/*
 * Builds a convenience screen: a weather header above a vertical list of service groups, each
 * rendering its entries in a nested four-column grid. `onCreate` builds the adapters and header
 * views first, then asks for coarse-location permission and loads the groups. Once permission is
 * granted, `getLocation` reads the cached province and city from `SpUtil` and requests the weather
 * for that city. Swipe-to-refresh reloads only the groups, not the weather. Tapping an entry is
 * dispatched by its title.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ConvenienceBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.WeatherBean;
import com.seltano.jlxr.databinding.ActivityPeopleQueryBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.service.LocationService;
import com.seltano.jlxr.service.MyBDAbstractLocationListener;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.WXLaunchMiniUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeopleQueryActivity extends BaseActivity {
    ActivityPeopleQueryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_people_query);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("便民");
        initAdapter();
        // Requested after `initAdapter`, because `getLocation` writes into header views that
        // `initAdapter` assigns. A permanent denial shows a long toast and opens the permission
        // settings screen. A temporary denial does nothing, leaving the weather header unfilled.
        XXPermissions.with(mContext)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        getLocation();
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            FToast.showLong(mContext, "请先同意定位权限，以便查看您当地的天气状况");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        }
                    }
                });
        getConvenienceData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Header widgets, assigned in `initAdapter` and later filled by `getLocation` and the weather
     * response.
     */
    private ImageView iv_weather;
    private TextView tv_city,tv_temperature,tv_weather,tv_aqi;


    /**
     * Reassigned each time a group row is bound, so it only ever holds the adapter of the most
     * recently bound row; each row gets its own new instance.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<ConvenienceBean.ListBean, BaseViewHolder> adapter;
    private List<ConvenienceBean.ListBean> list = new ArrayList<>();

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ConvenienceBean.ListBean, BaseViewHolder>(R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, ConvenienceBean.ListBean item) {
                helper.setText(R.id.tv_type,item.getName());

                RecyclerView rv_query = helper.getView(R.id.rv_query);

                // The inner grid lists the entries of this one group, taken from `getInfoDtoList`.
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_home_type, item.getInfoDtoList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, NewBean item) {
                        helper.setText(R.id.tv_title,item.getTitle());
                        ImageView iv_icon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            GlideUtil.intoDefault(mContext,item.getSmallImage(), iv_icon);
                        }
                            helper.setVisible(R.id.tv_title,true);
                            helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dispatch is by exact title. "生活缴费" goes to `checkIsInstall`
                                    // with a package name. "停车" launches through
                                    // `WXLaunchMiniUtil.sendReq`. Any other title opens `startWeb`
                                    // with the entry's URL, title, image, id, `p0` and `sm4Type`.
                                    if ("生活缴费".equals(item.getTitle())) {
                                        UserUtil.checkIsInstall(mContext, "com.eg.android.AlipayGphone");
                                    } else if ("停车".equals(item.getTitle())) {
                                        WXLaunchMiniUtil utils = new WXLaunchMiniUtil(mContext);
                                        utils.sendReq();
                                    } else {
                                        UserUtil.startWeb(mContext, finalOkGo, item.getWebUrl(),
                                                item.getTitle(),item.getSmallImage(),""+item.getId(),""+item.getP0(),item.getSm4Type());
                                    }
                                }
                            });

                    }
                };

                rv_query.setLayoutManager(new GridLayoutManager(mContext,4));
                rv_query.setAdapter(typeAdapter);
            }
        };

        binding.rvPeopleQuery.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPeopleQuery.setAdapter(adapter);

        // The header is inflated without a parent and added to the outer adapter, so it scrolls
        // together with the groups and sits above the first one.
        View layout_head_weather = getLayoutInflater().inflate(R.layout.layout_head_weather, null);
        tv_city =  layout_head_weather.findViewById(R.id.tv_city);
        tv_weather =  layout_head_weather.findViewById(R.id.tv_weather);
        tv_temperature =  layout_head_weather.findViewById(R.id.tv_temperature);
        tv_aqi =  layout_head_weather.findViewById(R.id.tv_aqi);
        iv_weather =  layout_head_weather.findViewById(R.id.iv_weather);

        adapter.addHeaderView(layout_head_weather);

        binding.srlQuery.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlQuery.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConvenienceData();
            }
        });
    }

    /**
     * `city` is sent as the `weaid` parameter. The base address comes from the system property
     * `jlxr.weather`, with a built-in default when the property is unset, and fixed query
     * parameters are appended to it.
     */
    private void getWeather(String city) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("weaid",city);
        OkBase okBase = OkBaseUtil.getOkBase("get",
                System.getProperty("jlxr.weather", "https://sapi.k780.com/") + "?app=weather.today&appkey=YOUR_APPKEY&sign=YOUR_SIGN&format=json",
                params);
        finalOkGo.request(okBase, new Callback<WeatherBean>() {
            @Override
            public void onSuccess(WeatherBean o) {
                // Success is signalled by the string "1". Any other value leaves the header
                // untouched, and there is no failure handler that clears it.
                if ("1".equals(o.getSuccess())) {
                    tv_temperature.setText(o.getResult().getTemp_curr());
                    // The icon id selects a level of the ImageView's drawable rather than loading
                    // a separate image.
                    iv_weather.setImageLevel(o.getResult().getWeather_iconid());
                    tv_weather.setText(o.getResult().getWeather()+"/"+o.getResult().getWind());
                    // Bands: 1–50 excellent, 51–100 good, 101–150 light, 151–200 moderate, 201–300
                    // heavy, above 300 severe pollution. For example, 120 shows light pollution. A
                    // value of 0 or less leaves the text unchanged.
                    int aqi = o.getResult().getAqi();
                    if (aqi > 0) {
                        if (aqi <= 50) {
                            tv_aqi.setText("空气质量：优");
                        } else if (aqi <= 100) {
                            tv_aqi.setText("空气质量：良");
                        } else if (aqi <= 150) {
                            tv_aqi.setText("空气质量：轻度污染");
                        } else if (aqi <= 200) {
                            tv_aqi.setText("空气质量：中度污染");
                        } else if (aqi <= 300) {
                            tv_aqi.setText("空气质量：重度污染");
                        } else {
                            tv_aqi.setText("空气质量：严重污染");
                        }
                    }
                }
            }
        },false);
    }

    private LocationService locationService;
    private MyBDAbstractLocationListener locationListener;

    /*用于获取定位信息*/
    public void getLocation(){
            // No live location fix is taken here; the cached city has "市" removed before being
            // queried. For example, a stored "X市" is sent as "X". The header shows the stored
            // province and city joined by a hyphen.
            getWeather(SpUtil.getString("location").replaceAll("市",""));
            tv_city.setText(SpUtil.getString("province")+"-"+SpUtil.getString("location"));
    }

    @Override
    public void onStop() {
        // Unregistering and stopping only happen when both the service and its listener are set.
        if (locationService != null && locationListener != null) {
            locationService.unregisterListener(locationListener);
            locationService.stop();
        }
        super.onStop();
    }

    /**
     * Loads the service groups for a fixed parent column and `p0` value. On a `code` other than 1
     * the current list stays on screen; the spinner is cleared in every case.
     */
    private void getConvenienceData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", 586);
        map.put("p0", 3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.indexParentNodeInfo, map);
        finalOkGo.request(okBase, new Callback<ConvenienceBean>() {
            @Override
            public void onSuccess(ConvenienceBean o) {
                if (o.getCode() == 1) {
                    list.clear();
                    // The field is repointed to the response's list, which is then handed to the
                    // adapter, so later refreshes clear and replace that list.
                    list = o.getList();
                    adapter.setNewData(list);
                }
                binding.srlQuery.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlQuery.setRefreshing(false);
            }
        }, false);
    }
}
