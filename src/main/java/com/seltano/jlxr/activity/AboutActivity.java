/*
 * Shows the About screen: a title bar whose back button closes it, the app name from resources,
 * and the installed version read from the package manager.
 */
package com.seltano.jlxr.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityAboutBinding;

/*关于我们
 * The app's name and installed version, from the package itself.
 * */
public class AboutActivity extends BaseActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("关于我们");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.tvName.setText(R.string.app_name);
        // The package looked up is this app's own, so the lookup is expected to succeed; if it
        // throws, the version line keeps whatever text the layout gave it.
        try {
            binding.tvVersion.setText("版本号 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
