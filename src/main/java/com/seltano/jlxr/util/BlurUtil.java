package com.seltano.jlxr.util;

import android.graphics.Bitmap;

/**
 * 高斯模糊 | blurs a picture for a background. The picture is first made scaleRatio times smaller,
 * which makes the blur cheap and strong, then blurred with three box blurs of the given radius,
 * which together come close to a Gaussian blur.
 */
public class BlurUtil {

    public static Bitmap doBlur(Bitmap originBitmap, int scaleRatio, int blurRadius) {
        if (originBitmap == null) {
            return null;
        }
        if (scaleRatio < 1) {
            scaleRatio = 1;
        }
        int width = Math.max(1, originBitmap.getWidth() / scaleRatio);
        int height = Math.max(1, originBitmap.getHeight() / scaleRatio);
        Bitmap bitmap = Bitmap.createScaledBitmap(originBitmap, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        if (blurRadius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, blurRadius, true);
            boxBlur(temp, pixels, width, height, blurRadius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, from src into dst. Each channel of
     * a pixel becomes the mean of the pixels within radius on that line; at the edges the edge
     * pixel is repeated.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int first = horizontal ? line * width : line;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[first + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[first + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = src[first + clamp(i - radius, length) * step];
                int in = src[first + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
