/*
 * Lists on-demand programmes of type 3 from vodShowMore, ten per page, in a swipe-refresh list
 * under an embedded player. The first successful page that has any items starts its first
 * programme, and tapping a row plays that programme's first episode. playing and startTime
 * together track the current viewing period: reportWatch sends the span from startTime to now and
 * then restarts it, both when the user switches programmes and in onDestroy. pageNoNum is shared
 * by refresh, load-more and the reply handler, which rolls it back when a later page fails.
 */
package com.seltano.jlxr.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityOnDemandBinding;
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
import java.util.List;

/*节目点播
 * The on-demand programmes (vodShowMore, typeId 3), paged under a player as in TvPlayActivity: the
 * first programme plays on arrival, a tapped one plays its first episode, and the watch time of the
 * programme last played is reported on leaving.
 * */
public class OnDemandActivity extends BaseActivity {
    /**
     * Sent both as the list request's typeId and as the type of every watch-time report.
     */
    private static final String TYPE_ID = "3";
    ActivityOnDemandBinding binding;
    private BaseQuickAdapter<VodBean.Vod, BaseViewHolder> adapter;
    private List<VodBean.Vod> list = new ArrayList<>();
    /**
     * 1-based page to request next. Refresh resets it to 1, and load-more increments it before
     * calling getData.
     */
    private int pageNoNum = 1;
    /**
     * True whenever the orientation is not portrait. onBackPressed uses it to choose between the
     * player's back handling and closing the screen.
     */
    private boolean isfull;
    /**
     * Programme currently in the player, compared by reference. The adapter tints the row holding
     * this same object. It is null until something has played.
     */
    private VodBean.Vod playing;
    /**
     * Start of the current watch period, in milliseconds, held as text. It is set at creation and
     * reset after each report.
     */
    private String startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_demand);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("节目点播");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        startTime = ApiDateUtils.getMillis() + "";
        adapter = new BaseQuickAdapter<VodBean.Vod, BaseViewHolder>(R.layout.item_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, VodBean.Vod item) {
                helper.setText(R.id.tv_title, item.vodTitle);
                helper.setVisible(R.id.iv_more, false);
                helper.setVisible(R.id.tv_time, false);
                if (!TextUtils.isEmpty(item.vodPic)) {
                    GlideUtil.intoDefault(mContext, item.vodPic, helper.getView(R.id.iv_media));
                }
                helper.setTextColor(R.id.tv_title, getResources().getColor(item == playing ? R.color.theme_color : R.color.black_font));
                helper.setOnClickListener(R.id.ll_tv_live, v -> playVideo(item));
            }
        };
        binding.rvMedia.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMedia.setAdapter(adapter);
        binding.srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlMedia.setOnRefreshListener(() -> {
            pageNoNum = 1;
            getData();
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNoNum++;
            getData();
        });
        getData();
    }

    private void playVideo(VodBean.Vod vod) {
        // A programme without episodes leaves the current playback, playing and the watch period
        // unchanged.
        if (vod.caseInfoList == null || vod.caseInfoList.isEmpty()) {
            FToast.show(mContext, "暂无视频");
            return;
        }
        // Tapping the programme already playing sends no report, so its period continues.
        // Switching to another programme first closes the old programme's period.
        if (playing != null && playing != vod) {
            reportWatch();
        }
        playing = vod;
        VodBean.Case c = vod.caseInfoList.get(0);
        // The player is released before the new URL is set, so each programme starts in a fresh
        // player.
        binding.video.release();
        binding.video.setUrl(c.caseVideoUrl);
        binding.video.setTitle(c.caseTitle);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        if (!TextUtils.isEmpty(c.casePic)) {
            GlideUtil.intoDefault(mContext, c.casePic, controller.getThumb());
        }
        binding.video.setVideoController(controller);
        binding.video.setPlayerConfig(new PlayerConfig.Builder().build());
        binding.video.start();
        // The whole list is rebound so the previously playing row loses its tint and the new row
        // gains it.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports the time since startTime for the programme playing, then starts a new period.
     */
    private void reportWatch() {
        String now = ApiDateUtils.getMillis() + "";
        // subjectId is sent as text. The end time sent here becomes the start of the next period.
        UserUtil.watchLongSave(finalOkGo, playing.subjectId + "", playing.vodTitle, startTime, now, TYPE_ID);
        startTime = now;
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", TYPE_ID);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowMore, map);
        finalOkGo.request(okBase, new Callback<VodBean>() {
            @Override
            public void onSuccess(VodBean o) {
                if (o.getCode() == 1) {
                    // Page 1 replaces the list and later pages append to it. Example: with a total
                    // of 23, pages bring 10, 10 and 3 items; after the third page the list holds
                    // 23 and load-more ends.
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    list.addAll(o.list);
                    adapter.setNewData(list);
                    // Autoplay happens only while nothing has played yet, so a refresh does not
                    // interrupt the current programme.
                    if (playing == null && list.size() > 0) {
                        playVideo(list.get(0));
                    }
                    // Load-more ends only when the list size exactly equals the server total;
                    // otherwise another page can be requested.
                    if (list.size() == o.page.total) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // A failed later page restores the previous page number, so the next load-more
                    // asks for the same page again. A failed first page has nothing to roll back.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                binding.srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                // The refresh spinner is stopped on every outcome: success, refused code or failed
                // request.
                binding.srlMedia.setRefreshing(false);
            }
        }, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before the final report. A null playing means nothing ever
        // played, so no report is sent.
        binding.video.release();
        if (playing != null) {
            reportWatch();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isfull = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT;
        // The status-bar spacer is hidden outside portrait and shown again when the device returns
        // to portrait.
        mViewStatusBarPlace.setVisibility(isfull ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (isfull) {
            // In fullscreen the back press goes to the player instead of closing the screen.
            binding.video.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Reply of media/vodShowMore as MoreMediaActivity reads it, with the episode keys TvPlayActivity
     * plays.
     */
    static class VodBean extends BaseBean {
        /**
         * list holds this page's programmes, and page.total is the count across all pages, which
         * the reply handler compares against the accumulated list.
         */
        List<Vod> list;
        Page page;

        static class Page {
            int total;
        }

        static class Vod {
            /**
             * subjectId identifies the programme in watch reports. caseInfoList holds its
             * episodes, and only the first episode is ever played.
             */
            int subjectId;
            String vodTitle;
            String vodPic;
            List<Case> caseInfoList;
        }

        static class Case {
            String caseTitle;
            String caseVideoUrl;
            String casePic;
        }
    }
}
