/*
 * Shows a coupon's voucher code and store name and renders the code as a QR image. The
 * FoodBean.DataBean comes from the "bean" intent extra; onCreate fills the labels and then calls
 * generateQrcodeAndDisplay, which draws the image.
 */
package com.seltano.jlxr.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.FoodBean;
import com.seltano.jlxr.databinding.ActivityCouponCodeBinding;
import com.seltano.jlxr.util.QRCodeUtil;

// 生成二维码
public class CouponCodeActivity extends BaseActivity {


    private ActivityCouponCodeBinding binding;
    private FoodBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_code);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The bean extra is read here, and its code feeds both the label and the QR image.
        bean = (FoodBean.DataBean) getIntent().getSerializableExtra("bean");
        binding.tvCouponCode.setText("凭证码：" + bean.getCouponCode());
        binding.tvStoreName.setText(bean.getStoreName());
        generateQrcodeAndDisplay();

    }

    private void generateQrcodeAndDisplay() {

        // An empty or null code shows a toast and returns, so the image view stays as the layout
        // defines it.
        if (TextUtils.isEmpty(bean.getCouponCode())) {
            Toast.makeText(this, "你没有输入二维码内容哟！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 用二维码工具类生成凭证码的二维码
        Bitmap qrCode = QRCodeUtil.createQRCode(bean.getCouponCode());
        binding.ivCouponCode.setImageBitmap(qrCode);
    }

}
