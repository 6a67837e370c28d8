/*
 * Shows a paged, pull-to-refresh list of articles for one fixed node, each row holding an inline
 * video player plus share and comment buttons. getData requests page pageNoNum, and its callback
 * merges the reply into listNews, which the adapter displays. Refresh sets the page back to 1,
 * load-more advances it, and a failed later page rolls it back. Each bound row gets a fresh
 * controller and player config. Rows scrolled off screen stop playback unless full screen, and
 * pause and back presses are routed through the shared VideoViewManager.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityWonderfulCityBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WonderfulCityActivity extends BaseActivity {
    ActivityWonderfulCityBinding binding;
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * This is the 1-based page sent to the server. Refresh resets it to 1 and load-more increments
     * it. When a later page fails it is decremented, so the next load-more asks for the same page
     * again.
     */
    private int pageNoNum = 1;
    /**
     * 视频组件
     */
    private PlayerConfig mPlayerConfig;

    /**
     * playVideo replaces this for every bound row, so it only ever refers to the most recently
     * bound row's controller.
     */
    private StandardVideoController controller;

    public boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wonderful_city);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llTitle.tvTitle.setText("精彩视频");
        // The request starts before initAdapter runs. initAdapter switches the refresh spinner on,
        // and the reply callback switches it off.
        getData();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_media_more, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_live_title, item.getTitle());
                helper.setText(R.id.tv_source, "来源:  " + item.getSource());
                IjkVideoView ijkVideoView = helper.getView(R.id.video_tv);
                // A null or empty thumbnail URL is passed on as an empty string, so playVideo
                // never receives null for it.
                if (TextUtils.isEmpty(item.getSmallImage())) {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), "");
                } else {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), item.getSmallImage());
                }

                helper.setOnClickListener(R.id.iv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sharing goes through the activity's finalOkGo and uses the row's own
                        // item.
                        ShareUtils.showNewBeanShare(mContext, finalOkGo, item);
                    }
                });
                helper.setOnClickListener(R.id.iv_com, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserUtil.startNew(mContext, item);
                    }
                });

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvWonderful.setLayoutManager(layoutManager);
        binding.rvWonderful.setAdapter(adapter);
        // This shows the spinner for the initial load that getData has already started.
        binding.srlWonderful.setRefreshing(true);
        binding.srlWonderful.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlWonderful.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page number resets here. The rows are cleared later, and only when the
                // page-1 reply has code 1.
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

        binding.rvWonderful.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Detached rows stop their player so off-screen videos do not keep playing. A
                // player in full screen is left running.
                IjkVideoView ijkVideoView = view.findViewById(R.id.video_tv);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.stopPlayback();
                }

            }
        });

    }

    /**
     * Builds a GET request for ARTICLE_LIST with a fixed nodeId, the current page and a page size
     * of 10.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "584");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<NewData>() {
            @Override
            public void onSuccess(NewData newData) {
                // The list is cleared only for a page-1 reply with code 1, so other replies keep
                // the rows shown.
                if (pageNoNum == 1 && newData.getCode() == 1) {
                    listNews.clear();
                }
                // On code 1 the page is appended to listNews and the whole list is handed back to
                // the adapter.
                if (newData.getCode() == 1) {
                    listNews.addAll(newData.getList());
                    adapter.setNewData(listNews);
                    // Load-more ends when the list size equals the server's total. For example,
                    // with total 25 and 10 per page, page 3 brings the size to 25 and loadMoreEnd
                    // is called.
                    if (listNews.size() == newData.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, newData.getMsg());
                    // A rejected later page undoes the increment and marks load-more as failed. A
                    // rejected page 1 only shows the toast.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // This is reached on both success branches, so the spinner always stops after a
                // reply.
                binding.srlWonderful.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // On a network failure, page 1 keeps the rows already shown, while a later page
                // rolls its number back.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlWonderful.setRefreshing(false);
            }
        }, false);
    }

    /**
     * 播放视频
     *
     * @param playVideo
     * @param playUrl
     */
    private void playVideo(IjkVideoView playVideo, String title,String playUrl, String iamge) {
        FLog.d("playUrl==" + playUrl);
        // A new controller and config are built on every bind. addToPlayerManager registers the
        // player with the shared manager that onPause and onBackPressed use.
        controller = new StandardVideoController(mContext);
        mPlayerConfig = new PlayerConfig.Builder()
                .autoRotate()//自动旋转屏幕
                .enableMediaCodec()//启用硬解码

                .addToPlayerManager()
                .build();
        // The thumbnail URL, which may be an empty string, is loaded into the new controller's
        // thumb view.
        Glide.with(mContext).load(iamge).into(controller.getThumb());
        playVideo.setPlayerConfig(mPlayerConfig);
        playVideo.setUrl(playUrl);
        playVideo.setTitle(title);//设置视频的标题
        playVideo.setVideoController(controller);//设置控制器
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the manager's current player stops playback whenever the activity leaves the
        // foreground.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager sees the back press first, for example to leave full screen. The activity
        // only closes if the manager does not consume it.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

}
