/*
 * Hosts a web page whose URL arrives as the "tag" argument. The web view is created and loaded
 * only in lazyLoadData, not in onCreateView. The inner chrome client drives the progress bar from
 * load progress, and onDestroy tears the view down if it was created.
 */
package com.seltano.jlxr.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.databinding.FragmentHtmlBinding;
import com.seltano.jlxr.view.Html5WebView;

public class HtmlFragment extends BaseFragment {

    /**
     * Null until lazyLoadData runs and again after onDestroy, which is why onDestroy checks it.
     */
    private Html5WebView mWebView;
    private String mUrl = "";
    FragmentHtmlBinding binding;

    public static HtmlFragment newInstance(String tag) {

        HtmlFragment fragment = new HtmlFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_html, container, false);
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        // The "tag" argument is loaded directly as the page URL.
        mUrl = getArguments().getString("tag");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Built in code and added to webLayout, filling it, so the view exists only once lazy
        // loading has happened.
        mWebView = new Html5WebView(mContext);
        mWebView.setLayoutParams(params);
        binding.webLayout.addView(mWebView);
        mWebView.setWebChromeClient(new Html5WebChromeClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Blanks the page and clears history before detaching. The view is removed from its
            // parent before destroy(), so no layout still holds the destroyed WebView.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    class Html5WebChromeClient extends Html5WebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress below 100 moves the bar. Reaching 100 hides it, and nothing in this class
            // shows it again.
            if (newProgress < 100) {
                binding.webSbr.setProgress(newProgress);
            } else {
                binding.webSbr.setVisibility(View.GONE);
            }
        }
    }

}
