/*
 * Shows a left list of parent columns and beside it a plain list of the selected parent's
 * children, each of which opens VillageNewsActivity. lazyLoadData fetches the parents, and the
 * success path replaces listCountry, flags the first one through setcheck(0) and only then gives
 * the list to the left adapter. setcheck requests the chosen parent's children. When they arrive,
 * isSelected compares the request's id with the parent whose check flag is set, so a response for
 * a parent that is no longer selected is dropped. The check flags in listCountry alone hold the
 * selection; no index is kept.
 */
package com.seltano.jlxr.fragment.township;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentTownshipGovernmentBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GovernmentFragment extends BaseFragment {

    FragmentTownshipGovernmentBinding binding;

    /**
     * countryAdapter renders listCountry and cunAdapter renders listCun; getColumn replaces both
     * lists with the server's list objects.
     */
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> countryAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> cunAdapter;
    private List<ColumnBean.ColumnData> listCountry = new ArrayList<>();
    private List<ColumnBean.ColumnData> listCun = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_township_government, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        countryAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_country, listCountry) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setVisible(R.id.view_check, item.isCheck());
                // The selected parent's title uses theme_color and the others use black_font, and
                // view_check shows only on the selected row.
                helper.setTextColor(R.id.tv_title, item.isCheck() ? getResources().getColor(R.color.theme_color)
                        : getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.rl_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when tapped, so it matches the row's current place
                        // in listCountry.
                        setcheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCountry.setAdapter(countryAdapter);

        // Children reuse the item_department row layout, but only the title and the row click are
        // set here.
        cunAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, listCun) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
            }
        };
        binding.rvCountryCun.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCountryCun.setAdapter(cunAdapter);
    }

    @Override
    protected void lazyLoadData() {
        // Fixed top-level parent id; the "country" type sends the response to the left list.
        getColumn("568", "country");
    }

    /**
     * Sets the flag at position and clears every other one, then requests that parent's children.
     * For example, tapping row 1 of 3 clears rows 0 and 2 and fetches row 1's children. A position
     * outside the list clears every flag and requests nothing. Only the left adapter is notified
     * here, since getColumn redraws the child list itself.
     */
    private void setcheck(int position) {
        for (int i = 0; i < listCountry.size(); i++) {
            if (position == i) {
                listCountry.get(i).setCheck(true);
                getColumn(listCountry.get(position).getId(), "cun");
            } else {
                listCountry.get(i).setCheck(false);
            }
        }
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * The type selects where a successful response goes: "country" fills the parent list, and any
     * other value fills the child list.
     */
    private void getColumn(String id, final String type) {
        // listCun is emptied before every request, including the top-level one, and the child list
        // is redrawn empty. It is filled again when setNewData runs on success.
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
                        listCountry = o.getList();
                        setcheck(0);
                        // setcheck(0) has already flagged the first entry, so the adapter draws it
                        // selected. On an empty list nothing is flagged and no child request is
                        // made.
                        countryAdapter.setNewData(listCountry);
                    } else {
                        // Drops a child response when its parent is no longer the flagged one, for
                        // example when another row was tapped before this request returned.
                        if (!isSelected(id)) {
                            return;
                        }
                        listCun = o.getList();
                        cunAdapter.setNewData(listCun);
                    }
                } else {
                    // On a code other than 1 the selectable list keeps its current rows, and only
                    // the server message is shown.
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }

    /**
     * Returns whether id is the id of the first flagged entry in listCountry; with no flagged
     * entry, as on an empty list, it returns false. setcheck leaves at most one flag set, so the
     * first flagged entry is the selection.
     */
    private boolean isSelected(String id) {
        for (ColumnBean.ColumnData data : listCountry) {
            if (data.isCheck()) {
                return id.equals(data.getId());
            }
        }
        return false;
    }
}
