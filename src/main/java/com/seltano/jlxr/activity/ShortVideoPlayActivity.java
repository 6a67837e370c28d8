/*
 * Plays one short video and shows its comments. onCreate builds the comment adapter first, then
 * getData fetches the article detail for the "infoId" intent extra. On success it stores newsData,
 * starts looping playback and loads the comment list. newsData is shared state: loading comments,
 * posting a comment, replying and sharing all read it, so they depend on getData having succeeded.
 * Comments and replies are typed into KeyMapDailog dialogs, and the player is paused, resumed and
 * released with the activity lifecycle.
 */
package com.seltano.jlxr.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.NewsDetail;
import com.seltano.jlxr.databinding.ActivityShortVideoPlayBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortVideoPlayActivity extends BaseActivity {

    /**
     * Starts empty and is replaced as a whole by each comment-list response, not appended to.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;


    /**
     * Only read, never changed, so every comment request asks for page 1. With a page size of
     * Integer.MAX_VALUE, that one page holds the whole list.
     */
    private int pageNoNumComment = 1;
    /**
     * Kept as a field so the callback in submitComment can close the dialog that sent the text.
     * Each click on the submit button replaces it.
     */
    private KeyMapDailog dailog;
    ActivityShortVideoPlayBinding binding;
    /**
     * Null until the detail request succeeds. getCommentList, submitComment and submitReply call
     * getId() on it, and the share button passes it on.
     */
    private NewsDetail.NewsData newsData;
    /**
     * Replaced on each reply click, and closed by that reply's request callback.
     */
    private KeyMapDailog replyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_short_video_play);
        setStatusBarTransparent();
        GoneStatus();
        UserUtil.publicSet(finalOkGo, binding.llComment, null, null, null);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getData runs, because the comment callback calls
        // setNewData on it.
        initAdapter();
        getData();
        initClick();
    }

    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_content, item.getText());
                try {
                    if (item.getCreationDate().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        // Relative times containing "小时" are shown as they are. Other values are
                        // cut to characters 5–9, so "yyyy-MM-dd HH:mm" shows as "MM-dd". A null or
                        // shorter string throws and is caught, and the date text is then cleared.
                        helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, "");
                }
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, helper.getView(R.id.iv_headSrc));
                // Each row's button keeps its own item, so the reply is posted with that comment's
                // id as parentId.
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply dialog opens once the UserUtil.isRove reply reports status "0".
                        UserUtil.isRove(mContext, finalOkGo, () -> {
                            submitReply(item);
                        });
                    }
                });
            }
        };
        binding.rlComments.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rlComments.setAdapter(adapter_comment);
    }

    private void initClick() {
        // Comment panel visibility: llDown hides it, llComment shows it, and onBackPressed also
        // hides it.
        binding.llDown.setOnClickListener(v -> binding.llCommentList.setVisibility(View.GONE));
        binding.llShare.setOnClickListener(v -> ShareUtils.showShare(mContext, finalOkGo, newsData));
        binding.llComment.setOnClickListener(v -> binding.llCommentList.setVisibility(View.VISIBLE));
        binding.tvSubmit.setOnClickListener(v -> {
            // Login is judged only by the stored "is_login" flag. Without it, the user is sent to
            // LoginActivity and no dialog opens.
            if (SpUtil.getBoolean("is_login")) {
                dailog = new KeyMapDailog(ShortVideoPlayActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(String inputText) {
                        submitComment(inputText);
                    }
                });
                dailog.show(getSupportFragmentManager(), "55");
            } else {
                startActivitys(mContext, LoginActivity.class, null);
            }

        });
    }

    /**
     * Releasing first drops any earlier player before the new URL is set. A new controller is
     * built on each call, with its fullscreen button hidden, and the config turns on MediaCodec
     * decoding and looping.
     */
    private void playVideo(String videoUrl) {
        binding.video.release();
        binding.video.setUrl(videoUrl);

        StandardVideoController controller = new StandardVideoController(mContext);
        controller.mFullScreenButton.setVisibility(View.INVISIBLE);
        binding.video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .setLooping()
                .build();
        binding.video.setPlayerConfig(playerConfig);
        // A static field, so setting it here affects every IjkVideoView in the process, not just
        // this one.
        IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        binding.video.start();

        // Tapping the video surface closes the activity rather than toggling playback.
        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.video.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.video.release();
    }

    /**
     * A missing "infoId" extra goes into the map as null. Any code other than 1 shows the server
     * message, and the video and comments are then never loaded.
     */
    private void getData() {
        String infoId = getIntent().getStringExtra("infoId");
        Map<String, Object> map = new HashMap<>();
        map.put("infoId", infoId);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, map);
        finalOkGo.request(request, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail o) {
                if (o.getCode() == 1) {
                    newsData = o.getData();
                    playVideo(o.getData().getVideoUrl());
                    getCommentList();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Only runs on API 21 and up. The listener gives the top system inset 0, so the layout draws
     * under the transparent status bar, while left, right and bottom insets still reach the
     * children.
     */
    @SuppressWarnings("deprecation")
    private void setStatusBarTransparent() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // 做一些默认处理保证系统对绘制的默认处理
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    // 将左右底边距传递给后续的childView而不处理放到我们的布局
                    return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Makes the new listener take effect now instead of waiting for the next insets pass.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * The empty "text" and "parentId" values are sent as they are, together with the fixed page
     * number and the maximum page size.
     */
    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("infoId", newsData.getId());
        map.put("text", "");
        map.put("parentId", "");
        map.put("pageNoNum", pageNoNumComment);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, map);
        finalOkGo.request(request, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean o) {
                if (o.getCode() == 1) {
                    // The field now points to the server's list object, which is then handed to
                    // the adapter.
                    commentBean = o.getList();
                    adapter_comment.setNewData(commentBean);
                    // The count label changes only when at least one comment comes back, so an
                    // empty response leaves the label as it was.
                    if (commentBean.size() > 0) {
                        binding.tvComment.setText(commentBean.size() + "评论");
                    }
                }
            }
        }, false);
    }

    /**
     * Posts a reply to the same endpoint as submitComment, with parentId set to the tapped
     * comment's id and no "type" key. On success it closes the dialog but does not reload the
     * list.
     */
    private void submitReply(CommentListBean.ListBean item) {
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {
                Map<String, Object> map = new HashMap<>();
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                map.put("infoId", newsData.getId());
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", inputText);
                map.put("parentId", item.getId());
                OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                finalOkGo.request(request, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {
                        // Stops the dialog's progress display before closing it. Both calls happen
                        // only in onSuccess.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    /**
     * Posts a top-level comment with type "0" and no parentId. On success it closes the dialog and
     * calls getCommentList again, so the new comment appears.
     */
    private void submitComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", newsData.getId());
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);
        map.put("type", "0");
        OkBase request = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(request, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                dailog.hideProgressdialog();
                dailog.dismiss();
                getCommentList();
            }
        }, false);
    }

    /**
     * Back first closes an open comment panel; only a second press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (binding.llCommentList.getVisibility() == View.VISIBLE) {
            binding.llCommentList.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
