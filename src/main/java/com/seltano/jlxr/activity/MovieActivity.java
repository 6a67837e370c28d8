/*
 * Shows a screen with a back button and a vertical list of two rows that use the movie item layout
 * with nothing bound to them. The activity is its own click listener and finishes when the back
 * view is tapped.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityMovieBinding;

import java.util.ArrayList;
import java.util.List;

public class MovieActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMovieBinding binding;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));


        initClick();
        initAdapter();
    }

    private void initAdapter() {
        // Two empty strings give the adapter exactly two rows; convert ignores the item, so each
        // row shows the layout just as it was inflated.
        list.add("");
        list.add("");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_movie_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        binding.rvMovie.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMovie.setAdapter(adapter);
    }

    private void initClick() {
        binding.llTitle.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check makes only the back view close the screen, even though the activity is the
        // shared listener.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
