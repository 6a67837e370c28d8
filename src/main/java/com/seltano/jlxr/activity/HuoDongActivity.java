/*
 * Lists sign-up activities in a paged RecyclerView with pull-to-refresh and load-more. pageNoNum
 * is the shared page cursor: refresh resets it to 1, load-more increments it, and getData fetches
 * that page of 10 and rolls the cursor back on failure. A page-1 reply replaces the list and later
 * pages append to it. Each row opens HuoDongDetailActivity with the item's id.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ActivityBean;
import com.seltano.jlxr.databinding.ActivityHuoDongBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuoDongActivity extends BaseActivity {

    ActivityHuoDongBinding binding;
    /**
     * Backed by listtype. The same list instance is later handed back through setNewData, so the
     * adapter and the field share one list.
     */
    private BaseQuickAdapter<ActivityBean.ActivityData, BaseViewHolder> typeAdapter;

    private List<ActivityBean.ActivityData> listtype = new ArrayList<>();
    /**
     * A 1-based page number, sent as the pageNoNum request parameter.
     */
    private int pageNoNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_huo_dong);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("活动报名");
        initAdapter();
        // Runs after initAdapter because the response callback uses typeAdapter and the refresh
        // view.
        getData();

    }


    /**
     * 活动列表适配器
     */
    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<ActivityBean.ActivityData, BaseViewHolder>(R.layout.item_huodong, listtype) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityBean.ActivityData item) {
                helper.setText(R.id.tv_title,item.getTheme());
                // Shows applied over total, for example "3/20".
                helper.setText(R.id.tv_peo_num,"报名人数："+item.getApplyNum()+"/"+item.getTotalNum());
                helper.setText(R.id.tv_adress,"地点："+item.getAddressShort());
                helper.setText(R.id.tv_time,item.getCreateTime());
                ImageView iv_img = helper.getView(R.id.iv_huodong);
                // The image is only requested when the URL is non-empty.
                if(!TextUtils.isEmpty(item.getActivityUrl())){
                    GlideUtil.intoDefault(mContext,item.getActivityUrl(), iv_img);
                }
                // Status "0" and "2" show the text label with different wording, and "1" shows the
                // iv_state image instead. Any other status changes neither view.
                if(item.getStatus().equals("0")){
                    helper.setText(R.id.tv_type,"正在报名");
                    helper.setVisible(R.id.tv_type,true);
                    helper.setVisible(R.id.iv_state,false);
                }else if(item.getStatus().equals("1")){
                    helper.setVisible(R.id.tv_type,false);
                    helper.setVisible(R.id.iv_state,true);
                }else if(item.getStatus().equals("2")){
                    helper.setText(R.id.tv_type,"暂未开始");
                    helper.setVisible(R.id.tv_type,true);
                    helper.setVisible(R.id.iv_state,false);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // The id is turned into a string by concatenation; the detail screen
                        // receives it under the key "activityId".
                        bundle.putString("activityId",""+item.getId());
                        startActivitys(mContext,HuoDongDetailActivity.class,bundle);
                    }
                });
            }
        };
        binding.rvHuodong.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvHuodong.setAdapter(typeAdapter);

        //下拉刷新监听
        binding.srlHuodong.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHuodong.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the fetch makes the reply clear the list instead of appending
                // to it.
                pageNoNum = 1;
                getData();
            }
        });

        typeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so getData asks for the next page. Both failure
                // paths undo the increment.
                pageNoNum += 1;
                getData();
            }
        });

    }

    /**
     * 活动列表
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        // The page size of 10 must match the short-page check in the success handler.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.activityCirclesList, map);

        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean o) {

                // Clearing happens before the code check, so a failed page-1 reply still leaves
                // the list empty.
                if (pageNoNum == 1) {
                    listtype.clear();
                }
                if (o.getCode() == 1) {
                    listtype.addAll(o.getList());
                    typeAdapter.setNewData(listtype);
                    // Paging ends when the loaded count reaches the server total or a page comes
                    // back short. For example, with
                    // a total of 23, pages 1 to 3 give 10 + 10 + 3 = 23, so load-more stops after
                    // page 3.
                    if (listtype.size() >= o.getPage().getTotal() || o.getList().size() < 10) {
                        typeAdapter.loadMoreEnd();
                    } else {
                        typeAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only load-more pages roll back; page 1 stays at 1. For example, if page 3
                    // fails the cursor returns to 2, and the next load-more asks for page 3 again.
                    if (pageNoNum > 1) {
                        pageNoNum -= 1;
                        typeAdapter.loadMoreFail();
                    }
                }
                // The refresh spinner is stopped whether the server reported success or an error.
                binding.srlHuodong.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Transport failures get the same rollback as server errors, so the cursor always
                // points at the last page that loaded.
                if (pageNoNum > 1) {
                    pageNoNum -= 1;
                    typeAdapter.loadMoreFail();
                }
                binding.srlHuodong.setRefreshing(false);
            }
        }, false);
    }
}
