/*
 * Shows the refused identity details from the "bean" extra: name, ID number and both card photos.
 * tv_ok passes the same object to RealNameConfirmActivity and then finishes this screen, so back
 * from there skips it.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.AutonymSelectBean;
import com.seltano.jlxr.databinding.ActivityRejectedBinding;
import com.seltano.jlxr.util.GlideUtil;

/*实名认证 未通过
 * The refused real-name record UserUtil hands over ("bean", cardStatus "2"); tv_ok reopens
 * RealNameConfirmActivity with it to submit again.
 * */
public class RejectedActivity extends BaseActivity {
    ActivityRejectedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rejected);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("实名认证");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        AutonymSelectBean.DataBean bean = (AutonymSelectBean.DataBean) getIntent().getSerializableExtra("bean");
        // Without the extra, the labels and images keep their layout defaults, and tv_ok still
        // forwards a null bean in the bundle.
        if (bean != null) {
            binding.tvName.setText("姓名：" + bean.getCardName());
            binding.tvNum.setText("身份证号：" + bean.getCardNum());
            GlideUtil.intoDefault(mContext, bean.getCardIdFront(), binding.ivZ);
            GlideUtil.intoDefault(mContext, bean.getCardIdReverse(), binding.ivF);
        }
        binding.tvOk.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            startActivitys(mContext, RealNameConfirmActivity.class, bundle);
            finish();
        });
    }
}
