/*
 * Plays one live broadcast or its replay from the LiveDetailBean passed in the "bean" extra. Below
 * the player it shows two tabs: an introduction, which is plain text or a web page when the text
 * is an http/https address, and a paged comment list. onCreate reads the bean, sets up the
 * introduction and the player, wires tab switching, comment posting and sharing, then builds the
 * adapter and loads page 1 of comments. getCommentList shares pageNoNum with its refresh and
 * load-more listeners, and submitComment reloads page 1 after a post. Lifecycle overrides pause
 * and release the player, tear down the web view and track orientation, so that Back goes to the
 * player in landscape.
 */
package com.seltano.jlxr.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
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
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.LiveCommentBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.databinding.ActivityLiveLookBackBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.Html5WebView;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveLookBackActivity extends BaseActivity {

    private ActivityLiveLookBackBinding binding;

    /**
     * Null when the extra is absent; onCreate and getCommentList both test for that before using
     * it.
     */
    private LiveDetailBean bean;

    //视频画面是否占据全屏
    private boolean isFull;

    /**
     * Created only when the introduction is an http/https address and null otherwise; onDestroy
     * tests it before tearing it down.
     */
    private Html5WebView mWebView;

    /**
     * Holds the introduction text whether or not it is an address; initWebLayout checks its prefix
     * again each time the introduction tab is chosen.
     */
    private String mUrl;

    /**
     * Kept in fields rather than locals so the request callbacks can hide the progress and close
     * the dialog that started the request.
     */
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;

    private BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Backing list for adapter_comment, cleared when page 1 arrives and refilled in place.
     */
    private List<LiveCommentBean.ListBean> commentBean = new ArrayList<>();

    //默认页数
    private int pageNoNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_look_back);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        //检查权限
        checkPublishPermission();

        // Reads the item that LiveListActivity put under the same "bean" key.
        bean = (LiveDetailBean) getIntent().getSerializableExtra("bean");

        if (bean != null) {

            binding.llTitle.tvTitle.setText(bean.getTitle());

            binding.tvLiveIntroduction.setText(bean.getLiveIntroduction());

            // The introduction field does double duty: it is shown as text, and it is also treated
            // as a page address when it has a web prefix.
            mUrl = bean.getLiveIntroduction();

            if (!TextUtils.isEmpty(mUrl)) {

                if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {

                    binding.tvLiveIntroduction.setVisibility(View.GONE);

                    binding.webLayout.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // The web view is built in code and added to webLayout with match_parent on
                    // both axes. It is created once here; switching tabs later only changes its
                    // container's visibility.
                    mWebView = new Html5WebView(this);
                    mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);//设置不显示网页上下端阴影
                    mWebView.setLayoutParams(params);
                    //添加到布局中
                    binding.webLayout.addView(mWebView);

                    // The chrome client is the nested Html5WebChromeClient type of
                    // LiveVideoActivity, reused here.
                    mWebView.setWebChromeClient(new LiveVideoActivity.Html5WebChromeClient());
                    mWebView.loadUrl(mUrl);
                } else {

                    binding.tvLiveIntroduction.setVisibility(View.VISIBLE);

                    binding.webLayout.setVisibility(View.GONE);

                    binding.tvLiveIntroduction.setText(bean.getLiveIntroduction());
                }

            } else {

                // An empty introduction still shows the (empty) text view and keeps the web area
                // hidden.
                binding.tvLiveIntroduction.setVisibility(View.VISIBLE);

                binding.webLayout.setVisibility(View.GONE);

            }

            //播放视频
            playVideo(bean.getTitle(), bean.getCoverUrl());

        }


        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //简   介

                initWebLayout();

                // initWebLayout, called just above, brings back whichever introduction view
                // applies; these lines then hide the comment list and its refresh container.
                binding.rvChat.setVisibility(View.GONE);
                binding.srlChat.setVisibility(View.GONE);

                binding.tvIntroduction.setTextColor(getResources().getColor(R.color.theme_color));
                binding.tvChat.setTextColor(getResources().getColor(R.color.black));

            }
        });

        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //评   论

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
            public void onClick(View view) {

                // Login is checked at tap time; a logged-out user goes to LoginActivity instead of
                // getting the input dialog.
                if (SpUtil.getBoolean("is_login")) {

                    // A new dialog is built on each tap and stored in dailog, replacing any
                    // earlier one; the text from sendBack goes straight to submitComment.
                    dailog = new KeyMapDailog(LiveLookBackActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            //提交评论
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
            public void onClick(View view) {
                // The whole bean is passed to the share helper, together with finalOkGo.
                ShareUtils.showLiveShare(mContext, finalOkGo, bean);
            }
        });

        initAdapter();

        getCommentList();
    }

    private void initWebLayout() {
        // With no introduction only the text view is shown; webLayout is not touched here because
        // onCreate already hid it in this case and the comment tab only ever hides it.
        if (TextUtils.isEmpty(mUrl)) {
            binding.tvLiveIntroduction.setVisibility(View.VISIBLE);

        } else {
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
                binding.tvLiveIntroduction.setVisibility(View.GONE);
                binding.webLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tvLiveIntroduction.setVisibility(View.VISIBLE);
                binding.webLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the source by status: "1" plays the pull-stream address with the controller in live
     * mode, and every other status plays the look-back address. iv_live is the cover image URL
     * loaded as the thumbnail. onCreate calls it only when bean is non-null.
     */
    private void playVideo(String title, String iv_live) {

        StandardVideoController controller = new StandardVideoController(mContext);

        String playUrl;

        if ("1".equals(bean.getStatus())) {

            playUrl = bean.getPullFlowUrl();

            controller.setLive();

        } else {

            playUrl = bean.getLookBackAddress();

        }

        // Releasing first clears any earlier player state before the new address and controller
        // are set.
        binding.video.release();
        binding.video.setUrl(playUrl); //设置视频地址  直播是  拉流地址
        binding.video.setTitle(title); //设置视频标题
        // FIT_XY stretches the cover to the thumbnail bounds and ignores its aspect ratio.
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(iv_live).into(controller.getThumb());
        binding.video.setVideoController(controller); //设置控制器
        // An empty builder gives the player's default configuration.
        PlayerConfig playerConfig = new PlayerConfig.Builder().build();    //配置当前播放器

        binding.video.setPlayerConfig(playerConfig);
        binding.video.start();


    }

    private void initAdapter() {
        //评论列表adapter
        adapter_comment = new BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder>(R.layout.item_chat_chat, commentBean) {

            @Override
            protected void convert(BaseViewHolder helper, LiveCommentBean.ListBean item) {

                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, helper.getView(R.id.iv_headSrc));

                // The name is followed by a colon and two spaces, for example "Name:  ", so the
                // comment text reads after it.
                helper.setText(R.id.tv_name, item.getRealName() + ":  ");

                helper.setText(R.id.tv_content, item.getText());
                helper.setText(R.id.tv_create_date, item.getTime());

            }
        };

        binding.rvChat.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvChat.setAdapter(adapter_comment);

        //下拉刷新
        binding.srlChat.setRefreshing(true);
        binding.srlChat.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getCommentList();

            }
        });

        //加载
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getCommentList();
            }
        });

    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {

        // Without a bean there is no liveId to send, so no request is made; the spinner started in
        // initAdapter is still stopped here.
        if (bean == null) {
            binding.srlChat.setRefreshing(false);
            return;
        }

        HashMap<String, Object> map = new HashMap();
        map.put("liveId", bean.getId());
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_commentList, map);
        finalOkGo.request(okBase, new Callback<LiveCommentBean>() {

            @Override
            public void onSuccess(LiveCommentBean result) {

                if (pageNoNum == 1) {
                    commentBean.clear();

                }

                if (result.getCode() == 1) {

                    //添加进列表
                    commentBean.addAll(result.getList());

                    adapter_comment.setNewData(commentBean);

                    // Same end test as the live list: with 12 comments in all, page 1 brings 10
                    // (load more stays open) and page 2 brings the count to 12, which calls
                    // loadMoreEnd.
                    if (commentBean.size() == result.getPage().getTotal()) {
                        adapter_comment.loadMoreEnd();
                    } else {
                        adapter_comment.loadMoreComplete();
                    }

                } else {
                    if (pageNoNum == 1) {
                        adapter_comment.setNewData(commentBean);
                    }
                    FToast.show(mContext, result.getMsg());
                }

                binding.srlChat.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                // A failed load-more steps the page back so a retry asks for the same page; a
                // failed page-1 request leaves the list as it was.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }

                binding.srlChat.setRefreshing(false);
            }
        }, false);
    }

    /**
     * 回复
     */
    private void submitReply(CommentListBean.ListBean item) {

        // Posts to the same endpoint as submitComment; the request differs only by parentId, which
        // carries the id of the comment being answered.
        replyDialog = new KeyMapDailog(LiveLookBackActivity.this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {

                HashMap<String, Object> map = new HashMap();
                // The token and user id are read from preferences at send time, so they reflect
                // the current login.
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                map.put("infoId", bean.getId());
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", inputText);

                map.put("parentId", item.getId());

                map.put("type", "2");

                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                // Only onSuccess is overridden, so on failure nothing here hides the progress or
                // closes replyDialog.
                finalOkGo.request(okBase, new Callback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean result) {

                        FToast.show(mContext, result.getMsg());

                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }

                }, false);

            }
        });

        replyDialog.show(getSupportFragmentManager(), "444");
    }

    /**
     * 评论
     */
    private void submitComment(String content) {
        // Top-level comment: no parentId is sent, and type is "2" as in submitReply.
        HashMap<String, Object> map = new HashMap();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", bean.getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);

        map.put("type", "2");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean result) {

                // The server message is shown whatever the result code, and the dialog is closed
                // in either case.
                FToast.show(mContext, result.getMsg());
                // dailog is the dialog created by the submit click. After it closes, the comment
                // list reloads from page 1.
                dailog.hideProgressdialog();
                dailog.dismiss();

                // Resetting to page 1 makes getCommentList clear commentBean first, so the list is
                // rebuilt from the top with the new comment included.
                pageNoNum = 1;
                getCommentList();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                // On failure only the progress is hidden; the dialog stays open.
                dailog.hideProgressdialog();
            }

        }, false);

    }


    /**
     * 检查权限
     */
    private boolean checkPublishPermission() {
        // Runtime permissions exist only from Android 6.0 (M); on earlier versions the method
        // returns true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            // The missing permissions are requested together under request code 100, and the
            // method returns false without waiting for the answer; onCreate does not use the
            // return value.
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
    public void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen leaves the foreground; onResume does not
        // restart it.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Teardown order: load an empty page, clear history, detach from the parent, then
            // destroy; setting the field to null keeps later code from touching the destroyed
            // view.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
        // The player is released last, after the superclass's own teardown.
        binding.video.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当屏幕方向改变时调用

        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向

        // The orientation is read from the current configuration. Portrait shows the inherited
        // mViewStatusBarPlace and clears isFull; any other orientation hides it and counts as
        // fullscreen.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { //竖屏
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isFull = false; //标记当前不是全屏

        } else { //全屏
            mViewStatusBarPlace.setVisibility(View.GONE);
            isFull = true; //标记当前是全屏
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen Back is handed to the player rather than closing the screen; otherwise the
        // activity finishes.
        if (isFull) { //全屏时处理返回事件
            binding.video.onBackPressed();
        } else {
            finish(); //非全屏时直接关闭页面
        }
    }
}
