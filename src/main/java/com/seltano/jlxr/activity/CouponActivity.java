/*
 * Shows two coupon entries and opens the shared coupon list screen for whichever one is tapped,
 * passing its display title and category key.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityCouponBinding;

/*优惠券
 * The two coupon categories; each opens FoodStampsActivity with its title and classifyNumber, as
 * MyCouponsActivity's entries do.
 * */
public class CouponActivity extends BaseActivity {
    ActivityCouponBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("优惠券");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.llFoodStamps.setOnClickListener(v -> open("美食券", "FoodStamps"));
        binding.llTravelTicket.setOnClickListener(v -> open("旅游券", "TravelTicket"));
    }

    /**
     * The single target screen is told apart only by these two extras: the title it gets and the
     * classifyNumber key, FoodStamps or TravelTicket.
     */
    private void open(String title, String classifyNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("classifyNumber", classifyNumber);
        startActivitys(mContext, FoodStampsActivity.class, bundle);
    }
}
