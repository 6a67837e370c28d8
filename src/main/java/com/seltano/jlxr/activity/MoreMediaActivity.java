/*
 * Lists media items of one type from the vodShowMore endpoint, ten per page, with pull-to-refresh
 * and load-more. The typeId extra chooses what is queried and what a tap does, and the name extra
 * supplies the title. The adapter is built before the first request. Refresh, load-more and the
 * response callbacks all share the pageNoNum field and the list the adapter renders. A tap opens
 * TvPlayActivity or MusicListActivity depending on typeId, but only when the item has case info
 * entries.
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
import com.seltano.jlxr.bean.MoreMediaBean;
import com.seltano.jlxr.databinding.ActivityMoreMediaBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreMediaActivity extends BaseActivity{
    ActivityMoreMediaBinding binding;
    /**
     * The same list instance the adapter renders; getData clears it on page 1 and appends each
     * later page to it.
     */
    ArrayList<MoreMediaBean.ListBean> list = new ArrayList<>();
    BaseQuickAdapter<MoreMediaBean.ListBean, BaseViewHolder> dataAdapter;
    /**
     * Both come from the launching intent: typeId drives the query and the tap routing, while name
     * only sets the title.
     */
    private String name,typeId;
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_media);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        name = getIntent().getStringExtra("name");
        typeId = getIntent().getStringExtra("typeId");

        binding.llTitle.tvTitle.setText(name);

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
        getData();
    }


    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<MoreMediaBean.ListBean, BaseViewHolder>(R.layout.item_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, MoreMediaBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getVodTitle());
                ImageView iv_media = helper.getView(R.id.iv_media);
                if (!TextUtils.isEmpty(item.getVodPic())) {
                    GlideUtil.intoDefault(mContext, item.getVodPic(), iv_media);
                }
                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Types "3" and "4" open the player and "5" opens the music list; for any
                        // other typeId the tap does nothing. Each branch needs a non-empty case
                        // info list, and shows a toast instead when the list is missing or empty.
                        switch (typeId){
                            case "3":
                            case "4":
                                if(item.getCaseInfoList() != null && item.getCaseInfoList().size() >0) {
                                    bundle.putString("SubjectId", ""+item.getSubjectId());
                                    bundle.putString("title", item.getVodTitle());
                                    bundle.putString("type", typeId);
                                    // The player gets the subject id, the title and typeId, while
                                    // the music list below gets only the subject id.
                                    startActivitys(mContext, TvPlayActivity.class, bundle);
                                }else {
                                    FToast.show(mContext,"暂无视频");
                                }
                                break;
                            case "5":
                                if(item.getCaseInfoList() != null && item.getCaseInfoList().size() >0) {
                                    bundle.putString("SubjectId", ""+item.getSubjectId());
                                    startActivitys(mContext, MusicListActivity.class, bundle);
                                }else {
                                    FToast.show(mContext,"暂无音乐");
                                }
                                break;
                        }
                    }
                });
            }
        };
        binding.rvMedia.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMedia.setAdapter(dataAdapter);

        // The spinner is not switched on here, so the first load shows no refresh indicator; the
        // setRefreshing(false) calls in the callbacks only matter after a swipe.
        binding.srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increment before requesting; onFailed decrements again so a failed page is
                // requested again on the next load-more.
                pageNoNum++;
                getData();
            }
        });
    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, map);
        finalOkGo.request(ok, new Callback<MoreMediaBean>() {
            @Override
            public void onSuccess(MoreMediaBean o) {
                // Cleared before the code check, so a non-1 code on page 1 empties the list and
                // the toast explains why.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (o.getCode() == 1) {
                    list.addAll(o.getList());
                    dataAdapter.setNewData(list);
                    // Load-more stops once the collected count equals the server total: a total of
                    // 15 gives 10 after page 1 (complete) and 15 after page 2 (end).
                    if(list.size() == o.getPage().getTotal()){
                        dataAdapter.loadMoreEnd();
                    }else {
                        dataAdapter.loadMoreComplete();
                    }

                }else {
                    dataAdapter.notifyDataSetChanged();
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed load-more of page 2 sets pageNoNum back to 1 and marks the load-more
                // footer as failed; a failed refresh only stops the spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                binding.srlMedia.setRefreshing(false);
            }
        }, true);
    }
}
