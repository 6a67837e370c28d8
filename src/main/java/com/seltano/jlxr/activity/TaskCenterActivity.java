/*
 * Runs the task-center screen. signIndex supplies the points total, the sign-day count, a
 * seven-column grid of sign days and a list of earning tasks, and the whole response is kept in
 * sign. Tapping the sign area posts the key, points and id from sign to integralSave, and a
 * successful post calls getSignData again so the totals and grid refresh. The sign field gates
 * that tap: nothing happens before the first load, and a toast appears if the data says today is
 * already signed. The other buttons open the rules page, open a web lottery page built with the
 * stored user id and token, or show a toast.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r0adkll.slidr.Slidr;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.SignTimeBean;
import com.seltano.jlxr.databinding.ActivityTaskCenterBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskCenterActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTaskCenterBinding binding;
    private BaseQuickAdapter<SignTimeBean.DataBean.SignDayBean, BaseViewHolder> typeAdapter;
    private BaseQuickAdapter<SignTimeBean.DataBean.EarnlistBean, BaseViewHolder> taskAdapter;
    private List<SignTimeBean.DataBean.SignDayBean> signBean = new ArrayList<>();
    private List<SignTimeBean.DataBean.EarnlistBean> taskBean = new ArrayList<>();
    /**
     * Null until getSignData first succeeds, then replaced by each successful response. Both the
     * sign tap and IntegralSave read from it.
     */
    private SignTimeBean.DataBean sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_center);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // The avatar comes from the "headImg" preference saved elsewhere.
        GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);

        // Slidr.attach lets the user close this activity by swiping.
        Slidr.attach(this);
        initOnclick();
        // Both adapters must exist before getSignData runs, because its callback calls setNewData
        // on them.
        initAdapter();

        getSignData();
    }

    private void getSignData() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.signIndex, map);
        finalOkGo.request(okBase, new Callback<SignTimeBean>() {
            @Override
            public void onSuccess(SignTimeBean response) {
                if (response.getCode() == 1) {
                    sign = response.getData();
                    binding.tvIntegral.setText("积分:" + response.getData().getIntegralTotal());
                    binding.tvDay.setText(response.getData().getSignDayNum() + "");
                    // The field is replaced with the response's list and that same list is given
                    // to the adapter, so signBean and the grid's data are one object.
                    signBean = response.getData().getSignDay();
                    typeAdapter.setNewData(signBean);
                    taskBean = response.getData().getEarnlist();
                    taskAdapter.setNewData(taskBean);
                } else {
                    // For a non-1 code, the server message is shown and the views keep their
                    // previous values.
                    FToast.show(mContext, response.getMsg());
                }
            }
        }, false);
    }

    /**
     * Reads sign without a null check. Its only caller, the fl_sign branch of onClick, returns
     * early when sign is null.
     */
    private void IntegralSave() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("earnKey", sign.getKey());
        map.put("earnIntegral", sign.getIntegral());
        map.put("signID", sign.getId());

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.integralSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getCode() == 1) {
                    // Reloading after a successful save refreshes isSignBool, so the next tap on
                    // the sign area shows the "already signed" toast instead of posting again.
                    getSignData();
                } else {
                    FToast.show(mContext, response.getMsg());
                }
            }
        }, false);
    }


    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<SignTimeBean.DataBean.SignDayBean, BaseViewHolder>(R.layout.item_sign_item, signBean) {
            @Override
            protected void convert(final BaseViewHolder helper, SignTimeBean.DataBean.SignDayBean item) {
                // A signed day gets the yellow bar and gold icon. An unsigned day gets the powder
                // bar and silver icon.
                if (item.isStatus()) {
                    helper.setBackgroundColor(R.id.v_h, getResources().getColor(R.color.sign_yellow));
                    GlideUtil.intoDefault(mContext, R.mipmap.tacen_icon_gold, helper.getView(R.id.iv_sign));
                } else {
                    helper.setBackgroundColor(R.id.v_h, getResources().getColor(R.color.sign_powder));
                    GlideUtil.intoDefault(mContext, R.mipmap.icon_silver, helper.getView(R.id.iv_sign));
                }
                // The points value is turned into text by appending "".
                helper.setText(R.id.tv_sign_num, item.getIntegral() + "");
                helper.setText(R.id.tv_date_time, item.getValue());
            }
        };
        binding.rvSign.setHasFixedSize(true);
        binding.rvSign.setNestedScrollingEnabled(false);
        // Seven cells per row, so for example 14 sign days make exactly two rows.
        binding.rvSign.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.rvSign.setAdapter(typeAdapter);

        taskAdapter = new BaseQuickAdapter<SignTimeBean.DataBean.EarnlistBean, BaseViewHolder>(R.layout.item_task, taskBean) {
            @Override
            protected void convert(final BaseViewHolder helper, final SignTimeBean.DataBean.EarnlistBean item) {
                GlideUtil.intoDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_task));
                helper.setText(R.id.tv_value, item.getValue());
                helper.setText(R.id.tv_show_value, item.getShowValue());
                helper.setText(R.id.tv_perform, item.getPerform());
                helper.setOnClickListener(R.id.tv_perform, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the "browse_the_article" task does anything: it opens MainActivity
                        // and closes this screen. The buttons of all other tasks do nothing when
                        // tapped.
                        if ("browse_the_article".equals(item.getKey())) {
                            startActivitys(mContext, MainActivity.class, null);
                            finish();
                        }
                    }
                });
            }
        };
        binding.rvTask.setHasFixedSize(true);
        binding.rvTask.setNestedScrollingEnabled(false);
        // Tasks are shown as a single vertical list, one per row.
        binding.rvTask.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTask.setAdapter(taskAdapter);
    }

    private void initOnclick() {
        binding.title.llBack.setOnClickListener(this);
        binding.llIntegralRules.setOnClickListener(this);
        binding.flSign.setOnClickListener(this);
        binding.llIntegralMall.setOnClickListener(this);
        binding.llIntegralDraw.setOnClickListener(this);

        binding.title.tvTitle.setText("任务中心");
        // The title bar's "more" area is hidden on this screen.
        binding.title.llMore.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_integral_rules:
                startActivitys(mContext, IntegralRulesActivity.class, null);
                break;
            case R.id.fl_sign:
                // A tap before the first successful load returns without a message.
                if (sign == null) {
                    return;
                }
                // When the loaded data says today is already signed, a toast is shown and no
                // request is sent.
                if (sign.isSignBool()) {
                    FToast.show(mContext, "今天已签到");
                    return;
                }
                IntegralSave();
                break;
            case R.id.ll_integral_mall:
                // Shows a toast and opens nothing.
                FToast.show(mContext, "正在开发中");
                break;
            case R.id.ll_integral_draw:
                Bundle bundle = new Bundle();
                // The lottery page gets its endpoints, the site id, and the stored user id and
                // token as query parameters appended to the web page address. Html5Activity
                // receives this as the "url" extra.
                bundle.putString("url", Constant.URL.Server.MAIN_URL + "draw/myIntegral.html?" +
                        "prizeListUrl=" + Constant.URL.Api.drawPrizeList +  //抽奖礼品
                        "&drawSaveUrl=" + Constant.URL.Api.drawSave +//抽奖接口
                        "&winRecordUrl=" + Constant.URL.Api.drawWinList +//获奖列表
                        "&siteId=" + Constant.siteId +//项目ID
                        "&userId=" + SpUtil.getString("user_id") +//用户ID
                        "&userToken=" + SpUtil.getString("userToken")//用户userToken
                );
                bundle.putString("title","积分抽奖");
                startActivitys(mContext, Html5Activity.class, bundle);
                break;
        }
    }
}
