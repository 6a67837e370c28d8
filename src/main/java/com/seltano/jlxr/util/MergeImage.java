package com.seltano.jlxr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * 合成唱片图 | puts a cover picture, cut to a circle, in the middle of the disc picture.
 */
public class MergeImage {

    /**
     * The cover fills the middle 2/3 of the disc, centre-cropped to a square first. Returns a new
     * bitmap the size of background.
     */
    public static Bitmap mergeThumbnailBitmap(Bitmap background, Bitmap cover) {
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(background, null, new Rect(0, 0, width, height), paint);
        if (cover == null) {
            return result;
        }
        float diameter = Math.min(width, height) * 2f / 3f;
        int side = Math.min(cover.getWidth(), cover.getHeight());
        if (side <= 0 || diameter <= 0) {
            return result;
        }
        float scale = diameter / side;
        float left = (width - diameter) / 2f;
        float top = (height - diameter) / 2f;
        // Maps the centre square of the cover onto the circle's bounding square.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(cover.getWidth() - side) / 2f, -(cover.getHeight() - side) / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        BitmapShader shader = new BitmapShader(cover, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        coverPaint.setShader(shader);
        canvas.drawCircle(width / 2f, height / 2f, diameter / 2f, coverPaint);
        return result;
    }
}
