/*
 * Displays a single image full screen, taken from the "img" string in the launching intent's
 * extras. Any value containing "http" is loaded through GlideUtil, and any other value is read as
 * a file path and decoded into a Bitmap. Both the back row and a tap on the zoomable image close
 * the screen.
 */
package com.seltano.jlxr.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityMyBigphotoBinding;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.view.ScaleViewAttacher;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MyBigphotoActivity extends BaseActivity {

    ActivityMyBigphotoBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_my_bigphoto);

        GoneStatus();
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Expects the starting intent to carry extras with an "img" string.
        String img =  getIntent().getExtras().getString("img");
        // Any value containing "http" counts as remote, which includes "https" links. A path such
        // as "/storage/x.jpg" goes to the local branch instead.
        if (img.contains("http") || img.contains("https")) {
            GlideUtil.intoDefault(mContext, img, binding.bigImg);
        } else {
            Bitmap getLoacalBitmap = getLoacalBitmap(img);
            // getLoacalBitmap returns null when the file can't be opened or read, and the view
            // then has no bitmap set.
            binding.bigImg.setImageBitmap(getLoacalBitmap);
        }

        // A tap on the scaling image view ends the activity, the same as the back row.
        binding.bigImg.setOnScaleTapListener(new ScaleViewAttacher.OnScaleTapListener() {
            @Override
            public void onScaleTap(View view, float x, float y) {
                finish();
            }
        });
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream on every path. FileNotFoundException is caught
        // before IOException because it is a subclass. Both failures print the trace and return
        // null, and decodeStream itself also returns null for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
