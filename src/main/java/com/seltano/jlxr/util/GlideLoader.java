package com.seltano.jlxr.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.seltano.jlxr.R;

/**
 * 选图页的图片加载 | draws the picker's thumbnails from the local files with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .centerCrop()
                .placeholder(R.mipmap.icon)
                .into(imageView);
    }
}
