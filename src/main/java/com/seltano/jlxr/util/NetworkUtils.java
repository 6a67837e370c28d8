/*
 * Asks the system connectivity service, reached through NewApplication's context, whether the
 * active network is connected; any missing piece reads as offline.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seltano.jlxr.application.NewApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 是否联网 | true when some network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) NewApplication.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which is read as offline.
        return info != null && info.isConnected();
    }
}
