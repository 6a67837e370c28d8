/*
 * Loads one activity by its id, fills the detail fields, and enables the sign-up button only when
 * the status allows it. A tap on the button either opens login or posts the sign-up. After a
 * successful sign-up getData runs again, so the count and status are redrawn from the server.
 * activityId, read once in onCreate, is the key for both requests.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityHuoDongDetailBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.HashMap;

/*活动详情
 * One activity of HuoDongActivity's list (the "activityId" extra) and its sign-up. Status as in the
 * list: "0" signing up, "1" ended, "2" not started; only "0" can be signed up for.
 * */
public class HuoDongDetailActivity extends BaseActivity {
    ActivityHuoDongDetailBinding binding;
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_huo_dong_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("活动详情");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        activityId = getIntent().getStringExtra("activityId");
        // The button starts disabled so it can't be tapped before the status has loaded.
        binding.tvSign.setEnabled(false);
        binding.tvSign.setOnClickListener(v -> {
            // Login is checked at tap time from the is_login preference, so a user who logs in and
            // comes back can sign up without reopening the screen.
            if (SpUtil.getBoolean("is_login")) {
                signUp();
            } else {
                startActivitys(mContext, LoginActivity.class, null);
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.activityCirclesDetails, map);
        finalOkGo.request(okBase, new Callback<DetailBean>() {
            @Override
            public void onSuccess(DetailBean o) {
                // A code other than 1 leaves the button disabled, since only the success path
                // enables it.
                if (o.getCode() != 1) {
                    FToast.show(mContext, o.getMsg());
                    return;
                }
                DetailBean.Data d = o.data;
                // An empty picture address leaves the layout's image in place rather than loading
                // nothing.
                if (!TextUtils.isEmpty(d.activityUrl)) {
                    GlideUtil.intoDefault(mContext, d.activityUrl, binding.ivImg);
                }
                binding.tvTheme.setText(d.theme);
                binding.tvTime.setText(d.createTime);
                binding.tvAddress.setText("地点：" + d.addressShort);
                // Shows signed-up over total as text: applyNum 12 and totalNum 50 give
                // "报名人数：12/50".
                binding.tvNum.setText("报名人数：" + d.applyNum + "/" + d.totalNum);
                binding.tvContent.setText(d.content);
                binding.tvSign.setEnabled("0".equals(d.status));
                // Any status other than "0" or "1", including null, reads as not started.
                binding.tvSign.setText("0".equals(d.status) ? "立即报名" : "1".equals(d.status) ? "已结束" : "暂未开始");
            }
        }, true);
    }

    private void signUp() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.activitySeedSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The server's message shows whatever the result, so a refused sign-up explains
                // itself.
                FToast.show(mContext, o.getMsg());
                if (o.getCode() == 1) {
                    getData();
                }
            }
        }, true);
    }

    /**
     * Reply of circles/activityCirclesSelect: the activity with the keys of activityCirclesList's
     * rows, and its content.
     */
    static class DetailBean extends BaseBean {
        Data data;

        static class Data {
            String theme;
            String activityUrl;
            String addressShort;
            String createTime;
            String applyNum;
            String totalNum;
            String status;
            String content;
        }
    }
}
