package com.seltano.jlxr.application;

import android.app.Application;
import android.content.Context;

import com.seltano.jlxr.util.SpUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: holds the application context SpUtil and UserUtil read, and starts push
 * on launches after the user has agreed to the privacy prompt (LaunchActivity stores "jpush").
 */
public class NewApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        if (SpUtil.getBoolean("jpush")) {
            JPushInterface.init(this);
        }
    }
}
