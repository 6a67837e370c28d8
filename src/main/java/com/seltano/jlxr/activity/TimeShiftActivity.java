/*
 * Plays a TV channel's live stream and lists its schedule by day, so that past programmes can be
 * played again. onCreate reads the channel id, title, stream URL, type and image from the Intent.
 * It builds a day adapter and a programme adapter, requests the schedule, and starts the live
 * stream right away. Tapping a day swaps the programme list. Tapping a programme's "回看" button
 * plays that programme's own URL, and tv_live goes back to the live stream. weekList, dlist,
 * todayWeek and currentWeek are shared between the network callback and both adapters' click
 * handlers. onDestroy reports the viewing span that began at startTime.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.TimeShiftBean;
import com.seltano.jlxr.databinding.ActivityTimeShiftBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.ApiDateUtils;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.DateUtil;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.TVSM4Utils;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电视直播  直播界面
 */
public class TimeShiftActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 0 when the Intent has no "id". It is sent as the schedule request parameter and
     * is also passed to sharing and to the watch record.
     */
    private Integer channelId;
    private ActivityTimeShiftBinding binding;
    /**
     * Epoch-millis string taken in onCreate. onDestroy pairs it with the current millis when
     * saving the watch record.
     */
    private String startTime;
    /**
     * url is the live address from the Intent and is decrypted in playVideo before use. url_live
     * is the address of the last programme played.
     */
    private String url, url_live;
    private String imgUrl;
    private String title, title_live;
    private BaseQuickAdapter<TimeShiftBean.ListBean.ShowListBean, BaseViewHolder> adapter_live_detail;
    private String type;
    /**
     * The programme list of the selected day. The adapter starts on this empty list and is then
     * handed each day's showList through setNewData.
     */
    private List<TimeShiftBean.ListBean.ShowListBean> dlist = new ArrayList<>();

    private StandardVideoController controller;
    /**
     * True while the screen is landscape. onConfigurationChanged sets it, and onBackPressed reads
     * it.
     */
    private boolean isfull = false;
    private List<TimeShiftBean.ListBean> weekList = new ArrayList<>();
    private BaseQuickAdapter<TimeShiftBean.ListBean,BaseViewHolder>adapter_week;
    /**
     * todayWeek is the label of the last day entry after loading, and currentWeek is the selected
     * day's label. The programme adapter compares the two to decide whether end times must be
     * checked.
     */
    private String todayWeek;
    private TimeShiftBean.ListBean current_week_bean;
    private String currentWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_shift);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        channelId = getIntent().getIntExtra("id", 0);
        // Both adapters must exist before getDate, because its callback calls setNewData on both.
        initAdapter();
        getDate();
        startTime = ApiDateUtils.getMillis() + "";
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        binding.tvTitle.setText(title);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // Live playback starts at once and does not wait for the schedule response.
        playVideo(title, url, imgUrl);
        initClick();
    }

    private void initClick() {
        binding.tvLive.setOnClickListener(this);
        binding.llBack.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
    }

    private void getDate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        OkBase<TimeShiftBean> okBase = OkBaseUtil.<TimeShiftBean>getOkBase("get", Constant.URL.Api.tvShowDetail, map);
        finalOkGo.request(okBase, new Callback<TimeShiftBean>() {
            @Override
            public void onSuccess(TimeShiftBean timeShiftBean) {
                // Any code other than 1 leaves both adapters on their initial empty lists.
                if (1==timeShiftBean.getCode()){
                    weekList = timeShiftBean.getList();
                    adapter_week.setNewData(weekList);
                    if (weekList!=null&&weekList.size()>0){
                        // the last entry is today
                        current_week_bean = weekList.get(weekList.size() - 1);
                        // The full flag marks the selected day (a white background). The label is
                        // replaced before todayWeek and currentWeek read it, so both hold the new
                        // label.
                        current_week_bean.setFull(true);
                        current_week_bean.setWeek("今天");
                        todayWeek = current_week_bean.getWeek();
                        currentWeek = current_week_bean.getWeek();
                        dlist = current_week_bean.getShowList();
                        adapter_live_detail.setNewData(dlist);

                    }
                }
            }
        },false);
    }
    /**
     * White background for the selected day, line_color for the others.
     */
    public void setColorOrBg(TextView tv_week,boolean b){
        if (b){
            tv_week.setBackgroundColor(getResources().getColor(R.color.white));
        }else {
            tv_week.setBackgroundColor(getResources().getColor(R.color.line_color));
        }
    }

    private void initAdapter() {
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        adapter_week = new BaseQuickAdapter<TimeShiftBean.ListBean, BaseViewHolder>(R.layout.item_week, weekList) {
            @Override
            protected void convert(BaseViewHolder helper, TimeShiftBean.ListBean item) {
                helper.setText(R.id.tv_week,item.getWeek());
                helper.setText(R.id.tv_date,item.getData());
                TextView view = helper.getView(R.id.tv_week);
                setColorOrBg(view, item.isFull());
                helper.setOnClickListener(R.id.ll_week, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks as selected only the entries whose week label equals the tapped
                        // one. If getWeek returns null, equals throws, and the catch marks that
                        // entry as selected too, so more than one day can then be highlighted.
                        for (TimeShiftBean.ListBean bean : weekList) {
                            try {
                           if (bean.getWeek().equals(item.getWeek())){
                                  bean.setFull(true);
                              }else {
                                  bean.setFull(false);
                              }
                            } catch (Exception e) {
                                e.printStackTrace();
                                bean.setFull(true);
                            }
                        }
                        // currentWeek is updated before the new list is set, so the programme rows
                        // bind against the newly chosen day.
                        currentWeek = item.getWeek();
                        dlist = item.getShowList();
                        adapter_live_detail.setNewData(dlist);
                        // Rebinds the day rows so the background colours follow the new full
                        // flags.
                        notifyDataSetChanged();

                    }
                });
            }
        };
        binding.rvWeek.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvWeek.setAdapter(adapter_week);
        adapter_live_detail = new BaseQuickAdapter<TimeShiftBean.ListBean.ShowListBean, BaseViewHolder>(R.layout.item_shift_item, dlist) {
            @Override
            protected void convert(BaseViewHolder helper, TimeShiftBean.ListBean.ShowListBean item) {
                helper.setText(R.id.tv_time, item.getShowStarttime());
                helper.setText(R.id.tv_title, item.getShowName());
                // A set flag gives the cdcd colour to the programme chosen last; every other row
                // gets the gradient.
                helper.setBackgroundRes(R.id.tv_play, item.isFlag() ? R.color.cdcd : R.drawable.shape_gradient);
                // The labels are compared with ==, so the end-time check runs only when both
                // fields refer to the same String object. If CompareTime returns false, the row
                // shows "暂无" and returns before a click listener is set in this binding.
                if (todayWeek==currentWeek){
                boolean compare = new DateUtil().CompareTime(item.getShowEndtime());
                if (!compare){
                    helper.setText(R.id.tv_play,"暂无");
                    return;
                }else {
                    helper.setText(R.id.tv_play,"回看");
                }
                }else {
                    helper.setText(R.id.tv_play,"回看");
                }
                TextView tv_play = helper.getView(R.id.tv_play);
                helper.setOnClickListener(R.id.tv_play, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the flag on every programme of every day, then sets it only on
                        // the tapped item within the current day, so at most one programme stays
                        // flagged. This happens even when the row's label is not "回看".
                        for (TimeShiftBean.ListBean itemsBean : weekList) {
                            List<TimeShiftBean.ListBean.ShowListBean> showList = itemsBean.getShowList();
                            for (TimeShiftBean.ListBean.ShowListBean bean : showList) {
                                bean.setFlag(false);
                            }
                        }
                        for (TimeShiftBean.ListBean.ShowListBean bean : dlist) {
                            if (item.equals(bean)) {
                                bean.setFlag(true);//选中
                            } else {
                                bean.setFlag(false);
                            }
                        }
                        // Decides from the label already shown on the row, so only rows bound as
                        // "回看" start playback and redraw the list.
                        if (tv_play.getText().toString().equals("回看")){
                            playVideo(item);
                            notifyDataSetChanged();

                        }
                    }
                });
            }
        };
        binding.rvLive.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLive.setAdapter(adapter_live_detail);
    }

    @Override
    public void onClick(View v) {
        // tv_live restarts the live stream with the Intent values, ll_share opens sharing for this
        // channel, and ll_back closes the screen.
        switch (v.getId()) {
            case R.id.tv_live:
                playVideo(title, url, imgUrl);
                break;
            case R.id.ll_share:
                ShareUtils.showTVLiveShare(mContext, finalOkGo, channelId, title, imgUrl);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    //播放视频
    private void playVideo(String name, String url, String reurl) {
        FLog.e(name + "播放地址：" + url);
        // The current player is released before being reconfigured, so the old stream stops even
        // if setup below fails.
        binding.video.release();
        try {
            // The Intent URL is decrypted with a key read from SpUtil under "channeltv". Any
            // exception in decryption or setup is printed and swallowed, which leaves the player
            // released and not started.
            url = TVSM4Utils.decryptECBUrl(url, SpUtil.getString("channeltv"));
            binding.video.setUrl(url);
            binding.video.setTitle(name);
            binding.tvLiveName.setText(name);
            controller = new StandardVideoController(mContext);
            controller.setLive();
            controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
            // The thumbnail is loaded only when an image URL was given.
            if (!TextUtils.isEmpty(reurl)) {
                GlideUtil.intoDefault(mContext, reurl, controller.getThumb());
            }
            controller.setRadio();
            binding.video.setVideoController(controller);
            PlayerConfig playerConfig = new PlayerConfig.Builder()
                    .enableMediaCodec()  //系统硬解码
                    .build();
            binding.video.setPlayerConfig(playerConfig);
            binding.video.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //播放视频
    private void playVideo(TimeShiftBean.ListBean.ShowListBean live) {
        // A null programme is ignored, and the current playback continues.
        if (live == null) {
            return;
        }
        url_live = live.getChannelVodUrl();
        title_live = live.getShowName();
        binding.video.release();
        // The programme URL is used as received, without the decryption the live stream goes
        // through. The controller is not switched to live mode.
        binding.video.setUrl(url_live);
        binding.video.setTitle(title_live);
        binding.tvLiveName.setText(title_live);

        controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        // The thumbnail is always the channel image from the Intent, not an image for the
        // programme.
        GlideUtil.intoDefault(mContext, imgUrl, controller.getThumb());

        controller.setRadio();
        binding.video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()  //系统硬解码
                .build();

        binding.video.setPlayerConfig(playerConfig);

        binding.video.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused here; onResume does not restart it.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.video.release();
        // Saves the watch record with the channel id, the title, the start millis from onCreate,
        // the current millis and the Intent type.
        UserUtil.watchLongSave(finalOkGo, channelId + "", title, startTime, ApiDateUtils.getMillis() + "", type);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the orientation from the current resources configuration rather than from
        // newConfig.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isfull = false;

        } else {
            //横屏
            mViewStatusBarPlace.setVisibility(View.GONE);
            isfull = true;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back is handed to the video view instead of closing the activity.
        if (isfull){
            binding.video.onBackPressed();
        }else {
            finish();
        }
    }
}
