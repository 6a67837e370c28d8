/*
 * Lists media categories vertically, with each row showing its label above its own two-column grid
 * of items. The outer adapter holds two labels. While it binds a row, convert builds a new inner
 * adapter over the shared netList and attaches it to that row's nested RecyclerView. No clicks are
 * wired, and lazyLoadData does nothing.
 */
package com.seltano.jlxr.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.databinding.FragmentNetMediaBinding;

import java.util.ArrayList;
import java.util.List;

public class NetMediaFragment extends BaseFragment {
    FragmentNetMediaBinding binding;
    private List<String> list = new ArrayList<>();
    /**
     * Shared by every inner grid, so each category row shows the same eight cells.
     */
    private List<String> netList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Reassigned on every outer convert call, so it refers only to the adapter of the row bound
     * most recently.
     */
    private BaseQuickAdapter<String, BaseViewHolder> netAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_net_media, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        // Clearing both lists keeps them at two and eight entries when onCreateView runs again on
        // the same instance.
        list.clear();
        netList.clear();
        list.add("报纸");
        list.add("网媒");
        netList.add("");
        netList.add("");
        netList.add("");
        netList.add("");
        netList.add("");
        netList.add("");
        netList.add("");
        netList.add("");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_net, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_type, item);
                // Each outer row carries its own nested RecyclerView from item_net. A new inner
                // adapter and GridLayoutManager are attached every time the row is bound,
                // including when a recycled row is bound again.
                RecyclerView rv_net = helper.getView(R.id.rv_net);
                netAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_net_list, netList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {

                    }
                };
                // Eight items in two columns give four rows per category.
                rv_net.setLayoutManager(new GridLayoutManager(mContext, 2));
                rv_net.setAdapter(netAdapter);

            }
        };
        binding.rvNetMedia.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNetMedia.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {

    }
}
