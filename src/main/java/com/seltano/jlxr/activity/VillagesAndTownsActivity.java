/*
 * Shows the towns stored as child columns of column 251 in a list, and the villages of the
 * selected town in a three-column grid under a header with that town's image, name and
 * description. onCreate builds both adapters and asks for the towns. The "country" reply selects
 * the first town through setcheck, which fills the header and sends a "cun" request for that
 * town's villages. Tapping a town runs setcheck again, and the shared index field records the
 * current town. Village replies for any other town are then dropped. Tapping a village opens
 * CunNewsActivity, and tapping the header image opens CountryDetailActivity for the current town.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityVillagesAndTownsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VillagesAndTownsActivity extends BaseActivity {

    /**
     * Binds the town rows, whose look follows each item's check flag; cunAdapter below binds the
     * village grid and carries the header view.
     */
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> cunAdapter;
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();
    private ImageView iv_country;
    private TextView tv_name, tv_content;
    /**
     * Position in listCountry of the selected town, read by the header click and by the village
     * reply check; 0 until a town is tapped.
     */
    private int index = 0;
    private ActivityVillagesAndTownsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_villages_and_towns);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("乡镇");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillagesAndTownsActivity.this.finish();
            }
        });

        initAdapter();
        getColumn("251", "country");
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                // The checked row shows its marker, a white background and a black title; every
                // other row uses cun_bg and black_font.
                helper.setVisible(R.id.view_check, item.isCheck());
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black) : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // countryAdapter has no header, so the adapter position equals the index
                        // in listCountry.
                        setcheck(helper.getAdapterPosition());
                    }
                });

            }
        };
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCountry.setAdapter(countryAdapter);

        cunAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country_cun, listCun) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                // An image is loaded only when the item has a URL.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);
                }

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        bundle.putString("metaDescription", item.getMetaDescription());
                        startActivitys(mContext, CunNewsActivity.class, bundle);
                    }
                });
            }
        };

        binding.rvCountryCun.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvCountryCun.setAdapter(cunAdapter);

        /**
         * 添加头部
         */
        View layout_country_head = getLayoutInflater().inflate(R.layout.layout_country_head, null);
        iv_country = layout_country_head.findViewById(R.id.iv_country);
        tv_name = layout_country_head.findViewById(R.id.tv_name);
        tv_content = layout_country_head.findViewById(R.id.tv_content);
        // The header sits at the top of cunAdapter, apart from listCun, so it stays in place while
        // the village list is cleared and reloaded.
        cunAdapter.addHeaderView(layout_country_head);

        iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Covers the time before towns load or an empty town list: with index 0 and size 0
                // the click does nothing.
                if (index >= listCountry.size()) {
                    return;
                }

                bundle.putString("infoId", listCountry.get(index).getId());
                bundle.putString("name", listCountry.get(index).getName());
                bundle.putString("imgurl", listCountry.get(index).getUrl());
                bundle.putString("content", listCountry.get(index).getMetaDescription());
                bundle.putString("sub_status", listCountry.get(index).getSubscriptionidStatus());
                startActivitys(mContext, CountryDetailActivity.class, bundle);

            }
        });
    }

    /**
     * Checks exactly one town, refreshes the header and requests that town's villages; a position
     * outside the list checks no town and sends no request, though index still takes the value.
     */
    private void setcheck(int position) {
        index = position;
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                // Each selection sends a new village request keyed by the town id.
                getColumn(listCountry.get(position).getId(), "cun");
                GlideUtil.intoDefault(mContext, listCountry.get(position).getUrl(), iv_country);
                tv_name.setText(listCountry.get(position).getName());
                tv_content.setText(listCountry.get(position).getMetaDescription());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        // Redraws all rows, because the row that was checked before changed too.
        countryAdapter.notifyDataSetChanged();
    }

    private void getColumn(String id, String type) {
        // Empties the grid at once so the previous town's villages are not shown while the new
        // request runs.
        listCun.clear();
        cunAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        // Towns and villages come from the same endpoint, told apart only by the parent column id.
        map.put("parentColumnId", id);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        // The callback keeps id and type. For example, if town A is tapped and then town B before
        // A's reply arrives, index points at B, so A's reply fails the id check and is ignored.
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean columnBean) {
                // Code 1 means success; any other code shows the server's message.
                if (columnBean.getCode() == 1) {
                    if ("country".equals(type)) {
                        // setcheck(0) runs on the new list before setNewData hands it to the
                        // adapter; an empty list checks no town and sends no village request.
                        listCountry = columnBean.getList();
                        setcheck(0);
                        countryAdapter.setNewData(listCountry);
                    } else if (index < listCountry.size() && id.equals(listCountry.get(index).getId())) {
                        // The "cun" branch only replaces the grid data, and only for the town
                        // currently picked; the town list and header stay as they are.
                        listCun = columnBean.getList();
                        cunAdapter.setNewData(listCun);
                    }

                } else {
                    FToast.show(mContext, columnBean.getMsg());
                }
            }
        }, false);
    }
}
