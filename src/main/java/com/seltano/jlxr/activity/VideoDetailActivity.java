/*
 * Shows one article with its video, comments, and actions for like, favourite, share, comment,
 * reply and text-to-speech. onCreate wires the clicks and the comment adapter, then getData
 * fetches the article using the intent's infoId. initDate then stores contentId, newsData and
 * html, loads the comments, fetches like and favourite state for a logged-in user, and prepares
 * the player without starting it. The like, favourite, comment and reply requests all use
 * contentId, so they need initDate to have run first. isLike and isCollection mirror server state
 * and flip only after the server confirms a change. Actions that need a login open LoginActivity
 * when the is_login flag is false.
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
import com.seltano.jlxr.Speech.SpeechUntil;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.LikeBean;
import com.seltano.jlxr.bean.NewsDetail;
import com.seltano.jlxr.databinding.ActivityVideoDetailBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ParseHtml;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVideoDetailBinding binding;
    private int pageNumber = 1;
    private int pageNoNum = 1;
    private int pageNoNumComment = 1;//评论的页数


    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    /**
     * Comment rows shown by the adapter; getCommentList replaces this reference with the server's
     * list instead of appending to it.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private String contentId;
    private NewsDetail.NewsData newsData;

    /**
     * Current like and favourite state: seeded by getIsLike, flipped by likeSave and favouriteSave
     * on success, and used to choose oper Y or N.
     */
    private boolean isLike = false;
    private boolean isCollection = false;
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;
    private SpeechUntil speak;
    /**
     * Whether speech is playing; the tv_voice click toggles it and swaps the button's text and
     * style to match.
     */
    private boolean is_speak = false;
    /**
     * Raw article body kept from initDate; it is converted to plain text only when speech starts.
     */
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        initOnclick();

        initAdapter();
        getData();
    }

    private void initAdapter() {
        // The adapter starts on the initial empty commentBean; later lists reach it through
        // setNewData.
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_content, item.getText());
                try {
                    // Creation dates that contain "小时" (hours) are shown exactly as they are.
                    // Other dates show characters 5 to 9, which is "MM-dd" in a "yyyy-MM-dd..."
                    // string. A shorter or null date throws, and the catch below clears the date
                    // field.
                    if (item.getCreationDate().contains("小时")){
                        helper.setText(R.id.tv_date,item.getCreationDate());
                    }else
                    helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, "");
                }

                // R.mipmap.icon is passed as the default image for the round avatar.
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, helper.getView(R.id.iv_headSrc));

                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Opens a reply dialog bound to this comment, whose id is sent as parentId.
                      submitReply(item);
                    }
                });


            }
        };
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvComment.setAdapter(adapter_comment);
    }

    private void getIsLike() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the stored user token and id with the article id; the response's favourite and
        // praise flags set both state fields and both icons. It runs only from initDate, and only
        // when the user is logged in.
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", contentId);
        map.put("pageNoNum", 0);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.TO_OPER, map);
        finalOkGo.request(okBase, new Callback<LikeBean>() {
            @Override
            public void onSuccess(LikeBean o) {
                if (o.getCode() == 1) {
                    isCollection = o.getData().getIsFavorite();
                    if (isCollection){
                        binding.ivCollection.setImageResource(R.mipmap.icon_collection_yes);
                    }else binding.ivCollection.setImageResource(R.mipmap.collection);
                    isLike = o.getData().getIsPraise();
                    if (isLike){
                        binding.ivLike.setImageResource(R.mipmap.icon_like_yes);
                    }else  binding.ivLike.setImageResource(R.mipmap.icon_like_no);

                }

            }

        }, false);

    }

    private void initOnclick() {
        binding.title.llMore.setVisibility(View.GONE);
        binding.title.llBack.setOnClickListener(this);
        binding.title.tvTitle.setOnClickListener(this);
        binding.llComments.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvVoice.setOnClickListener(this);
        // The speech helper is created once here; tv_voice uses it, and onDestroy clears it.
        speak=new SpeechUntil(mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_collection:
                if (SpUtil.getBoolean("is_login")) {
                    favoriteSave();
                } else
                    startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.ll_comments:
                // Scrolls the page so the bottom edge of the comment header is at the top,
                // bringing the comment section into view.
                binding.sl.scrollTo(0, binding.tvComment.getBottom());
                break;
            case R.id.ll_like:
                if (SpUtil.getBoolean("is_login")) {
                    likeSave();
                } else
                    startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.ll_share:
                // Sharing passes newsData, which stays null until the article has loaded.
                ShareUtils.showShare(mContext, finalOkGo, newsData);
                break;
            case R.id.tv_submit:
                if (SpUtil.getBoolean("is_login")) {
                    // The dialog is kept in a field so that submitComment's callback can hide its
                    // progress and dismiss it.
                    dailog = new KeyMapDailog(this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            submitComment(inputText);

                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else
                    startActivitys(mContext, LoginActivity.class,null);
                break;
            case R.id.tv_voice:
                // The voice button does nothing until the article has loaded, because the text
                // comes from its html; the return leaves onClick entirely.
                if (newsData == null) return;
                if (!is_speak) {
                    String text = ParseHtml.convertPText(html);
                    speak.speakText(text);
                    binding.tvVoice.setText("播放中...");
                    binding.tvVoice.setTextColor(getResources().getColor(R.color.white));
                    binding.tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
                } else {
                    binding.tvVoice.setText("语音播放");
                    binding.tvVoice.setTextColor(getResources().getColor(R.color.grey_10));
                    binding.tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_guanzhu_n));
                    speak.cleanSpeech();

                }
                // The flag flips after either branch, so taps alternate: the first speaks, the
                // second stops and restores the idle style.
                is_speak = !is_speak;
                break;
        }
    }

    private void likeSave() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", contentId);
        map.put("ip", Utils.getIPAddress(mContext));
        // The request asks for the opposite of the current state: N removes an existing like and Y
        // adds one.
        if (isLike){
            map.put("oper","N");
        }else map.put("oper","Y");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    // The state flips only after a code-1 reply, so a rejected request leaves the
                    // flag and icon unchanged. A toast appears only when a like is added.
                    isLike=!isLike;
                    if (isLike){
                        FToast.show(mContext,"点赞成功");
                        binding.ivLike.setImageResource(R.mipmap.icon_like_yes);
                    }else {
                        binding.ivLike.setImageResource(R.mipmap.icon_like_no);
                    }
                }
            }
        }, false);
    }

    //评论
    private void submitComment(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", contentId);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);
        // Top-level comments send type "0" and no parentId, while submitReply sends parentId and
        // no type.
        map.put("type", "0");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The dialog closes only on success; the server's message is shown either way.
                dailog.hideProgressdialog();
                if (o.getCode() == 1) {
                    dailog.dismiss();
                    // After a successful post the list is reloaded; pageNoNumComment is never
                    // changed here, so this always fetches page 1.
                    getCommentList();
                }
                FToast.show(mContext, o.getMsg());

            }
        }, false);
    }

    private void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", contentId);
        map.put("text", "");
        map.put("parentId", "");
        map.put("pageNoNum", pageNoNumComment);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, map);
        finalOkGo.request(okBase, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean o) {
                if (o.getCode() == 1) {
                    // The fetched page replaces the shown comments, so at most one page of 10 is
                    // on screen.
                    commentBean = o.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }

    private void submitReply(final CommentListBean.ListBean item) {

        // A new dialog is created on every tap; the reply request is sent only when the dialog
        // calls back with the entered text.
        replyDialog = new KeyMapDailog(this, "说点什么", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("userToken", SpUtil.getString("userToken"));
                map.put("userId", SpUtil.getString("user_id"));
                map.put("infoId", contentId);
                map.put("ip", Utils.getIPAddress(mContext));
                map.put("text", inputText);
                map.put("parentId", item.getId());
                OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
                finalOkGo.request(okBase, new Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {
                        // The reply dialog closes for every response code, and the comment list is
                        // not reloaded after a reply.
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, o.getMsg());
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }


    private void favoriteSave() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", contentId);
        map.put("ip", Utils.getIPAddress(mContext));
        // Same toggle rule as likeSave: N removes the favourite and Y adds it.
        if (isCollection){
            map.put("oper","N");
        }else map.put("oper","Y");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    // Flipped only on success so the icon matches what the server accepted.
                    isCollection=!isCollection;

                    if (isCollection){
                        FToast.show(mContext,"收藏成功");
                        binding.ivCollection.setImageResource(R.mipmap.icon_collection_yes);
                    }else {
                        binding.ivCollection.setImageResource(R.mipmap.collection);
                    }


                }
            }
        }, false);
    }

    private void initDate(NewsDetail.NewsData o) {
        // The numeric id becomes the string used as infoId by every later request on this screen.
        contentId = o.getId() + "";
        newsData = o;
        html = o.getText();
        binding.tvDetailTitle.setText(o.getTitle());
        binding.tvSource.setText(o.getSource());
        binding.tvDate.setText(o.getPublishDate());
        binding.title.tvTitle.setText("精彩静乐");
         getCommentList();
        if (SpUtil.getBoolean("is_login"))
            getIsLike();
        // The player is only prepared here; start is never called, so playback begins from the
        // controller.
        playVideo(o.getVideoUrl(), o.getSmallImage());

    }

    private void playVideo(String url, String imgUrl) {
        String s = "";
        // A null or empty image URL is normalised to "" before being handed to GlideUtil.
        if (TextUtils.isEmpty(imgUrl)){
            s ="";
        }else s =imgUrl;
        binding.video.release();
        binding.video.setUrl(url);
        StandardVideoController controller = new StandardVideoController(mContext);
        controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
        GlideUtil.intoDefault(mContext, s, controller.getThumb());
       controller.setRadio();
        binding.video.setVideoController(controller);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .enableMediaCodec()
                .build();
        binding.video.setPlayerConfig(playerConfig);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech and releases the player when the screen is destroyed.
        speak.cleanSpeech();
        binding.video.release();
    }

    private void getData() {
        // The article id comes from the launching intent; this is the only request that does not
        // use contentId.
        String infoId = getIntent().getStringExtra("infoId");
        HashMap<String, Object> map = new HashMap<>();

        map.put("infoId", infoId);

        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, map);
        finalOkGo.request(okBase, new Callback<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail o) {
                if (o.getCode() == 1) {
                    // On code 1 the article drives the whole screen through initDate; otherwise
                    // only the server message is shown.
                    initDate(o.getData());
                } else FToast.show(mContext,o.getMsg());
            }
        }, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.video.pause();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the status-bar spacer only in portrait and hides it in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Asks the player whether it is full screen, instead of relying on a tracked flag.
        if (binding.video.isFullScreen()) {
            binding.video.onBackPressed();
        } else {
            finish();
        }

    }
}
