/*
 * Fetches the points rules once when the screen opens and lists them one row each, with the task
 * name above its points text.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityIntegralRulesBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*积分规则
 * The points tasks and what each one earns, one row each.
 * */
public class IntegralRulesActivity extends BaseActivity {
    ActivityIntegralRulesBinding binding;
    /**
     * Kept as the adapter's list and refilled in place, so setNewData receives the same object the
     * adapter was built with.
     */
    private List<RuleBean.Rule> list = new ArrayList<>();
    private BaseQuickAdapter<RuleBean.Rule, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_rules);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("积分规则");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        // Uses the platform's two-line list row, so the screen needs no row layout of its own;
        // text1 and text2 are that row's two text views.
        adapter = new BaseQuickAdapter<RuleBean.Rule, BaseViewHolder>(android.R.layout.simple_list_item_2, list) {
            @Override
            protected void convert(BaseViewHolder helper, RuleBean.Rule item) {
                helper.setText(android.R.id.text1, item.value);
                helper.setText(android.R.id.text2, item.showValue);
            }
        };
        binding.rvRules.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvRules.setAdapter(adapter);
        // There is no refresh or paging; the list is loaded this one time.
        getData();
    }

    private void getData() {
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.RULE_LIST, new HashMap<>());
        finalOkGo.request(okBase, new Callback<RuleBean>() {
            @Override
            public void onSuccess(RuleBean o) {
                // On success the rows are replaced, not added to, so a second load does not repeat
                // rules; an error code leaves the list as it was and shows the message.
                if (o.getCode() == 1) {
                    list.clear();
                    list.addAll(o.list);
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Reply of integral/ruleList: each task's name (value) and its points text (showValue), the
     * same keys as signIndex's earnlist.
     */
    static class RuleBean extends BaseBean {
        List<Rule> list;

        /**
         * Both fields are shown exactly as received, with no formatting applied to the points.
         */
        static class Rule {
            String value;
            String showValue;
        }
    }
}
