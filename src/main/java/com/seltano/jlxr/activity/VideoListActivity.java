/*
 * Shows a paged list of video articles for one topic, with a header holding the topic's title and
 * text. The topic fields come from the launching intent, and getData fetches a page into listNews,
 * which the adapter displays. Each bound row configures its IjkVideoView through playVideo.
 * pageNoNum is shared between swipe refresh, load more and the request callbacks. Rows that scroll
 * off screen stop playing, and the managed player is released on pause.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.seltano.jlxr.databinding.ActivityVideoListBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    ActivityVideoListBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * The adapter is built over this same list, and setNewData is passed it again, so clearing or
     * appending here changes what the adapter shows.
     */
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * One-based page index. Refresh resets it to 1, and load more raises it before the request
     * starts. A load-more failure lowers it again.
     */
    private int pageNoNum = 1;
    /**
     * Filled from intent extras in onCreate, and each is null when its extra is absent. infoId is
     * sent as specialId, and img is the header image.
     */
    String title, titleContent, infoId, img;

    private StandardVideoController controller;
    private PlayerConfig mPlayerConfig;

    private TextView tv_title_zt, tv_title_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null as the binding component uses the default component.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list, null);
        setImmersiveStatusBar(binding.llVillage);

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("name");
        titleContent = getIntent().getStringExtra("titleContent");
        infoId = getIntent().getStringExtra("infoId");
        img = getIntent().getStringExtra("img");
        GlideUtil.intoDefault(mContext, img, binding.ivZt);
        // Starts the first page request while pageNoNum is still 1, and the spinner turned on in
        // initAdapter covers it.
        getData();
        initAdapter();
    }

    public boolean isPause = false;

    private void initAdapter() {
        // convert runs each time a row is bound or rebound, so playVideo builds a new controller
        // and config on every bind.
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_media_tv, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_live_title, item.getTitle());
                IjkVideoView ijkVideoView = helper.getView(R.id.video_tv);
                // TextUtils.isEmpty is true for null as well as "", so a missing thumbnail address
                // is always passed on as "".
                if (TextUtils.isEmpty(item.getSmallImage())) {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), "");
                } else {
                    playVideo(ijkVideoView, item.getTitle(), item.getVideoUrl(), item.getSmallImage());
                }

                helper.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finalOkGo is an inherited field, and the share call gets the row's own
                        // item captured here.
                        ShareUtils.showNewBeanShare(mContext, finalOkGo, item);
                    }
                });

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);
        //添加头部
        View layout_zt_head = getLayoutInflater().inflate(R.layout.layout_zt_head, null);
        tv_title_zt = layout_zt_head.findViewById(R.id.tv_title_zt);
        tv_title_content = layout_zt_head.findViewById(R.id.tv_title_content);
        // The header takes adapter position 0, so news rows start at position 1.
        adapter.addHeaderView(layout_zt_head);
        tv_title_zt.setText(title);
        tv_title_content.setText(titleContent);
        binding.rvNews.setAdapter(adapter);

        // Shows the spinner for the request started in onCreate. Both callbacks in getData hide
        // it.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the old rows before adding the first page.
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and onFailed lowers it if the call fails.
                pageNoNum++;
                getData();
            }
        });
        //列表项移出屏幕时停止播放（全屏时除外）
        binding.rvNews.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The header view has no video_tv, so the lookup returns null and that view is
                // skipped.
                IjkVideoView ijkVideoView = view.findViewById(R.id.video_tv);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.stopPlayback();
                }
            }
        });

    }


    /**
     * Builds a GET for the current page, with 10 items per page, and handles the reply on the
     * callback.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("specialId", infoId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Only code 1 counts as success. Any other code shows the server message, and the
                // list is left as it was.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // The list is complete once its size reaches the server's total or a page
                    // comes back empty. With 23 items
                    // and pages of 10, pages 1 and 2 give 10 and 20 and load more stays enabled;
                    // page 3 gives 23 and loading ends.
                    if (listNews.size() >= o.getPage().getTotal() || o.getList().isEmpty()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // Runs for both success and error codes, so a finished refresh always clears the
                // spinner.
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed first page leaves the rows as they were. A failed later page goes back
                // one page, so the next load-more asks for the same page again. For example, if
                // page 3 fails, pageNoNum returns to 2, and the next request is for 3.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Only sets up the view, with its URL, title, thumbnail and controller. Nothing here starts
     * playback.
     */
    private void playVideo(IjkVideoView ijkVideoView, String title, String link, String iv) {
        FLog.d("playUrl==" + link);
        controller = new StandardVideoController(mContext);
        //根据屏幕方向自动进入/退出全屏
        mPlayerConfig = new PlayerConfig.Builder()
                .autoRotate()//自动旋转屏幕
                .enableMediaCodec()//开启硬解码
                .addToPlayerManager()//单个列表，开启后上个视频播放将被暂停,多个列表，需要在被覆盖的 item 手动调用 VideoViewManager.instance().releaseVideoPlayer();
                .build();
        // 显示预览图
        Glide.with(mContext).load(iv).into(controller.getThumb());
        // The config built above registers this view with VideoViewManager, which onPause and
        // onBackPressed then use.
        ijkVideoView.setPlayerConfig(mPlayerConfig);
        ijkVideoView.setUrl(link);
        ijkVideoView.setTitle(title);
        ijkVideoView.setVideoController(controller);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases whichever registered player is active, so a video does not keep playing when
        // the screen is left.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager returns true when it handles back itself, for example by leaving full
        // screen. Only otherwise does the activity close.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
