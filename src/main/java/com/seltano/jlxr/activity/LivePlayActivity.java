/*
 * Shows the live-play screen: it inflates its data-binding layout, applies the themed immersive
 * status bar, and clears the text of the title bar included in that layout.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityLivePlayBinding;

public class LivePlayActivity extends BaseActivity {

    private ActivityLivePlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_play);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("");
    }
}
