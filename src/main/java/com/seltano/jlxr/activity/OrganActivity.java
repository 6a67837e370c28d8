/*
 * Lists the columns under the fixed parent column id "252" and lets the user open each one or
 * toggle a subscription to it. getColumn loads the columns and hands them to the adapter. A tap on
 * a row's subscribe button calls upDateColumn with the row's status when the is_login flag is set,
 * and opens the login screen otherwise. upDateColumn sends the flipped status, and each reply to
 * it reloads the whole list through getColumn, so the buttons show the server's state.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityOrganBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 机关
 */
public class OrganActivity extends BaseActivity{


    private ActivityOrganBinding binding;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Replaced by each successful getColumn reply and given to the adapter with setNewData.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_organ);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("机关");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        getColumn();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department,list) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title,item.getName());
                // The icon is loaded only when the column has a url.
                if (!TextUtils.isEmpty(item.getUrl()))
                    GlideUtil.intoDefault(mContext,item.getUrl(),helper.getView(R.id.iv_headSrc));
                // Opens VillageNewsActivity with the column's name and id as name and infoId.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name",item.getName());
                        bundle.putString("infoId",item.getId());
                        startActivitys(mContext,VillageNewsActivity.class,bundle);
                    }
                });
                // Only the exact status "Y" counts as subscribed; any other value, null included,
                // shows the subscribe label and colours.
                if ("Y".equals(item.getSubscriptionidStatus())){
                    helper.setText(R.id.tv_dy,"取消订阅");
                    helper.setTextColor(R.id.tv_dy,getResources().getColor(R.color.gray));
                    helper.setBackgroundRes(R.id.tv_dy,R.drawable.shape_xzdy_gray);
                }else {
                    helper.setText(R.id.tv_dy,"  订    阅  ");
                    helper.setTextColor(R.id.tv_dy,getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.tv_dy,R.drawable.shape_xzdy);
                }
                helper.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SpUtil.getBoolean("is_login")){
                            // The current status is passed unchanged; upDateColumn does the
                            // flipping.
                            upDateColumn(item.getId(),item.getSubscriptionidStatus());
                        }else {
                            startActivitys(mContext,LoginActivity.class,null);
                        }
                    }
                });
            }
        };
        binding.rvDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDepartment.setAdapter(adapter);
    }


    /**
     * 更新栏目订阅
     */
    private void upDateColumn(String nodeId,String status) {
        HashMap<String,Object>map = new HashMap<>();
        map.put("nodeId",nodeId);
        // Y becomes N and N becomes Y; any other status is sent unchanged, since the switch has no
        // default.
        switch (status){
            case "Y":
                status = "N";
                break;
            case "N":
                status = "Y";
                break;
        }
        map.put("status",status);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The message is shown and the list reloaded whatever the reply's code is.
                FToast.show(mContext,response.getMsg());
                getColumn();
            }
        },false);
    }

    /**
     * 获取栏目类型查询list
     */
    private void getColumn(){
        HashMap<String,Object>map = new HashMap<>();
        map.put("parentColumnId","252");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean response) {
                // A code other than 1 leaves the previous rows in place and shows the server
                // message.
                if (response.getCode() == 1){
                    list = response.getList();
                    adapter.setNewData(list);
                }else {
                    FToast.show(mContext,response.getMsg());
                }
            }
        },false);
    }
}
