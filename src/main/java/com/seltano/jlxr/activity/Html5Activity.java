/*
 * Shows a web page in a WebView that is built in code and added to a FrameLayout. The URL, title
 * and share fields come from intent extras. A progress bar tracks loading and hides at 100, and
 * the share button passes the fields to ShareUtils. The back key walks the WebView's history
 * before leaving the screen, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.view.Html5WebView;
import com.seltano.jlxr.view.MarqueeTextView;

public class Html5Activity extends BaseActivity {

    private Html5WebView mWebView;
    /**
     * The empty-string defaults hold only when there is no extras bundle. If a bundle lacks a key,
     * Bundle.getString returns null and replaces the default.
     */
    private String mUrl = "";//接受传过来的URL地址
    private String title = "", imgUrl = "", Id = "", type = "";//分享信息
    private FrameLayout mLayout;
    private long mOldTime;
    private SeekBar mSeekBar;
    private LinearLayout ll_back, ll_share;
    private MarqueeTextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // Must run before loadUrl and setText below, because both read the fields it fills.
        getParameter(); //获取上一个页面传过来的url

        mLayout = findViewById(R.id.web_layout);
        mSeekBar = findViewById(R.id.web_sbr);
        ll_back = findViewById(R.id.ll_back);
        ll_share = findViewById(R.id.ll_share);
        tv_title = findViewById(R.id.tv_title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Created in code with match-parent size rather than inflated from the layout, so
        // onDestroy can detach and destroy it explicitly.
        mWebView = new Html5WebView(this);
        mWebView.setLayoutParams(params);//将mWebView加入到FrameLayout里面
        mLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.loadUrl(mUrl); //加载url

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(title);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showH5Share(mContext, finalOkGo, title, mUrl, imgUrl, Id, type);
            }
        });
        // The share button is hidden only when the title exactly equals this string.
        if (title.equals("积分抽奖")) {
            ll_share.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanking the content, clearing the history and removing the view from its parent all
            // happen before destroy(), so the view is out of the hierarchy when it is released.
            // The field is then nulled.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 接受上一个界面传递的值
     */
    public void getParameter() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUrl = bundle.getString("url");
            title = bundle.getString("title");
            imgUrl = bundle.getString("imgUrl");
            Id = bundle.getString("id");
            type = bundle.getString("type");
        }

    }

    //重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is only taken over while the WebView has history to go back to; otherwise
        // the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            String url = mWebView.getUrl().toString();
            WebBackForwardList history = mWebView.copyBackForwardList();
            int index = history.getCurrentIndex();
            // If the previous history entry has the same URL as the current one, a second
            // step back is taken.
            if (index >= 2 && url.equals(history.getItemAtIndex(index - 1).getUrl())) {
                mWebView.goBackOrForward(-2);
            } else {
                mWebView.goBack();
            }
            // Returning true marks the key as handled, so the activity stays open.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    class Html5WebChromeClient
            extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Nothing in this class makes the bar visible again, so after the first full load
            // later page navigations show no progress.
            if (newProgress < 100) {
                mSeekBar.setProgress(newProgress);
            } else {
                mSeekBar.setVisibility(View.GONE);
            }
        }
    }
}
