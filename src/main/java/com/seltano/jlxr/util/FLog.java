/*
 * Wraps android.util.Log so every level writes under Config.TAG, but only while Config.printLog is
 * true; with the flag off each call does nothing.
 */
package com.seltano.jlxr.util;

import android.util.Log;

public class FLog {

    /**
     * The flag is checked inside the call, so callers still build the message string when logging
     * is off.
     */
    public static void d(final String data) {
        if (Config.printLog) {
            Log.d(Config.TAG, data);
        }
    }

    public static void i(final String data) {
        if (Config.printLog) {
            Log.i(Config.TAG, data);
        }
    }

    public static void e(final String data) {
        if (Config.printLog) {
            android.util.Log.e(Config.TAG, data);
        }
    }

    public static void v(final String data) {
        if (Config.printLog) {
            android.util.Log.v(Config.TAG, data);
        }
    }

    public static void w(final String data) {
        if (Config.printLog) {
            android.util.Log.w(Config.TAG, data);
        }
    }
}
