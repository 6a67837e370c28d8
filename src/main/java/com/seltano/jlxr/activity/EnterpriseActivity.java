/*
 * Lists the child columns of one fixed parent column and lets the user open a column or toggle a
 * subscription to it. `getColumn` fetches the columns and swaps them into the adapter built by
 * `initAdapter`. Each row's subscribe button either sends the opposite of the row's current status
 * through `upDateColumn` or, when not logged in, opens the login screen. A successful toggle
 * refetches the whole list, so button state always comes from the server rather than being flipped
 * locally.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityEnterpriseBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
企业
 */
public class EnterpriseActivity extends BaseActivity {
    /**
     * Set in `onCreate` and read by `initAdapter`, so it must exist before the adapter is built.
     */
    ActivityEnterpriseBinding binding;
    /**
     * Starts empty and is handed to the adapter. `getColumn` later replaces this reference with
     * the server's list and passes that same list to `setNewData`, so the field and the adapter
     * keep sharing one list.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before `initAdapter`, which reaches the RecyclerView through `binding`.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_enterprise);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("企业");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter has to exist before `getColumn` runs, because the response handler calls
        // `adapter.setNewData`.
        initAdapter();
        getColumn();
    }

    private void initAdapter() {
        // `convert` runs on every bind of a row, so both click listeners are set again each time
        // with that row's `item`.
        adapter=new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department,list) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title,item.getName());
                // No image request is made for an empty or null URL.
                if (!TextUtils.isEmpty(item.getUrl())){
                    GlideUtil.intoDefault(mContext,item.getUrl(),helper.getView(R.id.iv_headSrc));
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle=new Bundle();
                        bundle.putString("name",item.getName());
                        bundle.putString("infoId",item.getId());
                        // The receiving screen gets the column's display name under "name" and its
                        // id under "infoId".
                        startActivitys(mContext,VillageNewsActivity.class,bundle);
                    }
                });
                // Only the exact value "Y" counts as subscribed. Any other value, including null,
                // shows the subscribe style.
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
                    public void onClick(View view) {
                        // The login flag is read at click time, so logging in elsewhere takes
                        // effect without rebuilding the list.
                        if (SpUtil.getBoolean("is_login")){
                            // Passes the row's current status, and `upDateColumn` inverts it
                            // before sending.
                            upDateColumn(item.getId(),item.getSubscriptionidStatus());
                        }else {
                            startActivitys(mContext,LoginActivity.class,null);
                        }
                    }
                });
            }
        };
        binding.rvBusiness.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvBusiness.setAdapter(adapter);
    }

    //订阅
    private void upDateColumn(String nodeId,String status){
        HashMap<String,Object> map=new HashMap<>();
        map.put("nodeId",nodeId);
        // Flips the status to request the opposite state. A row showing "Y" sends "N"
        // (unsubscribe), and "N" sends "Y". Any other string is sent unchanged.
        switch (status){
            case "Y":
                status="N";
                break;
            case "N":
                status="Y";
                break;
        }
        map.put("status",status);
        OkBase okBase= OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave,map);
        // The server message is shown whatever the result code, and the full list is then reloaded
        // so every button reflects the server.
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                FToast.show(mContext,baseBean.getMsg());
                getColumn();
            }
        },false);
    }

    private void getColumn(){
        HashMap<String,Object> map=new HashMap<>();
        // The parent column id is a fixed literal sent as a string.
        map.put("parentColumnId","253");
        OkBase okBase= OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList,map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean baseBean) {
                // Code 1 means the data is usable. Otherwise only the server message is shown and
                // the current list stays on screen.
                if (baseBean.getCode()==1){
                    list=baseBean.getList();
                    adapter.setNewData(list);
                }else {
                    FToast.show(mContext,baseBean.getMsg());
                }
            }
        },false);
    }
}
