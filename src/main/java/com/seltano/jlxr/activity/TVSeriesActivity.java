/*
 * Shows a grid of numbered labels with a back button. The labels are generated locally in
 * initAdapter, and no data is loaded from the network.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityTvseriesBinding;

import java.util.ArrayList;
import java.util.List;

public class TVSeriesActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTvseriesBinding binding;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Filled once in initAdapter and passed to the adapter as its data.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tvseries);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        initClick();
        initAdapter();
    }

    private void initAdapter() {


        // The loop starts at 1 and stops before 30, giving 29 labels, "1" through "29".
        for (int i = 1; i < 30; i++) {
            list.add(i+"");
        }

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_series,list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_series,item);
            }
        };
        // With 9 columns, the 29 labels make three full rows of 9 (27 items) and a fourth row of
        // 2.
        GridLayoutManager manager = new GridLayoutManager(mContext,9);
        binding.rvSeries.setLayoutManager(manager);
        binding.rvSeries.setAdapter(adapter);
    }

    private void initClick() {
        // Only the back button is registered, so onClick only needs to check ll_back.
        binding.llTitle.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        }
    }
}
