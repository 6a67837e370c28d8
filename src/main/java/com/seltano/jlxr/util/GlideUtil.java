package com.seltano.jlxr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.seltano.jlxr.R;

/**
 * 图片加载 | every picture the app shows from the network goes through here. A picture that is
 * loading or fails to load shows the app icon.
 */
public class GlideUtil {

    /**
     * 默认加载 | url into imageView.
     */
    public static void intoDefault(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载本地图片 | a drawable or mipmap resource into imageView.
     */
    public static void intoDefault(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载列表图片 | as intoDefault(context, url, imageView), cached under the item key as well as
     * the url, so the pictures of different items never take each other's place.
     */
    public static void intoDefault(Context context, String url, ImageView imageView, String key) {
        Glide.with(context)
                .load(url)
                .signature(new StringSignature(key == null ? "" : key))
                .placeholder(R.mipmap.icon)
                .error(R.mipmap.icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 启动广告 | the start advertisement: no placeholder, so the start screen stays behind it until
     * it has loaded.
     */
    public static void intoDefaultAdvert(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 头像 | the user's head picture, round.
     */
    public static void intoHeadImg(Context context, String url, ImageView imageView) {
        loadCirclePic(context, url, R.mipmap.icon, imageView);
    }

    /**
     * 圆形图片 | url cut to a circle; placeholder shows while it loads and when it fails.
     */
    public static void loadCirclePic(final Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circular =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circular.setCircular(true);
                        view.setImageDrawable(circular);
                    }
                });
    }
}
