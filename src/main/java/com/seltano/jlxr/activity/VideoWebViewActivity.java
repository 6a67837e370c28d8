/*
 * Shows one article that carries a video. It loads the article detail by the infoId extra, then
 * plays the video and lists related articles and comments. A logged-in user can like, favorite or
 * comment; anyone can reply to a comment, share, or have the text read aloud. Control runs from
 * onCreate through getData to initDate, which stores contentId, newsData and html and only then
 * starts the comment, related-list and like-state requests and the player. contentId stays null
 * until the detail response succeeds, and every later request sends it. The like and favorite
 * flags change only after a successful save.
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
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewsDetail;
import com.seltano.jlxr.bean.RelatedNewBean;
import com.seltano.jlxr.databinding.ActivityVideoWebViewBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.ParseHtml;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One click handler serves the title bar, the action bar and the voice button; comment rows get
 * their own listeners inside the comment adapter.
 */
public class VideoWebViewActivity extends BaseActivity implements View.OnClickListener {

  private BaseQuickAdapter<NewBean, BaseViewHolder> adapter_content;
  private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
  /**
   * Page sent for related articles; nothing in this class changes it, so it stays 1.
   */
  private int pageNumber = 1;
  private int pageNoNum = 1;
  /**
   * Comment page number; it stays 1, and getCommentList asks for Integer.MAX_VALUE rows so the
   * whole list arrives in that one page.
   */
  private int pageNoNumComment = 1;
  private List<NewBean> contentBean = new ArrayList<>();
  private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
  /**
   * isLike and isCollection hold the state read by getIsLike and decide whether the next save
   * sends Y or N; is_speak is true while the voice button shows its playing look.
   */
  private boolean isLike = false, isCollection = false,is_speak=false;
  private ActivityVideoWebViewBinding binding;
  /**
   * infoId and nodeId come from the Intent; contentId is the article id from the detail response,
   * and it is the id every follow-up request sends.
   */
  private String infoId, nodeId, contentId;
  private NewsDetail.NewsData newsData;
  /**
   * Comment dialog, kept in a field so the submitComment callback can hide its progress and close
   * it.
   */
  private KeyMapDailog dailog;
  /**
   * Article body as the server returns it; it is turned into plain text only when the voice button
   * is tapped.
   */
  private String html;
  /**
   * Reply dialog, replaced on each reply tap and closed by that reply's request callback.
   */
  private KeyMapDailog replyDialog;
  private SpeechUntil speak;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_video_web_view);
    setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
    infoId = getIntent().getStringExtra("infoId");
    nodeId = getIntent().getStringExtra("nodeId");

    // Listeners and adapters are set up before getData so that the detail response has views and
    // adapters to fill.
    UserUtil.publicSet(finalOkGo, binding.tvComment, binding.rlComment, binding.tvSubmit, binding.llComments);
    initOnclick();
    initAdapter();
    getData();
    UserUtil.isRelated(binding.tvRelated, binding.rvRelated);
  }

  private void initAdapter() {
    // The related list uses a shared adapter built by UserUtil over contentBean.
    adapter_content = UserUtil.baseNewAdapter(adapter_content, contentBean);
    binding.rvRelated.setLayoutManager(new LinearLayoutManager(mContext));
    binding.rvRelated.setAdapter(adapter_content);

    adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(
        R.layout.item_comment_item, commentBean) {
      @Override
      protected void convert(BaseViewHolder helper, final CommentListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_content, item.getText());
        try {
          // Dates that contain the hours marker are shown unchanged; any other value is cut to
          // characters 5 through 9, which for a yyyy-MM-dd value is the MM-dd part.
          if (item.getCreationDate().contains("小时")) {
            helper.setText(R.id.tv_date, item.getCreationDate());
          } else {
            helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
          }
        } catch (Exception e) {
          e.printStackTrace();
          helper.setText(R.id.tv_date, "");
        }
        GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon,
            helper.<ImageView>getView(R.id.iv_headSrc));
        // Each row's reply button opens a reply dialog bound to that row's comment.
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            submitReply(item);
          }
        });
      }
    };
    binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
    binding.rvComment.setAdapter(adapter_comment);
  }

  /**
   * Called from initDate only for logged-in users. A code other than 1 leaves both flags false and
   * the icons as they were.
   */
  private void getIsLike() {
    HashMap<String, Object> map = new HashMap<>();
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
          if (isCollection) {
            binding.ivCollection.setImageResource(R.mipmap.icon_collection_yes);
          } else {
            binding.ivCollection.setImageResource(R.mipmap.collection);
          }

          isLike = o.getData().getIsPraise();
          if (isLike) {
            binding.ivLike.setImageResource(R.mipmap.icon_like_yes);
          } else {
            binding.ivLike.setImageResource(R.mipmap.icon_like_no);
          }
        }
      }
    }, false);
  }

  private void getRelatedData() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("pageNoNum", pageNumber);
    map.put("pageSizeNum", 10);
    map.put("infoId", contentId);
    map.put("nodeId", nodeId);
    OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.correlationList, map);
    finalOkGo.request(okBase, new Callback<RelatedNewBean>() {
      @Override
      public void onSuccess(RelatedNewBean o) {
        if (o.getCode() == 1) {
          // The field is pointed at the response's list, not filled, and the adapter gets that
          // same list.
          contentBean = o.getList();
          adapter_content.setNewData(contentBean);
        }
      }
    }, false);
  }

  private void initOnclick() {
    binding.title.llMore.setVisibility(View.GONE);
    binding.title.llBack.setOnClickListener(this);
    binding.title.tvTitle.setOnClickListener(this);
    binding.llComments.setOnClickListener(this);
    binding.llLike.setOnClickListener(this);
    binding.llCollection.setOnClickListener(this);
    binding.llShare.setOnClickListener(this);
    binding.tvSubmit.setOnClickListener(this);
    binding.tvVoice.setOnClickListener(this);
    speak = new SpeechUntil(mContext);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_collection:
        // Like, favorite and comment share this gate: a logged-out user is sent to LoginActivity,
        // otherwise the action runs inside the callback given to UserUtil.isRove.
        if (SpUtil.getBoolean("is_login")) {
          UserUtil.isRove(mContext, finalOkGo, () -> {
            favoriteSave();
          });
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
        break;
      case R.id.ll_comments:
        // Scrolls the page down to the bottom edge of the comment header so the comment list comes
        // into view.
        binding.sl.scrollTo(0, binding.tvComment.getBottom());
        break;
      case R.id.ll_like:

        if (SpUtil.getBoolean("is_login")) {
          UserUtil.isRove(mContext, finalOkGo, () -> {
            likeSave();
          });
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
        break;
      case R.id.ll_share:
        ShareUtils.showShare(mContext, finalOkGo, newsData);
        break;
      case R.id.tv_submit:
        if (SpUtil.getBoolean("is_login")) {
          UserUtil.isRove(mContext, finalOkGo, () -> {
            //开启弹窗-获取数据-更新数据
            dailog = new KeyMapDailog(this,"我来说两句", new KeyMapDailog.SendBackListener() {
              //回调中接收传过来的数据。
              public void sendBack(String inputText) {
                submitComment(inputText);
              }
            });
            dailog.show(getSupportFragmentManager(), "55");
          });
        } else {
          startActivitys(mContext, LoginActivity.class, null);
        }
        break;
      case R.id.tv_voice:
        // The tap is ignored until the detail has loaded, since html comes from the same response.
        if (newsData == null) {
          return;
        }
        // Each tap flips between speaking the article text and stopping speech; is_speak follows
        // the taps, not the speech engine.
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
        is_speak=!is_speak;
        break;
    }
  }

  //点赞保存
  private void likeSave() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("infoId", contentId);
    map.put("ip", Utils.getIPAddress(mContext));
    // Sends the opposite of the current state. For example, when isLike is false the request sends
    // Y; on code 1 isLike becomes true and the filled icon and toast appear. A code other than 1
    // changes nothing.
    if (isLike) {
      map.put("oper", "N");
    } else {
      map.put("oper", "Y");
    }
    OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseSave, map);
    finalOkGo.request(okBase, new Callback<BaseBean>() {
      @Override
      public void onSuccess(BaseBean o) {
        if (o.getCode() == 1) {
          isLike = !isLike;
          if (isLike) {
            FToast.show(mContext, "点赞成功");
            binding.ivLike.setImageResource(R.mipmap.icon_like_yes);
          } else {
            binding.ivLike.setImageResource(R.mipmap.icon_like_no);
          }
        }
      }
    }, false);
  }

  /**
   * Posts a top-level comment, with no parentId, from the comment dialog; type is sent as the
   * string 0.
   */
  private void submitComment(String content) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userToken", SpUtil.getString("userToken"));
    map.put("userId", SpUtil.getString("user_id"));
    map.put("infoId", contentId);
    map.put("ip", Utils.getIPAddress(mContext));
    map.put("text", content);
    map.put("type", "0");
    OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
    finalOkGo.request(okBase, new Callback<BaseBean>() {
      @Override
      public void onSuccess(BaseBean o) {
        // The dialog is closed and the full comment list reloaded, so the new comment appears,
        // only on success. On failure the dialog stays open and the server's message is shown.
        dailog.hideProgressdialog();
        if (o.getCode() == 1) {
          dailog.dismiss();
          getCommentList();
        } else {
          FToast.show(mContext, o.getMsg());
        }
      }
    }, false);
  }

  private void getCommentList() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("infoId", contentId);
    map.put("text", "");
    map.put("parentId", "");
    map.put("pageNoNum", pageNoNumComment);
    map.put("pageSizeNum", Integer.MAX_VALUE);
    OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getCommentList, map);
    finalOkGo.request(okBase, new Callback<CommentListBean>() {
      @Override
      public void onSuccess(CommentListBean o) {
        if (o.getCode() == 1) {
          // The response list replaces the old one, so a reload after posting shows the whole
          // current list, new comment included.
          commentBean = o.getList();
          adapter_comment.setNewData(commentBean);
        }
      }
    }, false);
  }

  /**
   * A reply carries the parent comment's id. Its dialog closes whenever onSuccess runs, whatever
   * the code, and the comment list is not reloaded here.
   */
  private void submitReply(final CommentListBean.ListBean item) {
    replyDialog = new KeyMapDailog(this,"说点什么", new KeyMapDailog.SendBackListener() {
      //回调中接收传过来的数据。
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
            replyDialog.hideProgressdialog();
            replyDialog.dismiss();
          }
        }, false);
      }
    });
    replyDialog.show(getSupportFragmentManager(), "444");
  }

  //收藏保存
  private void favoriteSave() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userToken", SpUtil.getString("userToken"));
    map.put("userId", SpUtil.getString("user_id"));
    map.put("infoId", contentId);
    map.put("ip", Utils.getIPAddress(mContext));
    // Follows the same rule as likeSave, with the user token and id added: N removes a favorite, Y
    // adds one, and the flag flips only on code 1.
    if (isCollection) {
      map.put("oper", "N");
    } else {
      map.put("oper", "Y");
    }
    OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.FAVORITE, map);
    finalOkGo.request(okBase, new Callback<BaseBean>() {
      @Override
      public void onSuccess(BaseBean o) {
        if (o.getCode() == 1) {
          isCollection = !isCollection;
          if (isCollection) {
            FToast.show(mContext, "收藏成功");
            binding.ivCollection.setImageResource(R.mipmap.icon_collection_yes);
          } else {
            binding.ivCollection.setImageResource(R.mipmap.collection);
          }
        }
      }
    }, false);
  }

  /**
   * Stores the id, detail and text before starting the requests below, since they and the voice
   * and share actions read these fields.
   */
  private void initDate(NewsDetail.NewsData o) {
    // Concatenating with an empty string turns the numeric id into text for the request maps.
    contentId = o.getId() + "";
    newsData = o;
    html = o.getText();
    binding.tvDetailTitle.setText(o.getTitle());
    binding.tvSource.setText(o.getSource());

    binding.tvDate.setText(o.getPublishDate());
    binding.title.tvTitle.setText("文章详情");
    getCommentList();
    getRelatedData();
    // For a logged-out user the like and favorite state is not fetched, so both flags stay false.
    if (SpUtil.getBoolean("is_login")) {
      getIsLike();
    }
    playVideo(o.getVideoUrl(), o.getSmallImage());
  }

  private void playVideo(String url, String imgUrl) {
    // A null or empty cover URL is passed on as an empty string.
    String s = "";
    if (!TextUtils.isEmpty(imgUrl)) {
      s = imgUrl;
    }
    // Releases any earlier playback so the player can take a new URL and controller.
    binding.video.release();
    binding.video.setUrl(url); //设置视频地址
    StandardVideoController controller = new StandardVideoController(mContext);
    ImageView thumb = controller.getThumb();
    thumb.setScaleType(ImageView.ScaleType.FIT_XY);
    GlideUtil.intoDefault(mContext, s, thumb);
    controller.setRadio();
    binding.video.setVideoController(controller); //设置控制器
    PlayerConfig playerConfig = new PlayerConfig.Builder()
        .enableMediaCodec()//启用硬解码
        .build();
    binding.video.setPlayerConfig(playerConfig);

    binding.video.start();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops speech and frees the player; speak is created in initOnclick during onCreate, so it is
    // set by this point.
    speak.cleanSpeech();
    binding.video.release();
  }

  /**
   * Only this detail request passes true as the last request argument; every other request in the
   * class passes false. A code other than 1 shows the server message and loads nothing else.
   */
  private void getData() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("infoId", infoId);
    OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_DETAILS, map);
    finalOkGo.request(okBase, new Callback<NewsDetail>() {
      @Override
      public void onSuccess(NewsDetail o) {
        if (o.getCode() == 1) {
          initDate(o.getData());
        } else {
          FToast.show(mContext, o.getMsg());
        }
      }
    }, true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Playback pauses when the screen leaves the foreground; onResume does not restart it.
    binding.video.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The status bar placeholder is shown in portrait and hidden in landscape.
    if (getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT) {
      mViewStatusBarPlace.setVisibility(View.VISIBLE);
    } else {
      mViewStatusBarPlace.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // While the video is full screen, Back goes to the player instead of closing the screen.
    if (binding.video.isFullScreen()) {
      binding.video.onBackPressed();
    } else {
      finish();
    }
  }
}
