/*
 * Lets the user write a post of up to 300 characters, attach either up to three images or one
 * video, upload those files, and then submit the post. Picked files come back through
 * onActivityResult. Each image is compressed and uploaded with its own OkHttp call, and the
 * returned URLs collect in imgUrlList. A video upload stores its URL and cover image path instead.
 * One loading dialog covers all uploads, with pendingImgUploads counting image calls still open,
 * and the submit button picks the post type from what the uploads left behind before setData sends
 * the save request.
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgUpdateBean;
import com.seltano.jlxr.databinding.ActivityPublishCircleBinding;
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

public class PushCircleActivity extends BaseActivity {


    ActivityPublishCircleBinding binding;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Request codes let onActivityResult tell an image pick from a video pick; both are passed to
     * the picker's start call.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 110;
    private int REQUEST_SELECT_VIDEO_CODE = 120;

    /**
     * Local paths of the picked images, handed back to the picker through setImagePaths.
     * onActivityResult replaces this field with a new list, so the adapter keeps showing the old
     * list until setNewData gives it the new one.
     */
    ArrayList<String> mImageList =new ArrayList<>();
    ArrayList<String> mVideoList =new ArrayList<>();
    private LoadingView loadingDialog;
    /**
     * Raised in updateIMg and lowered in finishImgUpload, both on the main thread; the shared
     * dialog closes once it drops to zero or below.
     */
    private int pendingImgUploads;
    /**
     * Array copy of imgUrlList, rebuilt on every setData call for the request body.
     */
    private String[] imgUrl;
    /**
     * Server URLs of uploaded images. It is cleared when a new selection arrives, and its size
     * equalling mImageList's size is what marks all uploads as done.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Set only by a successful video upload; when no images are picked, a non-empty value makes
     * submit send type "1".
     */
    private String videoUrl;
    private String videoImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_circle);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // initClick reads views through binding, so it must run after setContentView; the dialog
        // is created here so it exists before any upload calls show().
        initClick();
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
            loadingDialog.setCancelable(false);
        }
        // Each row decodes its file at full size through getLoacalBitmap, and a tap opens
        // MyBigphotoActivity with the path under the key "img".
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_img, mImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Bitmap loacalBitmap = getLoacalBitmap(item); //从本地取图片(在sdcard中获取)
                helper.setImageBitmap(R.id.iv_icon, loacalBitmap);
                helper.setOnClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("img",item);
                        startActivitys(mContext,MyBigphotoActivity.class,bundle);
                    }
                });
            }
        };
        // Three columns fit the picker's maximum of three images on one row.
        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImg.setAdapter(adapter);
    }

    private void initClick() {
        binding.llTitle.tvRight.setText("提交");
        setEnable(false);
        binding.llTitle.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images take priority, then video, else a text-only post of type "3". With
                // images, every pick needs a URL: for example 3 picked but 2 URLs back means an
                // upload failed or is still running, so a failure toast shows and no request is
                // sent.
                if (mImageList.size() > 0) {
                    if (imgUrlList.size() != mImageList.size()) {
                        FToast.show(mContext, "上传失败");
                        return;
                    }
                    setData("0");
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    setData("1");
                } else {
                    setData("3");
                }
            }
        });
        // The counter below shows length against 300, the same limit given to MyLengthFilter.
        binding.etContent.setFilters(new InputFilter[]{new MyLengthFilter(300, mContext)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example 12 characters show "12/300"; submit is enabled only while the text
                // is non-empty.
                binding.tvAskNum.setText(s.toString().length() + "/300");
                if (s.length() > 0) {
                    setEnable(true);
                } else {
                    setEnable(false);
                }
            }
        });
        binding.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // flVideo becomes visible only after a video upload succeeds, and by then
                // mVideoList holds the chosen path, so get(0) has an element.
                bundle.putString("url",mVideoList.get(0));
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
                // Media-read and camera permissions are requested before the picker opens, and
                // openImg runs only when they are granted. A permanent denial sends the user to
                // the permission settings page; any other denial does nothing.
                XXPermissions.with(mContext)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.READ_MEDIA_VIDEO")
                        .permission("android.permission.CAMERA")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openImg();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    FToast.showLong(mContext,"请您同意权限，以便上传照片或拍照");
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                }
                            }
                        });
            }
        });
    }
    public void openImg() {
        // Index 0 picks up to three images with the camera offered; index 1 picks one video and is
        // refused while images are selected, so a post never carries both.
        BottomMenu.show(this, new String[]{"图片", "视频"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        ImagePicker.getInstance()
                                .setTitle("选择图片")
                                .showCamera(true)
                                .showImage(true)
                                .showVideo(false)
                                .setMaxCount(3)
                                .setImagePaths(mImageList)
                                .setImageLoader(new GlideLoader())
                                .start(PushCircleActivity.this, REQUEST_SELECT_IMAGES_CODE);
                        break;
                    case 1:
                        if (mImageList.size() == 0) {
                            ImagePicker.getInstance()
                                    .setTitle("选择视频")
                                    .showCamera(false)
                                    .showImage(false)
                                    .showVideo(true)
                                    .setMaxCount(1)
                                    .setImagePaths(mVideoList)
                                    .setImageLoader(new GlideLoader())
                                    .start(PushCircleActivity.this, REQUEST_SELECT_VIDEO_CODE);
                        } else {
                            FToast.show(mContext, "图片和视频不能一起选择哦");
                        }
                        break;
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches read the picker's result list under "selectItems" and act only on
        // RESULT_OK.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //返回图片集合
            mImageList = data.getStringArrayListExtra("selectItems");

            // Clearing first stops URLs from an earlier selection counting toward the new one.
            // Each image is compressed before upload, and each updateIMg call adds one to
            // pendingImgUploads.
            imgUrlList.clear();
            for (int i = 0; i < mImageList.size(); i++) {
                File file = BitmapUtil.compressImage(mContext,mImageList.get(i));
                updateIMg(file);
            }
        } else if (requestCode == REQUEST_SELECT_VIDEO_CODE && resultCode == RESULT_OK) {
            //返回视频文件列表
            mVideoList = data.getStringArrayListExtra("selectItems");
            // Only the first path is uploaded, and it is sent as is, without compression.
            File file = new File(mVideoList.get(0));
            updateVideo(file);
        }
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream; a file that cannot be opened yields null, and
        // decodeStream can also give null for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * The decrement runs on the main thread, the same thread that increments, so the counter is
     * never changed from two threads at once.
     */
    private void finishImgUpload() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pendingImgUploads--;
                if (pendingImgUploads <= 0 && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    private void updateIMg(File file) {
        // Showing the dialog and counting the call happen before enqueue, so the counter is
        // already positive when any callback lowers it. Each upload builds its own OkHttpClient,
        // and the request carries token, user id and IP fields.
        loadingDialog.show();
        pendingImgUploads++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        //创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        //新建一个call对象
        Call call = client.newCall(request);
        //请求加入调度,这里是异步回调
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // A network failure shows a message and adds no URL.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
                finishImgUpload();
            }
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    // The body is read as a string and parsed into ImgUpdateBean; code 1 means
                    // success, and a parse failure lands in the catch and shows the failure toast.
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean imgUpdateBean = GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (imgUpdateBean.getCode() == 1) {
                        // This runs on an OkHttp worker thread, and uploads finish in any order,
                        // so URLs are stored in completion order, not selection order. The URL is
                        // added on the main thread, where the list is also read.
                        final String url = imgUpdateBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgUrlList.add(url);
                                // Only the last finishing upload refreshes the grid. For example,
                                // with 2 picked, the first URL gives 1 != 2 and nothing changes;
                                // the second gives 2 == 2, so the grid shows, the video frame
                                // hides and the adapter gets the new list.
                                if (mImageList.size() == imgUrlList.size()){
                                    binding.rvImg.setVisibility(View.VISIBLE);
                                    binding.flVideo.setVisibility(View.GONE);
                                    adapter.setNewData(mImageList);
                                    if (mImageList.size() > 0) {
                                        setEnable(true);
                                    } else {
                                        setEnable(false);
                                    }
                                }
                            }
                        });
                    } else {
                        FToast.show(mContext, "上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FToast.show(mContext, "上传失败");
                        }
                    });
                }
                // All uploads share one dialog, so it is dismissed only after the last upload
                // has finished.
                finishImgUpload();
            }
        });
    }
    /**
     * A video upload is a single call with no counter; the dialog closes after the response or the
     * failure.
     */
    private void updateVideo(File file) {
        loadingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileVideoRequest(Constant.URL.Api.upload_video, file, map);
        //创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        //新建一个call对象
        Call call = client.newCall(request);
        //请求加入调度,这里是异步回调
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext, "上传失败");
                    }
                });
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    String s = StringConvert.create().convertSuccess(response);
                    FLog.d("s==" + s);
                    ImgUpdateBean imgUpdateBean = GsonUtil.stringToObject(s, ImgUpdateBean.class);
                    if (imgUpdateBean.getCode() == 1) {
                        // Both values are written on the OkHttp worker thread and read later by
                        // setData when the user submits.
                        videoUrl= imgUpdateBean.getData().getUrl();
                        videoImg = imgUpdateBean.getData().getImgPath();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cover image goes into binding.video, and the add button is
                                // hidden so no more media can be added; submit is enabled even if
                                // no text is typed.
                                GlideUtil.intoDefault(mContext,imgUpdateBean.getData().getImgPath(),binding.video);
                                binding.llAdd.setVisibility(View.GONE);
                                setEnable(true);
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
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void setData(String type) {
        String content = binding.etContent.getText().toString();
        // Rebuilt on each call, so the latest URLs are always sent.
        imgUrl = new String[imgUrlList.size()];
        imgUrlList.toArray(imgUrl);

        HashMap<String, Object> map02 = new HashMap<>();
        map02.put("userToken", SpUtil.getString("userToken"));
        map02.put("userId", SpUtil.getString("user_id"));
        if (type.equals("0")) {
            // Type "0" sends the URLs in Arrays.toString form: two URLs a and b become "[a, b]".
            // Type "1" sends the video URL and cover; type "3" adds neither and sends only
            // content.
            map02.put("imgUrls", Arrays.toString(imgUrl));
        } else if (type.equals("1")) {
            map02.put("videoUrl",videoUrl);
            map02.put("videoImg",videoImg);
        }
        map02.put("type", type);
        map02.put("content", content);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.circlesSave, map02);

        // Code 1 shows success and closes the screen; any other code shows the server's message.
        // The keyboard is hidden in both cases.
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    FToast.show(mContext, "发布成功");
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                hindView();
            }
        }, true);
    }
    /**
     * 隐藏键盘
     */
    public void hindView() {
        // Only the content field can hold focus for typing here, so it is the one view passed to
        // hideSoftKeyboard.
        List<View> viewList = new ArrayList<>();
        viewList.add(binding.etContent);
        hideSoftKeyboard(mContext, viewList);
    }
    /**
     * The submit label turns white when enabled and gray when disabled, and both branches set the
     * button's enabled state to the flag.
     */
    private void setEnable(boolean enable) {
        if (enable) {
            binding.llTitle.tvRight.setTextColor(getResources().getColor(R.color.white));
            binding.llTitle.llRight.setEnabled(enable);
        } else {
            binding.llTitle.tvRight.setTextColor(getResources().getColor(R.color.gray));
            binding.llTitle.llRight.setEnabled(enable);
        }
    }
}
