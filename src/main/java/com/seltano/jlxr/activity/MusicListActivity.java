/*
 * Shows a paged list of audio items for one subject, fetched over HTTP, and plays them with an
 * IjkMediaPlayer on a turntable-style screen with lyrics. getData fills listContent and starts
 * item 0; row taps, the prev and next buttons and track completion all set position and then call
 * prevAndnextplaying. That method requests audio focus, resets the player, loads the cover art,
 * lyrics and audio URL, and restarts the disc and needle animations. The shared fields position,
 * playMode and buttonWitch decide which item plays next. A background MusicThread sends the
 * current playback position every two seconds to handler, which updates the seek bar, lyrics and
 * elapsed-time label on the main thread.
 */
package com.seltano.jlxr.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.CaseInfoListBean;
import com.seltano.jlxr.bean.CaseInfoListData;
import com.seltano.jlxr.databinding.ActivityMusicListBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.statusbar.StatusBarUtil;
import com.seltano.jlxr.util.AudioFocusManager;
import com.seltano.jlxr.util.BlurUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.MergeImage;
import com.seltano.jlxr.util.TimeUtli;
import com.seltano.jlxr.view.lrcview.LrcView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The bottom control buttons and the list panel buttons share the onClick switch below; the back
 * button and the lyric view use their own listeners.
 */
public class MusicListActivity extends BaseActivity implements View.OnClickListener {
    ActivityMusicListBinding binding;
    /**
     * Backing list of the adapter; getData appends pages to it, and position indexes into it for
     * every get call.
     */
    private ArrayList<CaseInfoListBean> listContent = new ArrayList<>();
    BaseQuickAdapter<CaseInfoListBean, BaseViewHolder> dataAdapter;

    /**
     * Index of the item being played; set by row taps, setPlayMode, setBtnMode and getData, and
     * passed to setCheck to highlight that row.
     */
    private Integer position = 0;
    /**
     * Set false each time a track starts and true in onDestroy; MusicThread polls until it is
     * true.
     */
    private boolean isStop;

    /**
     * Counts taps on the loop button; its value mod 3 selects playMode, so successive taps cycle
     * through single loop, shuffle and list loop.
     */
    private int loopClickCount = 0;
    private int playMode = 0;// 0代表列表循环，1代表单曲循环，2代表随机播放
    private int buttonWitch = 0;//区分上一首还是下一首,1：上一首；2：下一首

    /**
     * Disc rotation; null until a track starts or a control click calls setObjectAnimator, and the
     * handlers call pause and resume on it.
     */
    private ObjectAnimator objectAnimator = null;
    private RotateAnimation rotateAnimation = null;
    private RotateAnimation rotateAnimation2 = null;

