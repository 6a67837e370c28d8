/*
 * Shows one coupon's details from the "bean" intent extra and lets the user claim it or dial the
 * store. The activity is its own click listener for back, phone and claim. receiveStatus drives
 * the claim button: 0 shows 立即领取 and a tap calls getDeal, while 1 shows 已领取 and a tap only shows a
 * toast. After a successful claim, getDeal sets the bean's status to 1 and restyles the button, so
 * repeated taps do not post again.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.FoodBean;
import com.seltano.jlxr.databinding.ActivityCouponDetailsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券详情
 */

public class CouponDetailsActivity extends BaseActivity implements View.OnClickListener {


    private ActivityCouponDetailsBinding binding;
    private FoodBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_details);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        // All detail fields and the claim state come from this serialized bean; no request loads
        // them.
        bean = (FoodBean.DataBean) getIntent().getSerializableExtra("bean");
        binding.tvClassifyName.setText(bean.getClassifyName());
        binding.tvName.setText(bean.getName());
        binding.tvServiceTime.setText(bean.getStartDate() + "  至  " + bean.getOffDate());
        binding.tvDescribe.setText(bean.getDescribe());
        binding.tvStoreName.setText(bean.getStoreName());
        binding.tvStoreProduct.setText(bean.getStoreProduct());
        GlideUtil.intoDefault(mContext, bean.getPreferentialImg(), binding.ivPreferentialImg);

        binding.llPlayPhone.setOnClickListener(this);
        binding.btnReceive.setOnClickListener(this);
        binding.llTitle.llBack.setOnClickListener(this);

        // Status 0 means claimable and 1 means already claimed; other values keep the layout's
        // default button.
        switch (bean.getReceiveStatus()) {
            case 0:
                binding.btnReceive.setBackground(getResources().getDrawable(R.drawable.shape_login));
                binding.btnReceive.setText("立即领取");
                break;
            case 1:
                binding.btnReceive.setText("已领取");
                binding.btnReceive.setBackground(getResources().getDrawable(R.drawable.shape_bg_18));
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:// 返回键
                finish();
                break;
            case R.id.ll_play_phone:// 唤起打电话
                callPhone(bean.getStoreMobile());
                break;
            case R.id.btn_receive:// 领取点击事件
                // Reads the bean's current status, which getDeal updates, so a claim made on this
                // screen blocks further posts.
                switch (bean.getReceiveStatus()) {
                    case 0:
                        getDeal(bean.getId());
                        break;
                    case 1:
                        FToast.show(mContext, "一人只能领取一次哦");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 领取优惠券
     */
    private void getDeal(int goodsId) {
        Map<String, Object> map = new HashMap<>();
        // goodsId is the bean's id.
        map.put("goodsId", goodsId);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.shopdeal, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    // Marks the local bean as claimed, so a later tap hits the status 1 branch.
                    // The text and background are updated to match.
                    bean.setReceiveStatus(1);
                    switch (bean.getReceiveStatus()) {
                        case 0:
                            binding.btnReceive.setText("立即领取");
                            break;
                        case 1:
                            binding.btnReceive.setText("已领取");
                            binding.btnReceive.setBackground(getResources().getDrawable(R.drawable.shape_bg_18));
                            break;
                        default:
                            break;
                    }
                }
                // The server message is shown for both success and error codes.
                FToast.show(mContext, o.getMsg());
            }
        }, false);
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
