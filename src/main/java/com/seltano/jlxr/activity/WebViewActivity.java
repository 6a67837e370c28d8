package com.seltano.jlxr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.r0adkll.slidr.Slidr;
import com.seltano.jlxr.R;
import com.seltano.jlxr.Speech.SpeechUntil;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.bean.LikeBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewsDetail;
import com.seltano.jlxr.bean.RelatedNewBean;
import com.seltano.jlxr.databinding.ActivityWebViewBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.JavascriptInter;
import com.seltano.jlxr.util.ParseHtml;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.Html5WebView;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * WebView加载
 */

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWebViewBinding binding;
    private int pageNumber = 1;        //默认进来是第一页
    private int pageNoNum = 1;        //默认是1
    private int pageNoNumComment = 1;        //默认是1
    private String infoId, nodeId;
    private List<NewBean> contentBean = new ArrayList<>();
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter_content;
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    private String contentId, html;
    private boolean isLike = false;
    private boolean isCollection = false;
    private boolean is_speak = false;
    private SpeechUntil speak;
    private KeyMapDailog dailog;
    private KeyMapDailog replyDialog;
    private NewsDetail.NewsData newsData;
    private WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        Slidr.attach(this);
        infoId = getIntent().getStringExtra("infoId");
        nodeId = getIntent().getStringExtra("nodeId");
        initOnclick();
        initAdapter();
        UserUtil.publicSet(finalOkGo, binding.tvComment, binding.rlComment, binding.tvSubmit, binding.llComments);
        getData();
        UserUtil.isRelated(binding.tvRelated, binding.rvRelated);
    }

    //适配器
    private void initAdapter() {
        //相关新闻
        adapter_content = UserUtil.baseNewAdapter(adapter_content, contentBean);
        binding.rvRelated.setHasFixedSize(true);
        binding.rvRelated.setNestedScrollingEnabled(false);
        binding.rvRelated.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvRelated.setAdapter(adapter_content);

        //评论
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_item, commentBean) {
            @Override
            protected void convert(BaseViewHolder helper, CommentListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_content, item.getText());
                try {
                    if (item.getCreationDate().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, "");
                }
                //头像
                GlideUtil.loadCirclePic(mContext, item.getAvatar(), R.mipmap.icon, helper.getView(R.id.iv_headSrc));
                //回复
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitReply(item);
                    }
                });

            }
        };
        binding.rvComment.setHasFixedSize(true);
        binding.rvComment.setNestedScrollingEnabled(false);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvComment.setAdapter(adapter_comment);
    }

    //判断是否收藏点赞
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
                    //是否收藏
                    isCollection = o.getData().getIsFavorite();
                    if (isCollection) {
                        binding.ivCollection.setImageResource(R.mipmap.icon_collection_yes);
                    } else {
                        binding.ivCollection.setImageResource(R.mipmap.collection);
                    }
                    //是否点赞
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

    //相关新闻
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
                    contentBean = o.getList();
                    adapter_content.setNewData(contentBean);
                }
            }
        }, false);
    }

    //点击事件
    private void initOnclick() {
        binding.title.llMore.setVisibility(View.GONE);
        binding.title.llBack.setOnClickListener(this);
        binding.title.tvTitle.setOnClickListener(this);

        binding.llComments.setOnClickListener(this);
        binding.llCollection.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvVoice.setOnClickListener(this);
        speak = new SpeechUntil(mContext);
        settings = binding.web.getSettings();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //退出
            case R.id.ll_back:
                finish();
                break;
            //收藏
            case R.id.ll_collection:
                if (SpUtil.getBoolean("is_login")) {
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        favoriteSave();
                    });
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            //评论
            case R.id.ll_comments:
                binding.sl.scrollTo(0, binding.tvComment.getBottom());
                break;
            //点赞
            case R.id.ll_like:
                if (SpUtil.getBoolean("is_login")) {
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        likeSave();
                    });
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
                break;
            //分享
            case R.id.ll_share:
                ShareUtils.showShare(mContext, finalOkGo, newsData);
                break;
            //发布评论
            case R.id.tv_submit:
                if (SpUtil.getBoolean("is_login")) {
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        dailog = new KeyMapDailog(this, "我来说两句", new KeyMapDailog.SendBackListener() {
                            @Override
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

            //播放语音
            case R.id.tv_voice:
                if (newsData == null) {
                    return;
                }
                if (!is_speak) {
                    String text = ParseHtml.convertPText(html);
                    String title = binding.tvDetailTitle.getText().toString();
                    speak.setReadText(title + "。" + text);
                    binding.tvVoice.setText("播放中...");
                    binding.tvVoice.setTextColor(getResources().getColor(R.color.white));
                    binding.tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_gradient));
                } else {
                    binding.tvVoice.setText("语音播放");
                    binding.tvVoice.setTextColor(getResources().getColor(R.color.grey_10));
                    binding.tvVoice.setBackground(getResources().getDrawable(R.drawable.shape_guanzhu_n));
                    speak.cleanSpeech();
                }
                is_speak = !is_speak;
                break;
        }
    }


    //发布评论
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

    //获取评论列表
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
                    commentBean = o.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        }, false);
    }

    //回复
    private void submitReply(CommentListBean.ListBean item) {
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
                        replyDialog.hideProgressdialog();
                        replyDialog.dismiss();
                        FToast.show(mContext, o.getMsg());
                    }
                }, false);
            }
        });
        replyDialog.show(getSupportFragmentManager(), "444");
    }

    //喜欢
    private void likeSave() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", contentId);
        map.put("ip", Utils.getIPAddress(mContext));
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

    //收藏
    private void favoriteSave() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("infoId", contentId);
        map.put("ip", Utils.getIPAddress(mContext));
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

    //处理数据
    private void initDate(NewsDetail.NewsData o) {
        contentId = o.getId() + "";
        newsData = o;
        binding.tvDetailTitle.setText(o.getTitle());
        binding.tvSource.setText(o.getSource());
        binding.tvDate.setText(o.getPublishDate());
        binding.web.setWebViewClient(new MyWebViewClient());
        binding.web.loadDataWithBaseURL("", getNewContent(o.getText()), "text/html", "utf-8", null);
        binding.web.setWebChromeClient(new Html5WebChromeClient());
        binding.web.addJavascriptInterface(new JavascriptInter(mContext), "imagelistner");
        binding.web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                //使用系统浏览器下载
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        String text_size = SpUtil.getString("text_size");
        setTextSize(text_size, binding.web.getSettings());
        html = o.getText();
        binding.title.tvTitle.setText("文章详情");
        getCommentList();   //获取评论
        getRelatedData();   //获取相关
        if (SpUtil.getBoolean("is_login")) {
            getIsLike();    //判断是否收藏喜欢
        }
    }


    //设置图片宽度铺满、高度自适应
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            doc.select("script").remove();
            for (Element element : doc.getAllElements()) {
                removeScriptAttributes(element);
            }
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    private static void removeScriptAttributes(Element element) {
        List<String> names = new ArrayList<>();
        for (Attribute attribute : element.attributes()) {
            String key = attribute.getKey().toLowerCase(Locale.ROOT);
            String value = attribute.getValue().replaceAll("[\\s\\u0000-\\u001f]", "").toLowerCase(Locale.ROOT);
            if (key.startsWith("on") || key.equals("srcdoc") || value.startsWith("javascript:")) {
                names.add(attribute.getKey());
            }
        }
        for (String name : names) {
            element.removeAttr(name);
        }
    }

    /**
     * 处理webView中图片过大的情况
     */
    private void imgReset() {
        binding.web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public void onDestroy() {
        if (binding.web != null) {
            binding.web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.web.clearHistory();
            ((ViewGroup) binding.web.getParent()).removeView(binding.web);
            binding.web.destroy();
        }
        speak.cleanSpeech();
        super.onDestroy();
    }

    //获取详情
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

    static class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class MyWebViewClient extends WebViewClient {
        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
            imgReset();

            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    // 注入js函数监听
    private void addImageClickListner() {
        binding.web.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {"
                + "    objs[i].onclick=function()  " + "    {  " + "        window.imagelistner.openImage(this.src);  "
                + "    }  }" + "})()");

    }

    /**
     * 字体大小
     */
    private void setTextSize(String text, WebSettings webSettings) {
        switch (text) {
            case "小":
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case "标准":
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case "大":
                webSettings.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case "特大":
                webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                break;
        }
    }

}
