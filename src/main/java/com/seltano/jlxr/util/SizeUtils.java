package com.seltano.jlxr.util;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class SizeUtils {

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dp2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
