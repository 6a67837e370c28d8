/*
 * Shows a tabbed shop screen: onCreate wires the back button and a hidden coupon entry, then
 * getColumn requests the child columns of parent column "580". When the response code is 1,
 * initAdapter builds one FoodFragment and one tab title per column and attaches them to the
 * ViewPager and TabLayout through TabFragmentAdapter; any other code shows the server message as a
 * toast.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.TabFragmentAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityShoppingMallBinding;
import com.seltano.jlxr.fragment.shopping.FoodFragment;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingMallActivity extends BaseActivity {
    ActivityShoppingMallBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The static, public title list is shared by every instance and is cleared on each rebuild.
     */
    public static final List<String> homes = new ArrayList<>();
    TabFragmentAdapter tabFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_mall);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The coupon entry starts hidden, so its click listener cannot fire unless the view is
        // shown again.
        binding.llCoupon.setVisibility(View.GONE);
        binding.llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CouponActivity.class, null);
            }
        });
        getColumn();
    }

    private void initAdapter(List<ColumnBean.ColumnData> list) {
        // Clearing both lists together keeps fragments and titles index-aligned; for example three
        // columns give fragments 0 to 2 matching titles 0 to 2.
        fragments.clear();
        homes.clear();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(FoodFragment.newInstance(list.get(i).getId()));
            homes.add(list.get(i).getName());
        }
        // Setting the limit to the page count keeps every fragment alive while swiping.
        binding.vpShop.setOffscreenPageLimit(fragments.size());
        tabFragmentAdapter = new TabFragmentAdapter(fragments, homes, getSupportFragmentManager(), mContext);
        binding.vpShop.setAdapter(tabFragmentAdapter);
        binding.tabShop.setupWithViewPager(binding.vpShop);
        // Colors and bold text are applied after setupWithViewPager, because that call creates the
        // tabs.
        binding.tabShop.setTabTextColors(getResources().getColor(R.color.tab_color_s), getResources().getColor(R.color.white));
        TabLayoutUtil.tabBoldText(mContext, binding.tabShop, getResources().getColor(R.color.tab_color_s));
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "580");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean bean) {
                // Only code 1 counts as success.
                if (bean.getCode() == 1) {
                    initAdapter(bean.getList());
                } else {
                    FToast.show(mContext, bean.getMsg());
                }
            }
        }, false);
    }


}
