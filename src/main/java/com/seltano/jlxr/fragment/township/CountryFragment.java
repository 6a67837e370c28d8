/*
 * Browses columns on two levels: a left list of parent columns, and a three-per-row grid of the
 * selected parent's children under a header showing that parent's image, name and description.
 * lazyLoadData loads the parents through getColumn with type "country". Its success replaces
 * listCountry and calls setcheck(0), which flags the first parent, fills the header and requests
 * that parent's children with type "cun". Tapping a parent calls setcheck for its position, and
 * tapping the header image opens CountryDetailActivity for the parent at index. index and the
 * check flags in listCountry are the shared selection state that the callbacks compare against.
 */
package com.seltano.jlxr.fragment.township;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CountryDetailActivity;
import com.seltano.jlxr.activity.CunNewsActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentCountryBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryFragment extends BaseFragment {

    FragmentCountryBinding binding;

    /**
     * countryAdapter shows listCountry in the left list and cunAdapter shows listCun in the grid;
     * getColumn replaces both lists with the server's list objects.
     */
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> cunAdapter;
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();
    /**
     * These header views are looked up once in initAdapter and rewritten by setcheck on each
     * selection.
     */
    private ImageView iv_country;
    private TextView tv_name;
    private TextView tv_content;

    /**
     * Position of the selected parent in listCountry. setcheck sets it, and both the header tap
     * and the child callback test it against listCountry.size(), since a reload can leave fewer
     * rows than before.
     */
    private int index = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.view_check, item.isCheck());
                // The selected row gets a white background and black title, and the rest get
                // cun_bg and black_font, so the current selection stands out after setcheck
                // notifies the adapter.
                helper.setBackgroundRes(R.id.rl_open, item.isCheck() ? R.color.white : R.color.cun_bg);
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.black)
                        : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not captured at bind time, so it
                        // matches the row's current place in listCountry.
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
                GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon, item.getId());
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
        // Children are laid out three per row.
        binding.rvCountryCun.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvCountryCun.setAdapter(cunAdapter);
        // The header is inflated without a parent and attached to cunAdapter, so it sits above the
        // children and stays on screen while listCun is empty.
        View layout_country_head = getLayoutInflater().inflate(R.layout.layout_country_head, null);
        iv_country = layout_country_head.findViewById(R.id.iv_country);
        tv_name = layout_country_head.findViewById(R.id.tv_name);
        tv_content = layout_country_head.findViewById(R.id.tv_content);
        cunAdapter.addHeaderView(layout_country_head);

        iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a tap made before the parents load, or after a reload returned fewer rows.
                // For example, index 0 on an empty list returns here.
                if (index >= listCountry.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("infoId", listCountry.get(index).getId());
                bundle.putString("name", listCountry.get(index).getName());
                bundle.putString("imgurl", listCountry.get(index).getUrl());
                bundle.putString("content", listCountry.get(index).getMetaDescription());
                // Besides id, name, image URL and description, the detail screen receives the
                // parent's subscription status.
                bundle.putString("sub_status", listCountry.get(index).getSubscriptionidStatus());
                startActivitys(mContext, CountryDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Fixed top-level parent id; the "country" type sends the response to listCountry instead
        // of the grid.
        getColumn("251", "country");
    }

    /**
     * Flags position as the selected parent. For example, position 2 of 5 sets index to 2, clears
     * the flags on rows 0, 1, 3 and 4, and for row 2 requests its children and fills the header
     * views. A position outside the list still updates index, but flags nothing and starts no
     * request. Both adapters are notified afterwards, so the left list restyles and the grid
     * redraws.
     */
    private void setcheck(int position) {
        index = position;
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getColumn(listCountry.get(position).getId(), "cun");
                GlideUtil.intoDefault(mContext, listCountry.get(position).getUrl(), iv_country);
                tv_name.setText(listCountry.get(position).getName());
                tv_content.setText(listCountry.get(position).getMetaDescription());
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
        cunAdapter.notifyDataSetChanged();
    }

    /**
     * Empties listCun and redraws the grid before every request, the top-level one included, so
     * the children of an earlier selection leave the screen while new ones load.
     */
    private void getColumn(String id, final String type) {
        listCun.clear();
        cunAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", id);
        final OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    if ("country".equals(type)) {
                        // setcheck(0) runs on the new list before setNewData hands that same list
                        // to the left adapter, so the first row is drawn already flagged and its
                        // children are already requested.
                        listCountry = o.getList();
                        setcheck(0);
                        countryAdapter.setNewData(listCountry);
                    } else if (index < listCountry.size() && id.equals(listCountry.get(index).getId())) {
                        // This replaces the list object, only for the entry currently selected, and
                        // the adapter picks it up only through setNewData.
                        listCun = o.getList();
                        cunAdapter.setNewData(listCun);
                    }
                } else {
                    // On a code other than 1 the left list keeps its rows and only the server
                    // message is shown. The grid stays empty, because it was cleared before the
                    // request.
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }

}
