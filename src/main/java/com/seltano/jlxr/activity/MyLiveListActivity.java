/*
 * Lists the user's live broadcasts page by page, each row showing a title, a cover and a status
 * badge, and sends a tap to a screen chosen by status. Paging works as follows: refresh sets
 * pageNoNum to 1 and load-more increments it, then getData requests that page by stored username
 * with 10 rows per page. The callbacks merge the reply into listNews and roll the page back on
 * failure. The status strings "0" to "3" choose the badge text, icon and background in convert,
 * and the destination in the row's click handler.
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
import com.seltano.jlxr.bean.LiveBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.databinding.ActivityMyLiveListBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLiveListActivity extends BaseActivity {

    ActivityMyLiveListBinding  binding;

    private BaseQuickAdapter<LiveDetailBean, BaseViewHolder> adapter;

    /**
     * Backing list of the adapter; getData's callback clears, fills and hands it back through
     * setNewData.
     */
    private List<LiveDetailBean> listNews = new ArrayList<>();

    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_live_list);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("我的直播");
        initAdapter();
        getData();
    }

    private void initAdapter(){
        // The rows use the item_my_live layout and are bound directly from listNews.
        adapter = new BaseQuickAdapter<LiveDetailBean, BaseViewHolder>(R.layout.item_my_live,listNews) {
            @Override
            protected void convert(BaseViewHolder helper, LiveDetailBean item) {
                helper.setText(R.id.tv_title,item.getTitle());
                // A status outside "0" to "3" matches no case and sets none of the badge views for
                // that row.
                switch (item.getStatus()){
                    case "0":
                        helper.setText(R.id.tv_status," 预  告 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_0,helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round0);
                        break;
                    case "1":
                        helper.setText(R.id.tv_status,"直播中");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_1,helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round1);
                        break;
                    case "2":
                        helper.setText(R.id.tv_status," 回  看 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2,helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round2);
                        break;
                    // Ended ("3") reuses the icon and background of replay ("2"); only the text
                    // differs.
                    case "3":
                        helper.setText(R.id.tv_status," 结  束 ");
                        GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2,helper.getView(R.id.iv_status));
                        helper.setBackgroundRes(R.id.ll_status,R.drawable.live_round2);
                        break;
                }
                // A null or empty cover URL skips the Glide call, so no cover is loaded for that
                // row.
                if (!TextUtils.isEmpty(item.getCoverUrl())){
                    GlideUtil.intoDefault(mContext,item.getCoverUrl(),helper.getView(R.id.riv_img));
                }
                // The listener is set again on every bind and reads the bound item's status when
                // tapped.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getStatus()) {
                            // Preview ("0") and live ("1") share this path. PushLiveActivity opens
                            // once the UserUtil.isRove reply reports status "0"; isRove handles
                            // any other reply.
                            case "0":
                            case "1":
                                UserUtil.isRove(mContext,finalOkGo, () -> {
                                    Bundle bundle = new Bundle();
                                    // putSerializable requires LiveDetailBean to be Serializable;
                                    // the receiving screen reads it under the key "bean".
                                    bundle.putSerializable("bean", item);
                                    startActivitys(mContext,PushLiveActivity.class,bundle);
                                });
                                break;
                            // Replay opens LiveLookBackActivity directly, without the isRove check
                            // that the other two statuses go through.
                            case "2":
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("bean", item);
                                startActivitys(mContext,LiveLookBackActivity.class,bundle1);
                                break;
                            // Ended broadcasts open nothing and only show a toast.
                            case "3":
                                FToast.show(mContext,"直播已结束");
                                break;
                        }
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvLive.setLayoutManager(layoutManager);
        binding.rvLive.setAdapter(adapter);
        binding.srlLive.setRefreshing(true);
        binding.srlLive.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //添加下拉刷新监听
        binding.srlLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    private void getData(){
        HashMap<String, Object> map = new HashMap<>();
        // This list is keyed by the stored username; no token or user id is sent.
        map.put("username",SpUtil.getString("username"));
        map.put("pageNoNum",pageNoNum);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.LIVE_LIST, map);
        finalOkGo.request(okBase, new Callback<LiveBean>() {
            @Override
            public void onSuccess(LiveBean data) {
                // The clear runs before the code check. A page-1 reply with a code other than 1
                // therefore empties the list, and the notifyDataSetChanged below redraws it empty.
                if (pageNoNum == 1){
                    listNews.clear();
                }
                if (data.getCode() ==1){
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Example: total 14 with 10 per page gives sizes 10 and then 14, and at 14
                    // loadMoreEnd stops paging. Any other size keeps load-more active.
                    if (listNews.size()== data.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    // Redraws the list after a possible page-1 clear, since setNewData is not
                    // called on this branch.
                    adapter.notifyDataSetChanged();
                    // Undoes the increment made in onLoadMoreRequested so a retry asks for the
                    // same page. Page 1 has nothing to undo.
                    if (pageNoNum > 1){
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext,data.getMsg());
                }

                binding.srlLive.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback for transport failures. On page 1 only the spinner is stopped.
                if (pageNoNum > 1){
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlLive.setRefreshing(false);
            }
        },false);
    }
}
