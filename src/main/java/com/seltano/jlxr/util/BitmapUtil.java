package com.seltano.jlxr.util;

import android.content.Context;

import java.io.File;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 压缩图片 | the picked image at path, compressed for upload through UserUtil.compressionImg.
     */
    public static File compressImage(Context context, String path) {
        return UserUtil.compressionImg(context, new File(path));
    }
}
