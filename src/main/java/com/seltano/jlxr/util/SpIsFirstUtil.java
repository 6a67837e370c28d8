package com.seltano.jlxr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltano.jlxr.application.NewApplication;

/**
 * 安装状态 | flags of the install (first launch, consent given ...) in a file of their own, so
 * SpUtil.clear() on logout or reset leaves them.
 */
public class SpIsFirstUtil {

    private static final String NAME = "is_first";

    private static SharedPreferences getInstance() {
        return NewApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        getInstance().edit().putBoolean(key, value).commit();
    }

    /**
     * A missing key reads false.
     */
    public static boolean getBoolean(String key) {
        return getInstance().getBoolean(key, false);
    }
}
