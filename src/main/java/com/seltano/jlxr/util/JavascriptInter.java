/*
 * Bridge object for a WebView: page scripts call openImage, which opens MyBigphotoActivity and
 * passes the image string in the "img" extra.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.seltano.jlxr.activity.MyBigphotoActivity;

public class JavascriptInter {
    Context context;


    public JavascriptInter(Context context) {
        this.context = context;
    }

    // 供网页调用，打开大图浏览
    @JavascriptInterface
    public void openImage(String img){
        FLog.d("img==="+img);
        Intent intent = new Intent(context, MyBigphotoActivity.class);
        intent.putExtra("img", img);
        // No new-task flag is set, so the stored context must be able to start activities
        // directly.
        context.startActivity(intent);
    }
}
