/*
 * Read-only view of a pending identity record taken from the "bean" extra. It shows the name and
 * ID number behind prefixed labels, plus the front and back card photos through GlideUtil. No
 * request is made and nothing can be edited.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.AutonymSelectBean;
import com.seltano.jlxr.databinding.ActivityReviewBinding;
import com.seltano.jlxr.util.GlideUtil;

/*实名认证 审核中
 * The real-name record UserUtil hands over ("bean") while it waits for review (cardStatus "1").
 * */
public class ReviewActivity extends BaseActivity {
    ActivityReviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("实名认证");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        AutonymSelectBean.DataBean bean = (AutonymSelectBean.DataBean) getIntent().getSerializableExtra("bean");
        // With no extra, every view keeps its layout default.
        if (bean != null) {
            binding.tvName.setText("姓名：" + bean.getCardName());
            binding.tvNum.setText("身份证号：" + bean.getCardNum());
            GlideUtil.intoDefault(mContext, bean.getCardIdFront(), binding.ivZ);
            GlideUtil.intoDefault(mContext, bean.getCardIdReverse(), binding.ivF);
        }
    }
}
