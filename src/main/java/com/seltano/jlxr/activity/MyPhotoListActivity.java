/*
 * Shows a full-screen pager over images passed in the Intent, with a "position/total" counter and
 * a button that saves the current image to public Pictures storage. The page-change listener keeps
 * currentPosition and url in step with the pager. The save click loads url as a bitmap through
 * Glide and passes it to saveImage. saveImage writes a JPEG and then broadcasts a media scan so
 * the gallery lists the file.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.MyImageAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.databinding.ActivityMyPhotoListBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyPhotoListActivity extends BaseActivity {

    ActivityMyPhotoListBinding  binding;

    /**
     * Zero-based index of the page shown; starts from the "currentPosition" extra.
     */
    private int currentPosition = 0;
    private List<ImgsBean> list;
    /**
     * URL of the image on screen; the save button reads only this.
     */
    private String url;
    MyImageAdapter myImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_photo_list);
        setImmersiveStatusBar(true,getResources().getColor(R.color.black));

        // The Intent must carry the extras "currentPosition" (int) and "img" (a Parcelable list).
        // If there are no extras, getExtras() returns null and this line throws.
        currentPosition = getIntent().getExtras().getInt("currentPosition");
        list = getIntent().getParcelableArrayListExtra("img");
        // The cast holds because getParcelableArrayListExtra returns an ArrayList.
        myImageAdapter = new MyImageAdapter((ArrayList<ImgsBean>) list,mContext);
        binding.imgViewPage.setAdapter(myImageAdapter);
        binding.imgViewPage.setCurrentItem(currentPosition);
        // The counter is 1-based: index 0 of 5 images shows "1/5".
        binding.tvNum.setText((currentPosition+1)+"/"+list.size());
        // Set directly here because the listener is added after setCurrentItem and so doesn't fire
        // for the first page.
        url = list.get(currentPosition).getImage();
        binding.imgViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                binding.tvNum.setText((currentPosition+1)+"/"+list.size());
                url = list.get(currentPosition).getImage();
            }
        });
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide loads asynchronously, and saving starts only once onResourceReady delivers
                // the bitmap.
                Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 得到Bitmap后保存到手机
                        saveImage(resource);
                    }
                });
            }
        });
    }

    private void saveImage(Bitmap image) {
        new Random();
        String savedImagePath = null;
        // The millisecond timestamp keeps names distinct for saves made at different milliseconds.
        String imageFileName = "JPEG_" + "down" + System.currentTimeMillis() + ".jpg";
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES),
                "jingleIMG");

        // Stays true when the folder already exists. Only a failed mkdirs skips the save, and it
        // does so without a message.
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        // Save the new Bitmap
        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(imageFile);
                // Quality 100 is the highest JPEG setting.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            }catch (Exception e) { e.printStackTrace(); return; }
            // 最后通知图库更新
            galleryAddPic(savedImagePath);

            // Reached only when the write succeeded.
            Toast.makeText(mContext, "图片保存到" + savedImagePath, Toast.LENGTH_LONG).show();
        }
    }

    private void galleryAddPic(String imagePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File imageFile = new File(imagePath);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