    private AudioFocusManager audioFocusManager;
    private IjkMediaPlayer mediaPlayer ;
    /**
     * Read from the launching intent's extras; without extras it stays null and getData sends a
     * null subjectId.
     */
    private String SubjectId;
    /**
     * 1-based page number for getData; reset to 1 on pull-to-refresh and incremented on load-more.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initClick and initAdapter, which attach listeners to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
        StatusBarUtil.setTranslucentForImageView(this, binding.rlMusic);
        audioFocusManager = new AudioFocusManager();
        GoneStatus();
        initClick();
        initAdapter();
//        创建MediaPlayer对象
        mediaPlayer = new IjkMediaPlayer();
        // The seek-bar listener is installed only when extras are present, so without extras
        // dragging the bar does not seek.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            SubjectId = bundle.getString("SubjectId");
            binding.musicSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek; without this check the handler's setProgress calls
                    // every two seconds would also seek the player.
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                        binding.lrcView.updateTime(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // The first page's success callback also starts playing item 0.
        getData();
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views; the message's
     * what field carries the playback position in milliseconds, not a message code.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The seek bar's max is set to the duration in ms in onPrepared, so progress and
            // position share units.
            binding.musicSeekbar.setProgress(msg.what);
            binding.lrcView.updateTime( msg.what);
            binding.musicCurrentTv.setText(formatTime(
                    msg.what));


        }
    };

    /**
     * Treats length as milliseconds since the epoch in UTC so the minute and second fields give
     * elapsed time: 125000 formats as 02:05. The pattern has no hours, so 3725000 ms (1 h 2 min 5
     * s) also shows 02:05.
     */
    private String formatTime(int length) {
        Date date = new Date(length);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    private void initAdapter() {
        // Each row shows title, subtitle and cover, with the title coloured by the item's ischeck
        // flag; pull-to-refresh and load-more adjust pageNoNum before calling getData.
        dataAdapter = new BaseQuickAdapter<CaseInfoListBean, BaseViewHolder>(R.layout.item_music_list, listContent) {
            @Override
            protected void convert(BaseViewHolder helper, CaseInfoListBean item) {
                helper.setText(R.id.tv_title, item.getCaseTitle());
                helper.setText(R.id.tv_sub, item.getCaseSubtitle());
                ImageView iv_media = helper.getView(R.id.iv_media);
                if (!TextUtils.isEmpty(item.getCasePic())) {
                    GlideUtil.intoDefault(mContext, item.getCasePic(), iv_media);
                }
                // setCheck sets ischeck to 1 only for the item at position, so only that row gets
                // the theme colour.
                if (item.getIscheck() == 1) {
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.theme_color));
                } else {
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.black_font));

                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set to the tapped row, which then plays in every mode.
                        position = helper.getAdapterPosition();
                        buttonWitch = 2;
                        // The animator is null until a track has started; prevAndnextplaying
                        // builds a new one anyway.
                        if (objectAnimator != null) {
                            objectAnimator.pause();
                        }
                        prevAndnextplaying(listContent.get(position));

                    }
                });

            }
        };
        binding.rlMusicList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rlMusicList.setAdapter(dataAdapter);
        binding.srlMusic.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlMusic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onSuccess clear the list before appending.
                pageNoNum = 1;
                getData();
            }
        });
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });


    }


    private void initClick() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下面的布局点击事件
        binding.musicPauseImgv.setOnClickListener(this);// 播放、暂停
        binding.musicPrevImgv.setOnClickListener(this);// 上一首
        binding.musicNextImgv.setOnClickListener(this);// 下一首
        binding.musicPlayBtnLoopImg.setOnClickListener(this);//单曲循环，顺序播放
        binding.llMusicListBtn.setOnClickListener(this);//列表按钮事件
        //列表布局点击事件
        binding.llDown.setOnClickListener(this);//下拉收起列表
        // Tapping a lyric line's play control seeks the player to that line's time in ms.
        binding.lrcView.setOnPlayClickListener(new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                mediaPlayer.seekTo((int) time);
                return true;
            }
        });
    }

    // 前一个或后一个处理事件
    private void prevAndnextplaying(CaseInfoListBean path) {
        // Playback proceeds only when the focus request returns 1; any other result leaves the
        // current track and the UI as they were. When focus is lost later, the listener's pause
        // callback pauses playback through stopPlay.
        if (audioFocusManager != null) {
            int temp = audioFocusManager.requestTheAudioFocus(new AudioFocusManager.AudioListener() {
                @Override
                public void start() {
                    FLog.d("radio=====start");
                }

                @Override
                public void pause() {
                    stopPlay();
                    FLog.d("radio=====stopPlay");
                }
            });
            if (temp == 1) {
                // Clearing isStop keeps the polling thread running for the new track.
                isStop = false;
                // reset returns the player to its idle state so setDataSource can be called for
                // the new item.
                mediaPlayer.reset();
                binding.musicTitleTv.setText(path.getCaseTitle());
                binding.musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_pause);
                if (path.getCasePic() != null) {
                    // Glide decodes the cover asynchronously, so the blurred background and the
                    // disc image built from it appear only when onResourceReady runs, after this
                    // method has returned.
                    Glide.with(mContext).load(path.getCasePic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap bgbm = BlurUtil.doBlur(resource, 10, 5);
                            binding.musicBgImgv.setImageBitmap(bgbm);//模糊背景图
                            Bitmap bitmap1 = BitmapFactory.decodeResource(
                                    getResources(), R.mipmap.play_page_disc);//旋转图底色
                            Bitmap bm = MergeImage.mergeThumbnailBitmap(bitmap1, resource);//旋转图
                            binding.musicDiscImagv.setImageBitmap(bm);
                        }
                    });
                } else {
                    // Without a cover URL, the app icon is used for both the background and the
                    // disc.
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            getResources(), R.mipmap.icon);
                    binding.musicBgImgv.setImageBitmap(bitmap);//背景图
                    Bitmap bitmap1 = BitmapFactory.decodeResource(
                            getResources(), R.mipmap.play_page_disc);//旋转图底色
                    Bitmap bm = MergeImage.mergeThumbnailBitmap(bitmap1, bitmap);//旋转图
                    binding.musicDiscImagv.setImageBitmap(bm);
                }

                try {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("sss", "sss");
                    mediaPlayer.setOption(4, "soundtouch", 0L);//setOption方法使用倍速句柄赋予的名字soundtouch设置播放倍速
                    // If setDataSource or prepareAsync throws, control jumps to the catch blocks
                    // and skips lyrics, the polling thread and the animations, but the list is
                    // still hidden and the row highlighted below.
                    mediaPlayer.setDataSource(path.getCaseVideoUrl());
                    // 第3步：调用prepareAsync加载音频
                    mediaPlayer.prepareAsync();//异步加载
                    // Duration is known only once preparation finishes, so the total label and the
                    // seek-bar max are set here, in ms.
                    mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer iMediaPlayer) {
                            binding.musicTotalTv.setText(getMusicTime((int) mediaPlayer.getDuration()));
                            binding.musicSeekbar.setMax((int) mediaPlayer.getDuration());
                        }
                    });
                    // 第4步:调用start开始播放
                    mediaPlayer.start();
                    // 第5步: 设置监听事件
                    mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IMediaPlayer iMediaPlayer) {
                            // A finished track moves on through setPlayMode, which follows
                            // the current play mode.
                            if (mediaPlayer.isPlaying() == false) {
                                setPlayMode();
                            }
                        }
                    });
                    //获取歌词
                    binding.lrcView.loadLrcByUrl(path.getCaseCaptionsUrl());

                    // One polling thread serves the whole activity; later tracks reuse it because
                    // musicThread stays non-null.
                    if (musicThread == null) {
                        musicThread = new MusicThread();
                        new Thread(musicThread).start();
                    }

                    //旋转图旋转事件
                    objectAnimator = ObjectAnimator.ofFloat(binding.musicDiscImagv, "rotation", 0, 360);
                    objectAnimator.setDuration(8000);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setRepeatCount(Animation.INFINITE);
                    objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    objectAnimator.start();
                    //旋转图wei针
                    rotateAnimation = new RotateAnimation(-25, 0, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    // INFINITE minus INFINITE is 0, so the needle swing plays once per start.
                    rotateAnimation.setRepeatCount(RotateAnimation.INFINITE - RotateAnimation.INFINITE);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setStartOffset(500);
                    binding.musicNeedleImag.setAnimation(rotateAnimation);
                    // These needle animations are played later through startAnimation on the
                    // pause, resume and track-change paths.
                    rotateAnimation.cancel();//先取消画面图
                    //旋转图停止时的wei针
                    rotateAnimation2 = new RotateAnimation(0, -25, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
                    rotateAnimation2.setDuration(500);
                    rotateAnimation2.setInterpolator(new LinearInterpolator());
                    rotateAnimation2.setRepeatCount(RotateAnimation.INFINITE - RotateAnimation.INFINITE);
                    rotateAnimation2.setFillAfter(true);
                    binding.musicNeedleImag.setAnimation(rotateAnimation2);
                    rotateAnimation2.cancel();//先取消画面图

                } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Starting a track closes the list panel so the player view is visible.
                if (binding.llMusicList.getVisibility() == View.VISIBLE) {
                    binding.llMusicList.setVisibility(View.GONE);
                }
                // Callers update position before calling this method so the highlight matches the
                // item that was just started.
                setCheck(position);
            }

        }
    }

    /**
     * Formats a duration in milliseconds as mm:ss through TimeUtli, with a new pattern object on
     * each call.
     */
    private static String getMusicTime(int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        return TimeUtli.millis2String(time, simpleDateFormat);
    }

    // 暂停处理事件
    private void stopPlay() {
        // Reached when audio focus is lost; if the player is already paused it does nothing, so
        // the needle does not swing back a second time.
        if (mediaPlayer.isPlaying()) {
            // 第6步：暂停播放，调用pause
            mediaPlayer.pause();

            objectAnimator.pause();
            binding.musicNeedleImag.startAnimation(rotateAnimation2);

            binding.musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);
        }
    }

    /**
     * Builds the disc and needle animations with the same settings as prevAndnextplaying but
     * neither starts the disc nor attaches the needle animations to the view; onClick calls it so
     * its handlers have an animator before any track has played.
     */
    public void setObjectAnimator() {
        objectAnimator = ObjectAnimator.ofFloat(binding.musicDiscImagv, "rotation", 0, 360);
        objectAnimator.setDuration(8000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimation = new RotateAnimation(-25, 0, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE - RotateAnimation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(500);
        rotateAnimation.cancel();//先取消画面图
        rotateAnimation2 = new RotateAnimation(0, -25, Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.1f);
        rotateAnimation2.setDuration(500);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setRepeatCount(RotateAnimation.INFINITE - RotateAnimation.INFINITE);
        rotateAnimation2.setFillAfter(true);
        rotateAnimation2.cancel();//先取消画面图
    }

    //几种播放模式的处理
    private void setPlayMode() {
        // Each branch resets the player, pauses the disc and swings the needle away before
        // prevAndnextplaying starts the chosen item.
        if (playMode == 0) {//播放完成后默认播放下一首
            // With 5 items, finishing index 4 wraps to 0, while finishing index 2 moves to 3.
            if (position == listContent.size() - 1) {
                position = 0;
                mediaPlayer.reset();
                objectAnimator.pause();
                binding.musicNeedleImag.startAnimation(rotateAnimation2);
                prevAndnextplaying(listContent.get(position));
            } else {
                position++;
                mediaPlayer.reset();
                objectAnimator.pause();
                binding.musicNeedleImag.startAnimation(rotateAnimation2);
                prevAndnextplaying(listContent.get(position));
            }
        } else if (playMode == 1) {//单曲循环播放
            mediaPlayer.reset();
            objectAnimator.pause();
            binding.musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        } else if (playMode == 2) {//随机播放
            // Math.random is below 1, so the index falls in 0..size-1 and may pick the current
            // item again.
            position = (int) (Math.random() * listContent.size());
            mediaPlayer.reset();
            objectAnimator.pause();
            binding.musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        }
    }

    /**
     * Handles prev and next according to the mode. List-loop wraps prev from index 0 to the last
     * item and next from the last item to 0. Single loop replays the current item, and shuffle
     * ignores the direction. An empty list plays nothing. In list-loop mode, buttonWitch 0 matches
     * no branch, so nothing is played.
     */
    private void setBtnMode() {
        if (listContent.isEmpty()) {
            return;
        }
        if (playMode == 0) {//列表循环播放
            // This test runs before the position == 0 test, so with a single item (index 0 is also
            // the last) prev gives max(-1, 0) = 0 and next gives 0, and both replay it.
            if (position == listContent.size() - 1) {//当播放的位置为最后一个的时候
                if (buttonWitch == 1) {
                    position = Math.max(position - 1, 0);
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position = 0;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            } else if (position == 0) {//当播放的位置为第一个的时候
                if (buttonWitch == 1) {
                    // With 5 items, prev at index 0 jumps to index 4.
                    position = listContent.size() - 1;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position++;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            } else {
                if (buttonWitch == 1) {
                    position--;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                } else if (buttonWitch == 2) {
                    position++;
                    mediaPlayer.reset();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    prevAndnextplaying(listContent.get(position));
                }
            }
        } else if (playMode == 1) {//单曲循环播放
            mediaPlayer.reset();
            objectAnimator.pause();
            binding.musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        } else if (playMode == 2) {//随机播放
            position = (int) (Math.random() * listContent.size());
            mediaPlayer.reset();
            objectAnimator.pause();
            binding.musicNeedleImag.startAnimation(rotateAnimation2);
            prevAndnextplaying(listContent.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        // Control clicks can arrive before any track has started, so the animations are built
        // first for the pause and resume calls below.
        if (objectAnimator == null) {
            setObjectAnimator();
        }
        switch (v.getId()) {
            case R.id.ll_down:
                binding.llMusicList.setVisibility(View.GONE);
                break;
            case R.id.ll_music_list_btn:
                binding.llMusicList.setVisibility(View.VISIBLE);
                break;
            case R.id.music_play_btn_loop_img:
                // Taps 1, 2, 3 and 4 give remainders 1, 2, 0 and 1, which means single loop,
                // shuffle, list loop, then single loop again.
                loopClickCount++;
                if (loopClickCount % 3 == 1) {
                    //1代表单曲循环
                    Toast.makeText(this, "单曲循环", Toast.LENGTH_SHORT).show();
                    playMode = 1;
                    binding.musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_one);
                }
                if (loopClickCount % 3 == 2) {
                    //2代表随机播放
                    Toast.makeText(this, "随机播放", Toast.LENGTH_SHORT).show();
                    playMode = 2;
                    binding.musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_shuffle);
                }
                if (loopClickCount % 3 == 0) {
                    //0代表顺序播放
                    Toast.makeText(this, "顺序播放", Toast.LENGTH_SHORT).show();
                    playMode = 0;
                    binding.musicPlayBtnLoopImg.setImageResource(R.mipmap.ic_play_btn_loop);
                }
                break;
            case R.id.music_prev_imgv:
                //上一曲
                buttonWitch = 1;
                setBtnMode();
                break;
            case R.id.music_pause_imgv:
                // The toggle follows the player's actual state, not a stored flag.
                if (mediaPlayer.isPlaying() == true) {
                    mediaPlayer.pause();
                    objectAnimator.pause();
                    binding.musicNeedleImag.startAnimation(rotateAnimation2);
                    binding.musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_play);

                } else {
                    // Resuming continues the paused disc from its current angle and swings the
                    // needle back onto it.
                    mediaPlayer.start();
                    objectAnimator.resume();
                    binding.musicNeedleImag.startAnimation(rotateAnimation);
                    binding.musicPauseImgv.setImageResource(R.mipmap.ic_play_btn_pause);

                }
                break;
            case R.id.music_next_imgv:
                //下一曲
                buttonWitch = 2;
                setBtnMode();
                break;
        }
    }

    /**
     * Runs off the main thread and only reads the player position; all UI changes go through
     * handler.
     */
    class MusicThread implements Runnable {

        @Override
        public void run() {
            // The loop ends only once isStop is true.
            while (!isStop) {
                try {
                    // The 2000 ms sleep sets how often the seek bar, lyrics and time label move;
                    // an interrupt is logged and the loop polls early.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage((int) mediaPlayer.getCurrentPosition());
                //子线程每两秒获取一次当前进度, 并且发送给主线程修改UI.
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    MusicThread musicThread;

    @Override
    protected void onDestroy() {
        // Setting isStop ends the polling loop after its current sleep; the player is then stopped
        // and released.
        super.onDestroy();
        loopClickCount = 0;
        isStop = true;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        handler.removeCallbacks(musicThread);
    }

    //获取数据
    private void getData() {
        // Requests page pageNoNum of 50 items for SubjectId; the callback replaces or extends
        // listContent depending on the page number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", SubjectId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 50);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.vodShowCaseList, map);
        finalOkGo.request(okBase, new Callback<CaseInfoListData>() {
            @Override
            public void onSuccess(CaseInfoListData o) {
                // The list is cleared before the response code is checked, so on page 1 it is
                // emptied even when the code is not 1.
                if (pageNoNum == 1) {
                    listContent.clear();
                }
                if (o.getCode() == 1) {
                    listContent.addAll(o.getList());
                    dataAdapter.setNewData(listContent);
                    // Every successful page, load-more pages included, sets position to 0 and
                    // restarts playback from the first item.
                    if (listContent.size() > 0) {
                        position = 0;
                        prevAndnextplaying(listContent.get(0));
                    }
                    // When the loaded count equals the server's total, load-more is ended;
                    // otherwise the footer is reset for the next request.
                    if (listContent.size() == o.getPage().getTotal()) {
                        dataAdapter.loadMoreEnd();
                    } else {
                        dataAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext,o.getMsg());
                }
                // The refresh spinner stops whatever the response code was.
                binding.srlMusic.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlMusic.setRefreshing(false);
            }
        }, true);

    }

    //修改选中状态
    private void setCheck(int poisition){
        // Sets ischeck to 1 only at the given index and to 0 everywhere else, then redraws all
        // rows; an index outside the list leaves no row highlighted.
        for (int i = 0; i < listContent.size(); i++) {
            if (i == poisition) {
                listContent.get(i).setIscheck(1);
            } else {
                listContent.get(i).setIscheck(0);
            }
        }
        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the list panel when it is open and finishes the activity only when the
        // panel is already hidden.
        if(binding.llMusicList.getVisibility() == View.VISIBLE){
            binding.llMusicList.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

}
