/*
 * Plays a live broadcast or its replay for the LiveDetailBean passed in the intent, with an
 * introduction pane and a paged comment list beneath the player. onCreate fills the title and
 * introduction, then either shows a cover with the start time while the status is "0" or starts
 * playback at once. Tapping the cover calls getLiveData, which repeats that branching with fresh
 * server data. Playback runs through one TXLivePlayer: startPlay chooses a URL by status,
 * checkPlayUrl validates it and sets mPlayType, and onPlayEvent reacts to player events. bean must
 * be non-null before getCommentList, getLiveData, startPlay or a comment submit run, because each
 * reads it.
 */
package com.seltano.jlxr.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.LiveCommentBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.bean.LiveDetailDBean;
import com.seltano.jlxr.databinding.ActivityLiveVideoBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.Html5WebView;
import com.seltano.jlxr.view.KeyMapDailog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播播放
 */


public class LiveVideoActivity extends BaseActivity implements ITXLivePlayListener {

    private ActivityLiveVideoBinding binding;
    private BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * One-based page the next comment request asks for; refresh and a successful submit reset it
     * to 1, load-more increments it, and a failed load-more steps it back.
     */
    private int pageNoNum = 1;//请求参数 页数
    /**
     * Backing list shared with adapter_comment; getCommentList clears it only for page 1 and
     * appends every other page to it.
     */
    private List<LiveCommentBean.ListBean> commentBean = new ArrayList<>();
    /**
     * Details of the broadcast, taken from the intent extra "bean" and replaced by a successful
     * getLiveData response.
     */
    private LiveDetailBean bean;
    private KeyMapDailog dailog, replyDialog;
    private Html5WebView mWebView;
    private String mUrl;
    /**
     * Created once in setTXLive, then stopped and set to null in onDestroy.
     */
    private TXLivePlayer mLivePlayer = null;
    public final int ACTIVITY_TYPE_LIVE_PLAY = 2;
    /**
     * checkPlayUrl rejects every URL unless this equals ACTIVITY_TYPE_LIVE_PLAY.
     */
    private int mActivityType = ACTIVITY_TYPE_LIVE_PLAY;
    /**
     * Overwritten by checkPlayUrl from the URL scheme before startPlay passes it to the player.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
    private int mCurrentRenderMode;
    private int mCurrentRenderRotation;
    private boolean mHWDecode = false;
    /**
     * Starts at 0, which matches none of the three strategy constants, so the first
     * setCacheStrategy call always gets past its early return and applies a config.
     */
    private int mCacheStrategy = 0;
    private static final int CACHE_STRATEGY_FAST = 1;
    private static final int CACHE_STRATEGY_SMOOTH = 2;
    private static final int CACHE_STRATEGY_AUTO = 3;
    /**
     * FAST is the lower bound and SMOOTH the upper bound of the range in CACHE_STRATEGY_AUTO; in
     * their own strategies each value sets both bounds.
     */
    private static final float CACHE_TIME_FAST = 1.0f;
    private static final float CACHE_TIME_SMOOTH = 5.0f;
    private boolean mCancelRecordFlag = false;
    /**
     * Toggled by taps on ivPlay; stopPlay clears it.
     */
    private boolean mIsPlaying;
    /**
     * One config object shared by setCacheStrategy, which writes the cache fields, and startPlay,
     * which turns on messages and applies it again.
     */
    private TXLivePlayConfig mPlayConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentRenderMode = 1; // 按分辨率自适应
        mCurrentRenderRotation = 0; // 竖屏
        // mPlayConfig has to exist before setTXLive, because setCacheStrategy inside it writes to
        // the config.
        mPlayConfig = new TXLivePlayConfig();
        // The binding has to be set before setTXLive, which puts a click listener on
        // binding.ivPlay.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_video);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        checkPublishPermission();
        // setTXLive creates mLivePlayer, and the status branch below may call startPlay, which
        // uses the player, so this call must come first.
        setTXLive();
        bean = (LiveDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            binding.llTitle.tvTitle.setText(bean.getTitle());
            mUrl = bean.getLiveIntroduction();
            if (!TextUtils.isEmpty(mUrl)) {
                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                    binding.tvLiveIntroduction.setVisibility(View.GONE);
                    binding.webLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The web view is built in code and added to webLayout here, and onDestroy
                    // later removes it from that parent and destroys it.
                    mWebView = new Html5WebView(this);
                    mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    mWebView.setLayoutParams(webParams);
                    binding.webLayout.addView(mWebView);
                    mWebView.setWebChromeClient(new Html5WebChromeClient());
                    mWebView.loadUrl(mUrl);

                } else {
                    binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
                    binding.webLayout.setVisibility(View.GONE);
                    binding.tvLiveIntroduction.setText(bean.getLiveIntroduction());
                }
            } else {

                binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
                binding.webLayout.setVisibility(View.GONE);
            }
            // A status of "0" shows the cover and start time and waits for a tap; any other status
            // starts playback right away. startPlay streams the pull URL only for "1" and plays
            // the replay address for any other status.
            if ("0".equals(bean.getStatus())) {
                GlideUtil.intoDefault(mContext, bean.getCoverUrl(), binding.ivLive);
                binding.tvStartTime.setText("直播时间:" + bean.getStartTime());
                binding.tvStartTime.setVisibility(View.VISIBLE);
                binding.ivLive.setVisibility(View.VISIBLE);

            } else {
                binding.ivLive.setVisibility(View.GONE);
                binding.tvStartTime.setVisibility(View.GONE);
                startPlay();

            }

        }
        // Tapping the cover refetches details, so a broadcast that started after the screen opened
        // can begin playing.
        binding.ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLiveData();
            }
        });
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The introduction tab hides the chat views and calls initWebLayout to show again
        // whichever introduction pane mUrl calls for.
        binding.tvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWebLayout();
                binding.rvChat.setVisibility(View.GONE);
                binding.srlChat.setVisibility(View.GONE);
                binding.tvIntroduction.setTextColor(getResources().getColor(R.color.theme_color));
                binding.tvChat.setTextColor(getResources().getColor(R.color.black));
            }
        });
        // The chat tab hides both introduction panes; the web view stays inside webLayout, so the
        // introduction tab can show it again without reloading.
        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvLiveIntroduction.setVisibility(View.GONE);
                binding.webLayout.setVisibility(View.GONE);
                binding.srlChat.setVisibility(View.VISIBLE);
                binding.rvChat.setVisibility(View.VISIBLE);
                binding.tvIntroduction.setTextColor(getResources().getColor(R.color.black));
                binding.tvChat.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user gets the input dialog, and its text goes to submitComment;
                // anyone else is sent to LoginActivity.
                if (SpUtil.getBoolean("is_login")) {
                    dailog = new KeyMapDailog(LiveVideoActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            submitComment(inputText);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }

            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showLiveShare(mContext,finalOkGo,bean);
            }
        });
        // The adapter has to exist before the first getCommentList, because its response handler
        // calls adapter_comment.
        initAdapter();
        getCommentList();
    }

    /**
     * Shows again the introduction pane that matches mUrl after the chat tab hid both panes,
     * leaving the contents of each pane as they were. If mUrl is empty, only the text view is made
     * visible, and it keeps whatever text it last had.
     */
    private void initWebLayout() {
        if (TextUtils.isEmpty(mUrl)) {
            binding.tvLiveIntroduction.setVisibility(View.VISIBLE);

            return;
        }
        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            binding.tvLiveIntroduction.setVisibility(View.GONE);
            binding.webLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
            binding.webLayout.setVisibility(View.GONE);

        }

    }


    /**
     * Requests the details for bean's id by GET. Only when the code is 1 and the data is non-null
     * does it replace bean and apply the same title, introduction and status branching as
     * onCreate; any other response changes nothing.
     */
    private void getLiveData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.liveDetails, map);
        finalOkGo.request(okBase, new Callback<LiveDetailDBean>() {
            @Override
            public void onSuccess(LiveDetailDBean o) {
                if (o.getCode() == 1) {
                    bean = o.getData();
                    if (bean != null) {
                        binding.llTitle.tvTitle.setText(bean.getTitle());
                        mUrl = bean.getLiveIntroduction();
                        if (!TextUtils.isEmpty(mUrl)) {
                            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                                binding.tvLiveIntroduction.setVisibility(View.GONE);
                                binding.webLayout.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // A web view is created and added to webLayout only once; later
                                // refetches reuse it.
                                if (mWebView == null) {
                                    mWebView = new Html5WebView(LiveVideoActivity.this);
                                    mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                    mWebView.setLayoutParams(webParams);
                                    binding.webLayout.addView(mWebView);
                                    mWebView.setWebChromeClient(new Html5WebChromeClient());
                                }
                                // Each successful refetch loads the URL again, even when the web
                                // view was reused.
                                mWebView.loadUrl(mUrl);

                            } else {
                                binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
                                binding.webLayout.setVisibility(View.GONE);
                                binding.tvLiveIntroduction.setText(bean.getLiveIntroduction());
                            }
                        } else {

                            binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
                            binding.webLayout.setVisibility(View.GONE);
                        }
                        if ("0".equals(bean.getStatus())) {
                            GlideUtil.intoDefault(mContext, bean.getCoverUrl(), binding.ivLive);
                            binding.tvStartTime.setText("直播时间:" + bean.getStartTime());
                            binding.tvStartTime.setVisibility(View.VISIBLE);
                            binding.ivLive.setVisibility(View.VISIBLE);

                        } else {
                            binding.ivLive.setVisibility(View.GONE);
                            binding.tvStartTime.setVisibility(View.GONE);
                            startPlay();

                        }
                    }

                }
            }
        }, false);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Each row shows the commenter's avatar, cut to a circle with R.mipmap.icon as the
        // fallback, then the name followed by a colon, the text and the time; rows come from
        // commentBean.
        adapter_comment = new BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder>(R.layout.item_chat_chat, commentBean) {

            @Override
            protected void convert(BaseViewHolder helper, LiveCommentBean.ListBean item) {
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, helper.getView(R.id.iv_headSrc));
                helper.setText(R.id.tv_name, item.getRealName() + ":  ");
                helper.setText(R.id.tv_content, item.getText());
                helper.setText(R.id.tv_create_date, item.getTime());
            }
        };
        binding.rvChat.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvChat.setAdapter(adapter_comment);

        // The spinner is turned on before the first getCommentList so it shows during the first
        // load; every success or failure of that request turns it off.
        binding.srlChat.setRefreshing(true);
        binding.srlChat.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next successful response clear the list before it
                // fills it again.
                pageNoNum = 1;
                getCommentList();
            }
        });
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is moved forward before the request, and onFailed moves it back if the
                // request fails.
                pageNoNum++;
                getCommentList();
            }
        });

    }


    /**
     * 获取评论列表
     */
    private void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", bean.getId());
        // With a page size of 10, page n covers items 10(n-1)+1 to 10n; for example, page 3 asks
        // for items 21 to 30.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_commentList, map);
        finalOkGo.request(okBase, new Callback<LiveCommentBean>() {
            @Override
            public void onSuccess(LiveCommentBean o) {
                // The list is cleared on page 1 only when the response code is 1. A failed
                // refresh therefore keeps the shown list.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        commentBean.clear();
                    }
                    commentBean.addAll(o.getList());
                    adapter_comment.setNewData(commentBean);
                    // Loading more ends once the accumulated count reaches the server total.
                    // For example, a total of 23 loads pages of 10, 10 and 3, and stops after the
                    // third page, at 23.
                    if (commentBean.size() >= o.getPage().getTotal()) {
                        adapter_comment.loadMoreEnd();
                    } else {
                        adapter_comment.loadMoreComplete();
                    }
                } else {
                    // A nonzero code only shows the server message; the page number is not rolled
                    // back here, unlike in onFailed.
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlChat.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only a failed load-more steps the page back, so the next load-more asks for the
                // same page; for example, a failed page 3 returns pageNoNum to 2. A failed page 1
                // has nothing to undo.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }
                binding.srlChat.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Opens an input dialog whose text is posted as a reply, with parentId set to the id of the
     * comment being answered and type "2". On success it shows the server message and closes the
     * dialog, and the comment list is not reloaded.
     */
    private void submitReply(CommentListBean.ListBean item) {
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                map.put("infoId", bean.getId());
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", inputText);
                map.put("parentId", item.getId());
                map.put("type", "2");

                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {

                        FToast.show(mContext, o.getMsg());
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();

                    }


                }, false);

            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    /**
     * 提交评论
     */
    private void submitComment(String content) {
        // Posts the new comment with the stored user token and user id, bean's id, the device IP
        // and type "2". It relies on dailog being the dialog that the tvSubmit click created.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", bean.getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);
        map.put("type", "2");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

                FToast.show(mContext, o.getMsg());
                // A success closes the dialog; a failure only hides its progress indicator, so the
                // dialog stays open.
                dailog.hideProgressdialog();
                dailog.dismiss();
                // The list is refetched from page 1.
                pageNoNum = 1;
                getCommentList();

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                dailog.hideProgressdialog();
            }

        }, false);
    }

    /**
     * Creates the player once, makes ivPlay switch between starting and stopping playback, and
     * applies the automatic cache strategy.
     */
    private void setTXLive() {

        if (mLivePlayer == null)
            mLivePlayer = new TXLivePlayer(this);
        mIsPlaying = false;
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsPlaying) {
                    stopPlay();
                } else {
                    mIsPlaying = startPlay();
                }
            }
        });
        // This call has to come after mLivePlayer is assigned, because each strategy branch calls
        // mLivePlayer.setConfig.
        setCacheStrategy(CACHE_STRATEGY_AUTO);
    }

    private boolean startPlay() {
        String playUrl;
        // Status "1" streams from the pull URL; any other status plays the replay address.
        if ("1".equals(bean.getStatus())) {
            playUrl = bean.getPullFlowUrl();
        } else {
            playUrl = bean.getLookBackAddress();
        }

        // When the URL is rejected, checkPlayUrl has already shown a toast, and ivPlay is left as
        // it was.
        if (!checkPlayUrl(playUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "检查地址合法性");
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putString("EVT_MSG", "检查地址合法性");

        // The view, the listener and the render settings are applied again on every start, because
        // stopPlay sets the listener to null.
        mLivePlayer.setPlayerView(binding.mPlayerView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);
        // Turning messages on lets onPlayEvent receive payloads under EVT_GET_MSG.
        mPlayConfig.setEnableMessage(true);
        mLivePlayer.setConfig(mPlayConfig);


        // mPlayType was just set by checkPlayUrl; a nonzero result means the player did not start,
        // so ivPlay is shown so the user can try again.
        int result = mLivePlayer.startPlay(playUrl, mPlayType);
        if (result != 0) {

            binding.ivPlay.setVisibility(View.VISIBLE);
            return false;
        }
        binding.ivPlay.setVisibility(View.GONE);
        Log.w("video render", "timetrack start play");
        return true;
    }

    /**
     * Stops recording and playback, and detaches the listener so that no more events reach
     * onPlayEvent. It then shows ivPlay again for a restart.
     */
    private void stopPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);

        }

        mIsPlaying = false;
        binding.ivPlay.setVisibility(View.VISIBLE);
    }

    private boolean checkPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mActivityType != ACTIVITY_TYPE_LIVE_PLAY) {   //仅支持直播
            FToast.show(mContext, "播放地址不合法，目前仅支持rtmp,flv播放方式!");
            return false;

        } else {     //直播
            // Only rtmp URLs and http(s) URLs containing ".flv" pass. For example, an https URL
            // ending in ".m3u8", or a path starting with "/", passes the first check but is
            // rejected here with a toast.
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;

            } else {
                Toast.makeText(getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();

                return false;
            }
        }

        return true;

    }

    /**
     * 设置直播缓存策略
     */
    public void setCacheStrategy(int nCacheStrategy) {
        // Asking for the strategy already in use returns early, so the config is not applied
        // again.
        if (mCacheStrategy == nCacheStrategy)
            return;

        mCacheStrategy = nCacheStrategy;

        // FAST keeps auto-adjust on but sets both bounds to 1.0; SMOOTH turns auto-adjust off and
        // sets both bounds to 5.0; AUTO lets the cache adjust between 1.0 and 5.0. An unknown
        // value is stored in mCacheStrategy but changes no config.
        switch (nCacheStrategy) {
            case CACHE_STRATEGY_FAST:
                // 极速
                mPlayConfig.setAutoAdjustCacheTime(true);
                mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_FAST);
                mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
                mLivePlayer.setConfig(mPlayConfig);
                break;
            case CACHE_STRATEGY_SMOOTH:
                mPlayConfig.setAutoAdjustCacheTime(false);
                mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
                mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
                mLivePlayer.setConfig(mPlayConfig);
                break;
            case CACHE_STRATEGY_AUTO:
                mPlayConfig.setAutoAdjustCacheTime(true);
                mPlayConfig.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH);
                mPlayConfig.setMinAutoAdjustCacheTime(CACHE_TIME_FAST);
                mLivePlayer.setConfig(mPlayConfig);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Every event is logged along with its EVT_MSG text before the code is matched.
        String playEventLog = "receive event: " + event + ", " + param.getString("EVT_MSG");
        FLog.d(playEventLog);
        if (event == 2004) { // 开始播放
            binding.loadingImageView.setVisibility(View.GONE);
        } else if (event == -2301 || event == 2006) { // 网络断开 / 播放结束
            stopPlay();
        } else if (event == 2007) { // 加载中
            binding.loadingImageView.setVisibility(View.VISIBLE);
        } else if (event == 2003) { // 收到首个关键帧
            binding.loadingImageView.setVisibility(View.GONE);
        } else if (event == 2009) { // 分辨率改变
            FLog.d("size " + param.getInt("EVT_PARAM1") + "x" + param.getInt("EVT_PARAM2"));
        } else if (event == 2011) { // 旋转改变
            // The rotation event returns here, so it skips the message and error toasts below.
            return;
        }


        // The payload is decoded as UTF-8, and if it is missing or empty an empty string is shown
        // instead.
        if (event == 2012) { // 收到消息
            if (param != null) {

                byte[] data = param.getByteArray("EVT_GET_MSG");
                String str = "";
                if (data != null && data.length > 0) {
                    try {
                        str = new String(data, "UTF-8");
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                FToast.show(mContext, str);

            }
        }

        // A negative code is treated as an error, and the player's EVT_MSG text is shown to the
        // user.
        if (event < 0) {
            FToast.show(mContext, param.getString("EVT_MSG"));
        }

    }

    protected String getNetStatusString(Bundle status) {
        // Builds four lines in left-aligned padded columns: CPU, resolution and speed; jitter,
        // fps, GOP and audio bitrate; queue figures and video bitrate; and server IP with audio
        // info. For example, "CPU:12%" is padded with spaces to 14 characters.
        String str = String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s\n%-14s %-14s",
                "CPU:" + status.getString("CPU_USAGE"),
                "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                "JIT:" + status.getInt("NET_JITTER"),
                "FPS:" + status.getInt("VIDEO_FPS"),
                "GOP:" + status.getInt("VIDEO_GOP") + "s",
                "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                "QUE:" + status.getInt("AUDIO_CACHE") + "|" + status.getInt("VIDEO_CACHE") + "," + status.getInt("V_SUM_CACHE_SIZE") + "," + status.getInt("V_DEC_CACHE_SIZE") + "|" + status.getInt("AV_RECV_INTERVAL") + "," + status.getInt("AV_PLAY_INTERVAL") + "," + String.format("%.1f", status.getFloat("AUDIO_CACHE_THRESHOLD")).toString(),
                "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                "SVR:" + status.getString("SERVER_IP"),
                "AUDIO:" + status.getString("AUDIO_PLAY_INFO"));
        return str;
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        getNetStatusString(bundle);

        // Logs a short status line on each callback, with CPU, resolution, speed, fps and both
        // bitrates.
        FLog.d("Current status, CPU:" + bundle.getString("CPU_USAGE") +
                ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") +
                ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + bundle.getInt("VIDEO_FPS") +
                ", ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");
    }

    /**
     * On Android M and later, collects whichever of the storage and camera permissions are not yet
     * granted and asks for them in one request. It returns false when a request was made and true
     * otherwise, which includes every device older than M.
     */
    private boolean checkPublishPermission() {
        // 申请存储和摄像头权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before super finishes the activity.
        stopPlay();
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        mCancelRecordFlag = true;
        if (mLivePlayer != null) {
            // The player is paused in onStop and resumed in onRestart, which runs only after a
            // stop, so the two calls stay paired.
            mLivePlayer.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is looked at, and only when its extras hold a non-empty "result".
        if (requestCode == 100) {
            if (data != null && data.getExtras() != null && !TextUtils.isEmpty(data.getExtras().getString("result"))) {
                data.getExtras().getString("result");

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped and released before the view it renders into is destroyed.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        if (binding.mPlayerView != null) {
            binding.mPlayerView.onDestroy();
        }

        mPlayConfig = null;
        FLog.d("vrender onDestroy");
        if (mWebView != null) {
            // The page is blanked and the history cleared, then the web view is taken out of its
            // parent before it is destroyed; super.onDestroy runs last.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }


        super.onDestroy();
    }

    /**
     * Passes each progress update straight to the base client without changing it.
     */
    static class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
