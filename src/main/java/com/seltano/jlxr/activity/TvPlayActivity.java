/*
 * Shows a paged list of case videos for one subject and plays the chosen one in the embedded
 * player. onCreate reads the subject id, title and type from the intent and records a start
 * timestamp. It then builds the adapter and loads page 1. getData fills the shared list, and on
 * page 1 it auto-plays and highlights the first item. Swipe-to-refresh resets pageNoNum to 1,
 * load-more increments it, and a failed load-more steps it back. Tapping a row plays that row's
 * video and moves the highlight, and onDestroy reports the watch span from creation to
 * destruction.
 */
package com.seltano.jlxr.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.CaseInfoListBean;
import com.seltano.jlxr.bean.CaseInfoListData;
import com.seltano.jlxr.databinding.ActivityTvPlayBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.ApiDateUtils;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TvPlayActivity extends BaseActivity implements View.OnClickListener {

    ActivityTvPlayBinding binding;
    /**
     * Backing list shared with the adapter: getData clears it on page 1 and appends to it on later
     * pages, and setCheck rewrites each item's ischeck flag.
     */
    ArrayList<CaseInfoListBean> list = new ArrayList<>();
    /**
     * True while the device is in landscape, as set by onConfigurationChanged; onBackPressed uses
     * it to pass Back to the player instead of finishing.
     */
    boolean isfull;
    BaseQuickAdapter<CaseInfoListBean, BaseViewHolder> dataAdapter;
    /**
     * One-based page number sent by the next getData call, changed before each request by refresh
     * (reset) or load-more (increment).
     */
    private int pageNoNum = 1;
    private String SubjectId, type;
    private String startTime, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_play);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        SubjectId = getIntent().getStringExtra("SubjectId");
        // Wall-clock milliseconds as a string, captured once at creation; onDestroy sends it with
        // the end time so the span covers the whole visit.
        startTime = ApiDateUtils.getMillis() + "";
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.llBack.setOnClickListener(this);
        initAdapter();
        getData();
    }

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, CaseInfoListBean item) {

                helper.setText(R.id.tv_title, item.getCaseTitle());
                ImageView iv_media = helper.getView(R.id.iv_media);
                ImageView iv_more = helper.getView(R.id.iv_more);
                TextView tv_time = helper.getView(R.id.tv_time);
                iv_more.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getCasePic())) {
                    GlideUtil.intoDefault(mContext, item.getCasePic(), iv_media);
                }
                // Both branches set a colour because a recycled holder would otherwise keep the
                // theme colour of the row it showed before.
                if (item.getIscheck()==1){
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.theme_color));
                }else  helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.black_font));
                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        playVideo(item.getCaseTitle(), item.getCaseVideoUrl(), item.getCasePic());
                        // The position is read at click time, so it matches the row's current
                        // place in the list. If it is -1, setCheck matches no index and clears
                        // every flag.
                        setCheck(helper.getAdapterPosition());
                    }
                });
            }
        };
        binding.rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLive.setAdapter(dataAdapter);
        binding.swLive.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        binding.swLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes getData clear the list and auto-play the first item
                // again.
                pageNoNum = 1;

                getData();
            }
        });
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onFailed undoes this so a retry asks
                // for the same page.
                pageNoNum++;

                getData();
            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void playVideo(String title, String url, String iv_live) {
        // The previous playback is released before the new URL, title and a fresh controller are
        // set, so each call starts from a clean player.
        binding.video.release();
        binding.video.setUrl(url);
        binding.video.setTitle(title);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(iv_live).into(controller.getThumb());
        binding.video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .build();
        binding.video.setPlayerConfig(playerConfig);
        binding.video.start();

    }

    /**
     * Exactly one item gets ischeck 1 when the position is in range; any other value leaves all
     * items at 0. The full refresh rebinds every visible row so the old highlight disappears.
     */
    private void setCheck(int poisition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == poisition) {
                list.get(i).setIscheck(1);
            } else {
                list.get(i).setIscheck(0);
            }
        }
        dataAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.video.release();
        // Reports the viewing session for this subject, from the creation timestamp to now.
        UserUtil.watchLongSave(finalOkGo, SubjectId, title, startTime,
                ApiDateUtils.getMillis() + "", type);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current resources configuration; portrait shows the status-bar spacer, and
        // landscape hides it and marks the screen as full.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isfull = false;
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
            isfull = true;
        }
    }


    @Override
    public void onBackPressed() {
        // In landscape, Back is handed to the player; in portrait, it closes the activity.
        if (isfull) {
            binding.video.onBackPressed();
        } else {
            finish();
        }

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("subjectId", SubjectId);
        map.put("pageNoNum", pageNoNum);
        // Pages hold 10 items, so page n covers items 10·(n−1) to 10·n−1.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowCaseList, map);
        finalOkGo.request(okBase, new Callback<CaseInfoListData>() {
            @Override
            public void onSuccess(CaseInfoListData o) {
                // Code 1 means success; any other code only shows the server message and leaves
                // the list as it is.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    list.addAll(o.getList());
                    dataAdapter.setNewData(list);
                    // Auto-play happens only for a non-empty first page, so loading later pages
                    // never interrupts the current video.
                    if (pageNoNum == 1 && list.size()>0){
                        playVideo(list.get(0).getCaseTitle(),list.get(0).getCaseVideoUrl(),list.get(0).getCasePic());
                        setCheck(0);
                    }
                    // Paging ends when the local count equals the server total. For example, with
                    // a total of 23, pages 1–3 give sizes 10, 20 and 23, and the third call ends
                    // paging.
                    if (list.size() == o.getPage().getTotal()) {

                        dataAdapter.loadMoreEnd();
                    } else {
                        dataAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // The refresh spinner is stopped for every response code, not only on success.
                binding.swLive.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.swLive.setRefreshing(false);
                // Only a load-more failure rolls back the page; a failed page-1 load keeps the
                // existing list.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
            }
        }, true);
    }
}
