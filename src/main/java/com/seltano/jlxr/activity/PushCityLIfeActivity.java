/*
 * Lets the user publish a post with a title, name, phone, text and either up to three images or
 * one video, sending the classify value from the launching intent. Media is uploaded as soon as it
 * is picked: onActivityResult sends each compressed image through updateIMg, or the first video
 * through updateVideo, and the returned URLs are kept in imgUrlList or videoUrl. pendingImgUploads
 * and one shared loading dialog track the uploads in flight. The submit button then calls setData,
 * which validates the form and posts the stored URLs, so a post carries only media whose upload
 * has already succeeded.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgUpdateBean;
import com.seltano.jlxr.databinding.ActivityPushCityLifeBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.BitmapUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideLoader;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.MyLengthFilter;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PushCityLIfeActivity extends BaseActivity {
    ActivityPushCityLifeBinding binding;
    /**
     * Request codes handed to the picker and matched in onActivityResult to route the result to
     * the image or video upload.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;    //照片
    private int REQUEST_SELECT_VIDEO_CODE = 120;     //视频
    /**
     * Local file paths returned by the picker. The reference is replaced on each pick, so
     * updateIMg has to give the new list to the adapter.
     */
    ArrayList<String> mImageList = new ArrayList<>();    //照片
    ArrayList<String> mVideoList = new ArrayList<>();   //视频
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Server URL of the uploaded video. When it is non-empty and no images are picked, submit
     * sends type "1".
     */
    private String videoUrl;
    /**
     * Built from imgUrlList in setData just before the post request.
     */
    private String[] imgUrl;
    /**
     * loading加载
     */
    private LoadingView loadingDialog;
    /**
     * Count of image uploads started but not yet finished. It is changed only on the UI thread,
     * and the dialog is dismissed when it reaches zero.
     */
    private int pendingImgUploads;

    /**
     * Server URLs of uploaded images in completion order, which can differ from the order of
     * mImageList. Its size equals mImageList's only when every upload succeeded.
     */
    private List<String> imgUrlList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_city_life);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        initClick();
        // The dialog is built once and is not cancelable, so the user cannot close it while
        // uploads run.
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
            loadingDialog.setCancelable(false);
        }

        // Each cell shows the picked local file decoded from its path, and a tap opens that path
        // in MyBigphotoActivity under the "img" key.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img, mImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // This is null when the file cannot be opened, and the cell then gets a null
                // bitmap.
                Bitmap loacalBitmap = getLoacalBitmap(item);
                helper.setImageBitmap(R.id.iv_icon, loacalBitmap);
                helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img", item);
                        startActivitys(mContext, MyBigphotoActivity.class, bundle);
                    }
                });
            }
        };

        // Three columns match the picker's three-image maximum, so all picks fit in one row.
        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImg.setAdapter(adapter);
    }


    private void initClick() {
        binding.llTitle.tvRight.setText("提交");
        // "1" and "2" choose the screen title. Any other value keeps the layout's title but is
        // still sent unchanged as classify.
        String classify = getIntent().getStringExtra("classify");
        if ("1".equals(classify)) {
            binding.llTitle.tvTitle.setText("发布求职招聘");
        } else if ("2".equals(classify)) {
            binding.llTitle.tvTitle.setText("发布生意转让");
        }
        binding.llTitle.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type "0" means images, "1" video and "2" text only, and images win over video.
                // Images are sent only once every picked path has an uploaded URL.
                if (mImageList.size() > 0) {
                    if (imgUrlList.size() != mImageList.size()) {
                        FToast.show(mContext, "上传失败");
                        return;
                    }
                    setData("0", classify);
                } else {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        setData("1", classify);
                    } else {
                        setData("2", classify);
                    }

                }
            }
        });
        binding.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                // Plays the picked local video file, not the uploaded URL. The frame becomes
                // visible only after a video upload succeeds.
                bundle.putString("url", mVideoList.get(0));
                startActivitys(mContext, LifeVideoPlayActivity.class,bundle);
            }
        });
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current paths preselects them, and the result replaces the whole
                // selection instead of adding to it.
                ImagePicker.getInstance().setTitle("选择图片").showCamera(true).showImage(true).showVideo(false).setMaxCount(3).setImagePaths(mImageList).setImageLoader(new GlideLoader()).start(PushCityLIfeActivity.this, REQUEST_SELECT_IMAGES_CODE);
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after the content filter, so with the 300 limit below the
                // counter tops out at "300/300".
                binding.tvAskNum.setText(s.toString().length() + "/300");
            }
        });
        // The limits passed are 4 for name, 30 for title and 300 for content.
        binding.etName.setFilters(new InputFilter[]{new MyLengthFilter(4, mContext)});
        binding.etTitle.setFilters(new InputFilter[]{new MyLengthFilter(30, mContext)});
        binding.etContent.setFilters(new InputFilter[]{new MyLengthFilter(300, mContext)});
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {

            // Old URLs are dropped because the new selection replaces the old one. With three
            // picks, three uploads start, and imgUrlList must reach size 3 before submit is
            // allowed.
            mImageList = data.getStringArrayListExtra("selectItems");
            imgUrlList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                // Each path is compressed before upload. The uploads run in parallel and can
                // finish in any order.
                updateIMg(BitmapUtil.compressImage(mContext, mImageList.get(i)));
            }
        } else if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK) {

            mVideoList = data.getStringArrayListExtra("selectItems");
            // Only the first selected video is uploaded.
            updateVideo(new File(mVideoList.get(0)));
        }

    }
    /**
     * Opens the path as a file and decodes it at full size. Any IOException, such as a missing
     * file, is printed and yields null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void finishImgUpload() {
        // Posted to the UI thread because the HTTP callbacks run on an OkHttp worker thread, while
        // updateIMg increments on the UI thread. This keeps the counter on a single thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pendingImgUploads--;
                // With three uploads the count goes 3, 2, 1, 0, and only the last finish closes
                // the dialog.
                if (pendingImgUploads <= 0 && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void updateIMg(File file) {
        loadingDialog.show();
        // Counted before the request is queued, so the matching decrement in finishImgUpload
        // always has an increment to pair with.
        pendingImgUploads++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        // The request carries the image file plus the user token, user id and device IP as fields.
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
                finishImgUpload();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Code 1 means success and carries the uploaded URL. Any other code, or a
                    // parse exception, leaves imgUrlList short.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean imgUpdateBean = GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (imgUpdateBean.getCode() == 1) {
                        final String url = imgUpdateBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Appended on the UI thread, where the submit handler also reads
                                // the list.
                                imgUrlList.add(url);
                                // The grid refreshes only after the last upload succeeds. If one
                                // fails, the grid keeps showing the previous selection.
                                if (mImageList.size() == imgUrlList.size()) {
                                    binding.rvImg.setVisibility(View.VISIBLE);
                                    binding.flVideo.setVisibility(View.GONE);
                                    // The adapter still holds the list from before the pick,
                                    // because mImageList was reassigned, so the new list has to be
                                    // handed over here.
                                    adapter.setNewData(mImageList);
                                }

                            }
                        });
                    } else {
                        FToast.show(mContext, "上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissed whether or not the response parsed. With several images the shared
                // dialog closes only after the last upload has finished.
                finishImgUpload();
            }
        });

    }

    /**
     * Follows the same request pattern as updateIMg, but uses its own request builder and no
     * upload counter, since only one video is sent.
     */
    private void updateVideo(File file) {
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileVideoRequest(Constant.URL.Api.upload_video, file, map);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
                // Dismissed on failure so that the non-cancelable dialog does not keep blocking
                // the screen.
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean imgUpdateBean = GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (imgUpdateBean.getCode() == 1) {
                        // Set before switching threads. Once it is set, submit sends type "1" if
                        // no images are picked.
                        videoUrl = imgUpdateBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response's image path is shown as the video preview. Hiding
                                // llAdd stops further image picking once a video is attached.
                                GlideUtil.intoDefault(mContext, imgUpdateBean.getData().getImgPath(), binding.video);
                                binding.llAdd.setVisibility(View.GONE);
                                binding.flVideo.setVisibility(View.VISIBLE);
                                binding.rvImg.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        FToast.show(mContext, "上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the response parsed.
                if(loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks title, name, phone format and content in that order and stops at the first failure
     * with a toast, so nothing is sent until all four pass.
     */
    private void setData(String type, String classify) {
        String content = binding.etContent.getText().toString().trim();
        String title = binding.etTitle.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            FToast.show(mContext, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            FToast.show(mContext, "请输入内容");
            return;
        }
        // Copies the URLs into an array so Arrays.toString can send them as one string. For
        // example, URLs a and b become "[a, b]".
        imgUrl = new String[imgUrlList.size()];
        imgUrlList.toArray(imgUrl);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        // Type "0" sends the image URLs and type "1" sends the video URL. Type "2" sends neither.
        if (type.equals("0")) {
            map.put("imagesImage", Arrays.toString(imgUrl));
        } else if (type.equals("1")) {
            map.put("videoUrls", videoUrl);
        }
        map.put("type", type);
        map.put("classify", classify);
        map.put("title", title);
        map.put("content", content);
        map.put("name", name);
        map.put("phone", phone);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.cityLifeSave, map);


        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // Code 1 closes the screen. Any other code shows the server's message and keeps
                // the form open for another try.
                if (o.getCode() == 1) {
                    FToast.show(mContext, "发布成功");
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }
}
