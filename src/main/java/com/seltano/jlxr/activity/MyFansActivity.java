package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityMyFansBinding;

/*我的粉丝
 * The backend offers no route that lists them (my/fansCount and my/attentionCount only count unread
 * ones), so the screen shows its empty state.
 * */
public class MyFansActivity extends BaseActivity {
    ActivityMyFansBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_fans);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("我的粉丝");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
    }
}
