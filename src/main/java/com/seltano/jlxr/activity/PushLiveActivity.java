/*
 * Runs the host's side of a live broadcast: a camera preview, an RTMP push through the
 * TXLivePusher SDK, a paged live comment list, likes and shares. onCreate reads the LiveDetailBean
 * extra, fills the header and requests permissions, then starts the preview, registers the phone
 * and rotation listeners, builds the close dialog, wires the buttons and loads the first comment
 * page. Starting needs the server's allowLive approval before startRTMPPush configures and starts
 * the pusher and reveals the live controls. Closing goes through the confirm dialog to stopLive,
 * which stops the push and finishes only after the server confirms. mLivePusher, mLivePushConfig,
 * mIsPushing, pageNoNum and commentBean are shared by these paths.
 */
package com.seltano.jlxr.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.LiveCommentBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.bean.PraiseBean;
import com.seltano.jlxr.databinding.ActivityPushLiveBinding;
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
import com.seltano.jlxr.view.KeyMapDailog;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Implements ITXLivePushListener so that, once startRTMPPush registers this activity, the pusher
 * reports events to onPushEvent and statistics to onNetStatus.
 */
public class PushLiveActivity extends BaseActivity implements ITXLivePushListener {
    ActivityPushLiveBinding binding;
    String rtmpURL = "rtmp://live-push.example/live/";//推流 URL
    /**
     * Comment-list page number: reset to 1 by refresh and after posting, raised by load-more, and
     * rolled back when a later page fails, so it always names the last page actually shown.
     */
    private int                 pageNoNum      = 1;//页码值
    private ActivityRotationObserver mActivityRotationObserver; //监听APP的旋转
    /**
     * Passed to setVideoResolution each time a push starts.
     */
    private int  mCurrentVideoResolution             = 1;
    private PhoneStateListener mPhoneListener = null;
    /**
     * Becomes true only when startPusher returns 0 and false in stopRTMPPush; it decides whether
     * stopLive stops the push and whether background music is paused or resumed.
     */
    private boolean            mIsPushing     = false;
    TXLivePushConfig mLivePushConfig;           //推流相关配置
    TXLivePusher     mLivePusher;               //推流入口
    /**
     * Flipped by switchCamera and used only to pick which icon to show next, so it must stay in
     * step with the pusher's own camera toggle.
     */
    private       boolean mFrontCamera  = true;//当前是否是前置摄像头
    /**
     * These four values go to setBeautyFilter in the order style, level, whitening, ruddiness when
     * a push starts.
     */
    private       int     mBeautyLevel  = 5;   //美颜级别
    private       int     mBeautyStyle  = 0;   //美颜风格
    private       int     mWhiteningLevel           = 3;                                                                                                                    //美白级别
    private       int     mRuddyLevel               = 2;                                                                                                                    //红润级别
    AlertDialog.Builder builder;//结束直播时候弹窗
    Dialog dialog;
    private LiveDetailBean bean;
    private Random mRandom;
    private KeyMapDailog        dailog;
    private KeyMapDailog replyDialog;
    private BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Backing list of the comment adapter; the same instance is handed back to setNewData, so
     * clearing or adding to it changes the adapter's data directly.
     */
    private List<LiveCommentBean.ListBean> commentBean    = new ArrayList<>();
    private int                            pageNoNumComment = 1;//页码值
    /** 主播端退出提醒对话框  */
    private void initDialog() {
        // Built once, then shown by both the close icon and the back key; the positive button
        // starts the server-side finish, and the negative button just lets the dialog dismiss.
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("观众正在赶来的路上哦\n确认关闭直播吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                stopLive();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog = builder.create();
    }
    //使内容界面根布局延伸到透明状态栏内
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Takes the default insets, then sets the top inset to 0 while keeping left,
                    // right and bottom, so the root layout draws under the status bar.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Makes the listener run now rather than on the next layout pass.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every init method below reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_live);
        setStatusBarTransparent();
        GoneStatus();
        // When the extra is missing, the header keeps its layout defaults and rtmpURL keeps its
        // initial value.
        bean = (LiveDetailBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            binding.tvTitle.setText(bean.getTitle());//直播标题
            if (!TextUtils.isEmpty(bean.getCoverUrl())) {
                GlideUtil.intoDefault(mContext, bean.getCoverUrl(), binding.ivAdd);
            }
            binding.tvPraiseQuantity.setText(bean.getPraise() + "  本场点赞");
            GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);
            binding.tvTvTitle.setText(SpUtil.getString("real_name"));
            rtmpURL = bean.getPushFlowUrl();
        }
        // The result is ignored: the preview starts right away, and if permissions were requested,
        // onRequestPermissionsResult restarts it once all are granted.
        checkPublishPermission();//检查是否获取到录制权限
        // Order matters: initListener wraps mLivePusher, so initPusher must run first, and
        // getCommentList's callback uses adapter_comment, so initAdapter must precede it.
        initPusher();
        initListener();
        initDialog();//结束直播确认弹窗
        initClick();
        initAdapter();
        getCommentList();//获取评论
    }
    //点击事件
    private void initClick() {
        // Used only by randomColor for the floating hearts.
        mRandom = new Random();//点赞
        binding.llFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both camera buttons share switchCamera, so either one flips the camera and
                // updates both icons.
                switchCamera(v);
            }
        });
        binding.llSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera(v);
            }
        });
        binding.ivCloseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvStart.setOnClickListener(new View.OnClickListener() {//开始直播
            @Override
            public void onClick(View v) {
                startLive();
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showLiveShare(mContext, finalOkGo, bean);
            }
        });
        binding.llHeart.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View v) {
                // The heart animates locally at once, while the count shown is the one the server
                // returns to getPraise.
                binding.heartLayout.addHeart(randomColor());
                getPraise();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//创建或添加新一级父节点下面的评论
                // A guest is sent to LoginActivity instead of getting the input dialog.
                if (SpUtil.getBoolean("is_login")) {
                    dailog = new KeyMapDailog(PushLiveActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            // The dialog is kept in dailog so that submitComment's callback can
                            // hide its progress and dismiss it.
                            submitComment(inputText);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    BaseActivity.startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
    }
    private void initAdapter() {
        // Each row shows the author's name followed by a colon and two spaces, then the comment
        // text.
        adapter_comment = new BaseQuickAdapter<LiveCommentBean.ListBean, BaseViewHolder>(R.layout.item_chat_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, LiveCommentBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName() + ":  ");
                helper.setText(R.id.tv_content, item.getText());
            }
        };
        binding.rlComments.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rlComments.setAdapter(adapter_comment);
        // Shows the spinner for the initial load; getCommentList's callbacks clear it.
        binding.srlChat.setRefreshing(true);
        binding.srlChat.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess clear the list before adding, so a refresh
                // replaces the list rather than appending to it.
                pageNoNum = 1;
                getCommentList();
            }
        });
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; both failure paths lower it again so the
                // next attempt asks for the same page.
                pageNoNum++;
                getCommentList();
            }
        });
    }

    /**
     * Posts liveId, the current page and a page size of 10. A page 1 result replaces the list, and
     * later pages are appended.
     */
    private void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", bean.getId());
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_commentList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<LiveCommentBean>() {
            @Override
            public void onSuccess(LiveCommentBean o) {
                if (o.getCode() == 1) {
                    if(pageNoNum==1)
                        commentBean.clear();
                    commentBean.addAll(o.getList());
                    // Passes the same list back so the adapter redraws and its load-more state
                    // resets.
                    adapter_comment.setNewData(commentBean);
                    // Compares the loaded count with the server total. With a total of 23, pages 1
                    // and 2 give 20 and call loadMoreComplete; page 3 adds 3, the count reaches 23
                    // and loadMoreEnd stops further requests.
                    if (commentBean.size() == o.getPage().getTotal()) {
                        adapter_comment.loadMoreEnd();
                    } else {
                        adapter_comment.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Page 1 has no earlier page to roll back to, so only later pages are undone
                    // and marked failed.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter_comment.loadMoreFail();
                    }
                }
                // Runs after both branches, so the pull-to-refresh spinner never stays on after a
                // reply.
                binding.srlChat.setRefreshing(false);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }
                // The spinner is cleared on transport failure as well.
                binding.srlChat.setRefreshing(false);
            }
        },false);
    }

    //点赞
    private void getPraise() {
        // Sends only the live id; a code-1 reply overwrites the count label, and any other reply
        // is ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.live_praise, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<PraiseBean>() {
            @Override
            public void onSuccess(PraiseBean o) {
                if (o.getCode() == 1) {
                    binding.tvPraiseQuantity.setText(o.getData().getPraiseQuantity() + "  本场点赞");
                }
            }
        }, false);
    }

    private int randomColor() {
        // nextInt(255) has an exclusive bound, so each channel falls between 0 and 254.
        return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
    }
    //回复
    private void submitReply(final CommentListBean.ListBean item) {
        // Posts to the same submitComment endpoint as a new comment, but adds parentId from the
        // given item so the server stores it as a reply.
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
                finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {
                        FToast.show(mContext, o.getMsg());
                        // The server message is shown and the dialog closes whatever code comes
                        // back; the comment list is not reloaded here.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }
    //提交评论
    private void submitComment(String content) {
        // Top-level comment: the same fields as a reply, but without parentId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", bean.getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);
        map.put("type", "2");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                FToast.show(mContext, o.getMsg());
                dailog.hideProgressdialog();
                dailog.dismiss();
                // Resetting to page 1 makes the reload replace the list, so the new comment
                // appears without duplicates.
                pageNoNum = 1;
                getCommentList();//重新获取评论刷新列表数据
            }
        }, false);
    }

    private void initPusher() {
        // Only sets up the SDK objects and the preview; no stream is sent until startRTMPPush
        // calls startPusher.
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(binding.videoView);
    }

    @Override
    public void onBackPressed() {//结束直播 点击返回键主播关闭直播
        // The first back press only hides an open comment panel. Otherwise it asks for
        // confirmation, and super is never called, so back never finishes the activity directly.
        if (binding.llCommentList.getVisibility() == View.VISIBLE) {
            binding.llCommentList.setVisibility(View.GONE);
        } else {
            if (dialog != null) {
                dialog.show();
            }
        }
    }
    /**
     * Finishes only on code 1; any other code shows the server message and keeps the broadcast
     * running.
     */
    private void stopLive() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.liveFinish, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {//结束直播成功
                    // Stops the push only if it actually started; onDestroy, which finish
                    // triggers, calls stopRTMPPush again in any case.
                    if (mIsPushing) {
                        stopRTMPPush();
                    }
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }
    //开始直播
    private void startLive() {
        // The layout changes from setup to live only when the server allows it and startRTMPPush
        // succeeds; a failed push leaves the start button visible for another try.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.allowLive, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    if (startRTMPPush()) {//推流成功 显示评论 结束直播按钮
                        binding.llTitle.setVisibility(View.GONE);
                        binding.tvStart.setVisibility(View.GONE);
                        binding.llStartLive.setVisibility(View.VISIBLE);
                        binding.llHead.setVisibility(View.VISIBLE);
                        binding.llCommentList.setVisibility(View.VISIBLE);
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }
    private void switchCamera(View v) {
        // Both buttons share the state in mFrontCamera, so a tap on either shows the other
        // camera's icon.
        if (!mFrontCamera) {
            // The tag on the tapped view records the camera now in use, true for front and false
            // for back.
            v.setTag(true);
            GlideUtil.intoDefault(mContext, R.mipmap.camera_front, binding.ivCam);
            GlideUtil.intoDefault(mContext, R.mipmap.camera_front, binding.ivSwitchCamera);
            mFrontCamera = true;
        } else {
            v.setTag(false);
            GlideUtil.intoDefault(mContext, R.mipmap.camera_back, binding.ivCam);
            GlideUtil.intoDefault(mContext, R.mipmap.camera_back, binding.ivSwitchCamera);
            mFrontCamera = false;
        }
        // Runs after the icon update in both branches, so the icons and the real camera toggle
        // together.
        mLivePusher.switchCamera();
    }
    private void initListener() {
        //电话监听
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Pauses the push while a call rings or is active and resumes it when the line goes idle;
        // unInitPhoneListener removes it in onDestroy.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        //监听APP的旋转
        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }
    /**
     * Collects whichever of storage, camera, microphone and phone-state permissions are not
     * granted and requests them all at once with request code 100. It returns false when a request
     * was made, and true when nothing is missing or the OS predates runtime permissions.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 100) {
            for (int ret : grantResults) {
                // A single denial leaves the current preview as it is.
                if (ret != PackageManager.PERMISSION_GRANTED) return;
            }
            // Restarts the preview so the camera opens again now that access is granted.
            mLivePusher.stopCameraPreview(true);
            mLivePusher.startCameraPreview(binding.videoView);
        }
    }

    private boolean startRTMPPush() {
        if (TextUtils.isEmpty(rtmpURL) || !rtmpURL.trim().toLowerCase().startsWith("rtmp://")) {
            return false;
        }
        //设置推流监听器
        mLivePusher.setPushListener(this);
        //暂停推流时显示的图片
        Bitmap bitmap = decodeResource(getResources(), R.mipmap.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);
        // Together with setPauseFlag(1), these settings control what viewers see while the push is
        // paused, for example during a phone call.
        mLivePushConfig.setPauseImg(300, 5);//300秒
        mLivePushConfig.setPauseFlag(1);
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);
        //开始美颜
        mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);
        mLivePusher.setMute(false);
        // This fixed orientation is overwritten at once by setRotationForActivity, which derives
        // it from the current display rotation.
        mLivePushConfig.setHomeOrientation(1);
        mLivePusher.setRenderRotation(0);
        setRotationForActivity();
        // The config is applied before startPusher so the resolution, pause image and orientation
        // settings are in force when the stream begins.
        mLivePusher.setConfig(mLivePushConfig);
        int result = mLivePusher.startPusher(rtmpURL.trim());//推流 URL
        // The dialog's button calls stopRTMPPush to clear the listener and preview state left by
        // the failed start.
        if (result == -5) {//License 校验失败 弹窗提示
            String errInfo = "License 校验失败";
            TextView textInfo = new TextView(this);
            textInfo.setMovementMethod(LinkMovementMethod.getInstance());
            textInfo.setText(errInfo);
            textInfo.setPadding(20, 0, 20, 0);
            AlertDialog.Builder dialogBuidler = new AlertDialog.Builder(PushLiveActivity.this);
            dialogBuidler.setTitle("推流失败").setView(textInfo).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    stopRTMPPush();
                }
            });
            dialogBuidler.show();
            return false;
        }
        // Any other non-zero result fails without a message, and mIsPushing stays false.
        if (result != 0) {
            return false;
        }
        mIsPushing = true;
        return true;
    }
    //设置Activity和推流线程角度同步
    private void setRotationForActivity() {
        int mobileRotation = getWindowManager().getDefaultDisplay().getRotation();
        int pushRotation = 1;
        // Maps display rotation to the pusher's orientation value: 0° gives 1, 90° gives 0, 180°
        // gives 3 and 270° gives 2; any other value keeps the default of 1.
        switch (mobileRotation) {
            case Surface.ROTATION_0:
                pushRotation = 1;
                break;
            case Surface.ROTATION_90:
                pushRotation = 0;
                break;
            case Surface.ROTATION_180:
                pushRotation = 3;
                break;
            case Surface.ROTATION_270:
                pushRotation = 2;
                break;
        }
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(pushRotation);
        // During a push, the new orientation is applied at once by reapplying the config and
        // restarting the preview. Otherwise it waits in mLivePushConfig until startRTMPPush calls
        // setConfig.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.stopCameraPreview(true);
            mLivePusher.startCameraPreview(binding.videoView);
        }
    }
    /**
     * Stops music and preview, detaches the listener before stopPusher so no later events reach
     * onPushEvent, and clears the pause image. It is called on the server-confirmed finish, on
     * destroy, from the license dialog and on the four fatal event codes.
     */
    private void stopRTMPPush() {
        mLivePusher.stopBGM();
        mLivePusher.stopCameraPreview(true);
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePushConfig.setPauseImg(null);
        mIsPushing = false;
    }
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Every event is logged, and any negative event code also shows its message to the host.
        String msg = param.getString("EVT_MSG");
        String pushEventLog = "receive event: " + event + ", " + msg;
        FLog.d(pushEventLog);
        if (event < 0) {
            FToast.show(mContext, param.getString("EVT_MSG"));
        }
        // These four codes stop the push and reset mIsPushing, although the live layout stays on
        // screen.
        if (event == -1307 ||
                event == -1313 ||
                event == -1301 ||
                event == -1302) {
            stopRTMPPush();
        } else if (event == 1103) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            // Setting 0 turns hardware acceleration off, and the config is applied again so the
            // running pusher picks up the change.
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == 1005) {
            // Codes 1005 and 1006 are only logged; 1101 shows the temporary network warning.
            FLog.d("change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1006) {
            FLog.d("change bitrate to" + param.getInt("EVT_PARAM1"));
        } else if (event == 1101) {
            showNetBusyTips();
        }
    }
    @Override
    public void onNetStatus(Bundle status) {
        // Statistics are only written to the log and change nothing.
        String cpuStat = "Current status, CPU:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps";
        FLog.d(cpuStat);
    }
    private void showNetBusyTips() {
        // While the warning is visible, later calls return here, so at most one hide task is
        // pending; the warning hides itself 5000 ms after it appears.
        if (binding.pusherTvNetErrorWarning.isShown()) return;
        binding.pusherTvNetErrorWarning.setVisibility(View.VISIBLE);
        binding.pusherTvNetErrorWarning.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pusherTvNetErrorWarning.setVisibility(View.GONE);
            }
        }, 5000);

    }
    /**
     * 加载图片
     *
     * @param resources res
     * @param id        Id
     * @return bmp
     */
    private Bitmap decodeResource(Resources resources, int id) {
        // The raw resource is opened only to fill value with the resource's density, then closed.
        // Using that density as inTargetDensity matches the source density, so the bitmap keeps
        // its stored pixel size instead of being scaled to the screen.
        TypedValue value = new TypedValue();
        InputStream is = resources.openRawResource(id, value);
        try {
            is.close();
        } catch (IOException e) {
            FLog.d("close raw resource failed");
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Background music resumes only during a push, mirroring the pause in onStop.
        if (binding.videoView != null) {
            binding.videoView.onResume();
        }
        if (mIsPushing && mLivePusher != null) {
            mLivePusher.resumeBGM();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (binding.videoView != null) {
            binding.videoView.onPause();
        }
        if (mIsPushing && mLivePusher != null) {
            mLivePusher.pauseBGM();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs even if no push started, so the preview and listener are released in every case.
        stopRTMPPush();
        if (binding.videoView != null) {
            binding.videoView.onDestroy();
        }
        // Also stops the rotation observer, so both registrations made in initListener are
        // removed.
        unInitPhoneListener();
    }
    private void unInitPhoneListener() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE removes the call-state subscription made in initListener.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mActivityRotationObserver.stopObserver();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRotationForActivity();
    }
    /**
     * Static, with a weak reference, so the listener holds neither the activity nor the pusher
     * strongly; once the pusher is collected, call events have no effect.
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXLivePusher> mPusher;
        public TXPhoneStateListener(TXLivePusher pusher) {
            mPusher = new WeakReference<TXLivePusher>(pusher);
        }
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://挂断
                    if (pusher != null) {
                        pusher.resumePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电
                    if (pusher != null) {
                        pusher.pausePusher();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Inner class, so its constructor can use the activity's content resolver. It watches the
     * system auto-rotate setting without descendant URIs, from startObserver in initListener until
     * stopObserver in unInitPhoneListener.
     */
    private class ActivityRotationObserver extends ContentObserver {
        ContentResolver mResolver;
        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }
        //当设置里的“自动旋转”选项打开/关闭时回调
        @Override
        public void onChange(boolean selfChange) {
            // Only forwards to super, so a change of the setting adjusts nothing here; rotation
            // itself is handled in onConfigurationChanged.
            super.onChange(selfChange);
        }
        public void startObserver() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }
        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
