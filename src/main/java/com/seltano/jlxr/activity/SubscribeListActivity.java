/*
 * Lists the columns the user can subscribe to, grouped under three fixed tabs. rvCountry shows the
 * tabs and rvSubscribe shows the columns. setcheck marks one tab, remembers its position in index,
 * and fetches that tab's columns through getData. Tapping a row opens a different screen depending
 * on index. The subscribe button sends the toggled status through upDateColumn and then calls
 * setcheck on the same tab to reload. initAdapter has to run before the first setcheck, because
 * setcheck and getData's callback use both adapters.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.bean.Country;
import com.seltano.jlxr.databinding.ActivitySubscribeListBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscribeListActivity extends BaseActivity {

    ActivitySubscribeListBinding binding;

    /**
     * Backing list of the column adapter. It is cleared whenever a page-1 reply arrives.
     */
    ArrayList<ColumnBean.ColumnData> list = new ArrayList<>();
    /**
     * Never changed in this class, so every fetch asks for the first ten columns and replaces the
     * list.
     */
    private int pageNoNum = 1;
    private List<Country> listCountry = new ArrayList<>();//类型
    BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    private BaseQuickAdapter<Country, BaseViewHolder> countryAdapter;
    /**
     * Position of the selected tab. Position 0 opens CountryDetailActivity with extra data; the
     * other tabs open VillageNewsActivity.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_list);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("我的订阅");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        listCountry.add(new Country("251", true, "乡镇"));
        listCountry.add(new Country("252", false, "机关"));
        listCountry.add(new Country("253", false, "企业"));
        // Selects the first tab and starts its fetch. This happens after initAdapter, because
        // setcheck refreshes countryAdapter.
        setcheck(0);
        countryAdapter.setNewData(listCountry);
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(BaseViewHolder helper, Country item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.view_check, item.isCheck());
                // The selected tab gets a white background and black text, and it shows the check
                // view. Unselected tabs use cun_bg and black_font.
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the row's current position, not the position it
                        // had when it was bound.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCountry.setAdapter(countryAdapter);

        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView iv_icon = helper.getView(R.id.iv_headSrc);
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        if (index == 0) {
                            bundle.putString("imgurl", item.getUrl());
                            bundle.putString("content", item.getMetaDescription());
                            bundle.putString("sub_status", item.getSubscriptionidStatus());
                            startActivitys(mContext, CountryDetailActivity.class, bundle);
                        } else {
                            startActivitys(mContext, VillageNewsActivity.class, bundle);
                        }

                    }
                });
                // Only "Y" counts as subscribed and shows the cancel button. Any other value, null
                // included, shows the subscribe button.
                if ("Y".equals(item.getSubscriptionidStatus())) {
                    helper.setText(R.id.tv_dy, "取消订阅");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.gray));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                } else {
                    helper.setText(R.id.tv_dy, "订阅");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);

                }
                helper.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login, the login screen opens and no request is sent.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item.getId(), item.getSubscriptionidStatus());
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }

                    }
                });
            }
        };
        binding.rvSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvSubscribe.setAdapter(adapter);
    }

    /**
     * Example: position 2 clears the flags of tabs 0 and 1, sets tab 2's flag, and fetches with
     * tab 2's parentColumnId. A position outside the list sets no flag and fetches nothing.
     */
    private void setcheck(int position) {
        index = position;
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getData(listCountry.get(position).getParentColumnId());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }


    private void getData(String parentColumnId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("parentColumnId", parentColumnId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.subscriptionList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                // The list is cleared before the code is checked, so an error reply leaves the
                // list empty instead of showing the previous tab's rows.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (o.getCode() == 1) {
                    list.addAll(o.getList());
                    adapter.setNewData(list);
                } else {
                    adapter.notifyDataSetChanged();
                    FToast.show(mContext, o.getMsg());

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Cleared as on an error reply: the previous tab's rows would open the wrong screen here.
                list.clear();
                adapter.notifyDataSetChanged();
            }
        }, true);
    }

    private void upDateColumn(String nodeId, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        // "N" becomes "Y" and "Y" becomes "N". Any other non-null value is sent unchanged.
        switch (status) {
            case "N":
                status = "Y";
                break;
            case "Y":
                status = "N";
                break;
        }
        map.put("status", status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                FToast.show(mContext, o.getMsg());
                // The current tab is reloaded whatever code comes back, so the buttons show the
                // status the server now holds.
                setcheck(index);

            }
        }, false);
    }
}
