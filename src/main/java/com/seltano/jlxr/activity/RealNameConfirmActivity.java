/*
 * Runs the real-name verification screen, where the user enters a name and ID number, attaches
 * front and back ID card photos, and submits them for review. Each photo is compressed as soon as
 * it is picked and uploaded on its own. The returned server URL is stored in cardIdFront or
 * cardIdReverse and shown in the matching preview. Submitting checks all four values and posts
 * them together, so both uploads must have finished first. An optional "bean" extra pre-fills the
 * form. A stored "approve" flag of "0" turns the submit button into a disabled, already-approved
 * state.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.kongzue.dialog.v3.CustomDialog;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.AutonymSelectBean;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgBean;
import com.seltano.jlxr.databinding.ActivityRealNameConfirmBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.BitmapUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideLoader;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Upload callbacks write the two URL fields on an OkHttp worker thread, and the submit handler
 * reads them on the UI thread.
 */
public class RealNameConfirmActivity extends BaseActivity {
    ActivityRealNameConfirmBinding binding;
    /**
     * Paths returned by the picker for the front (1) and back (2) photo; each result replaces the
     * whole list.
     */
    ArrayList<String> mImageList1 = new ArrayList<>();
    ArrayList<String> mImageList2 = new ArrayList<>();
    /**
     * Request codes tell onActivityResult which side was picked: 101 is the front (Z, ivZ, tvZ)
     * and 102 the back (F, ivF, tvF).
     */
    private int REQUEST_SELECT_IMAGES_CODE1 =101;
    private int REQUEST_SELECT_IMAGES_CODE2 =102;

    private AutonymSelectBean.DataBean bean;
    /**
     * cardIdFront and cardIdReverse hold server image URLs, not local paths; updateUserStatus
     * refuses to submit while either is empty.
     */
    private String cardName,cardNum,cardIdFront,cardIdReverse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name_confirm);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("实名认证");

        // When the extra is absent, bean is null and the form starts empty.
        bean= (AutonymSelectBean.DataBean) getIntent().getSerializableExtra("bean");
        // Only the exact value "0" counts as approved; any other string leaves the button enabled
        // with the submit label.
        String approve = SpUtil.getString("approve");
        switch (approve){
            case "0":
                binding.btnSubmit.setText("认证已通过");
                binding.btnSubmit.setEnabled(false);
                binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.bg_btn_18));
                break;
                default:
                    binding.btnSubmit.setText("提交审核");
                    binding.btnSubmit.setEnabled(true);
                    binding.btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login));
                    break;
        }
        if(bean!=null){
            binding.etCardName.setText(bean.getCardName());
            binding.etCardNum.setText(bean.getCardNum());
            // Seeding the URL fields from the bean lets a resubmission pass the photo checks
            // without picking new images.
            cardIdFront=bean.getCardIdFront();
            cardIdReverse=bean.getCardIdReverse();
            // Back image goes to ivF and front to ivZ, the same views the upload callbacks
            // refresh.
            GlideUtil.intoDefault(mContext,bean.getCardIdReverse(),binding.ivF);
            GlideUtil.intoDefault(mContext,bean.getCardIdFront(),binding.ivZ);
        }
        intiClick();
    }

    private void intiClick(){
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserStatus();
            }
        });
        // One image at most, so the result list read in onActivityResult has its single path at
        // index 0.
        binding.llAddZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(RealNameConfirmActivity.this,REQUEST_SELECT_IMAGES_CODE1); //REQUEST_SELECT_IMAGES_CODE1为Intent调用的requestCode
            }
        });
        binding.llAddF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(RealNameConfirmActivity.this,REQUEST_SELECT_IMAGES_CODE2); //REQUEST_SELECT_IMAGES_CODE2为Intent调用的requestCode
            }
        });
    }

    /**
     * 提交审核
     */
    private void updateUserStatus() {
        // Trimming makes a name of only spaces fail the empty check below.
        cardName=binding.etCardName.getText().toString().trim();
        cardNum=binding.etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(cardName)) {
            FToast.show(mContext,"输入真实姓名");
            return;
        }
        // Utils.isLegalId decides validity; this method adds no message of its own when it returns
        // false.
        if (!Utils.isLegalId(mContext,cardNum)) {
            return;
        }
        // These URLs come only from the bean or a finished upload, so a photo whose upload is
        // still running or has failed stops submission here.
        if (TextUtils.isEmpty(cardIdFront)) {
            FToast.show(mContext,"请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(cardIdReverse)) {
            FToast.show(mContext,"请上传身份证反面");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("cardName",cardName);
        map.put("cardNum",cardNum);
        map.put("cardIdFront",cardIdFront);
        map.put("cardIdReverse",cardIdReverse);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.autonymUpdate, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // Code 1 means accepted: show the pending-review toast and close; any other code
                // shows the server message and keeps the form open.
                if (o.getCode() == 1) {
                    FToast.show(mContext,"已上传成功，待管理员审核");
                    finish();
                }else {
                    FToast.show(mContext,o.getMsg());
                }

            }
        },false);
    }


    /**
     * Shows the success dialog layout; the confirm button only shows a toast and the close area
     * dismisses the dialog.
     */
    public void alertDialog(){
        CustomDialog.show(this, R.layout.dialog_realname_success, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FToast.show(mContext,"前往");
                    }
                });
                v.findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two checks are independent, and a result matches at most one of them by its request
        // code.
        if((requestCode == REQUEST_SELECT_IMAGES_CODE1 )&& resultCode == RESULT_OK){
            // The placeholder hint is hidden when a photo is chosen, before its upload finishes.
            binding.tvZ.setVisibility(View.GONE);
            mImageList1 = data.getStringArrayListExtra("selectItems");
            // The compressed copy, not the original picked file, is what gets uploaded.
            File file1 = BitmapUtil.compressImage(mContext,mImageList1.get(0));
            updateImgZ(file1);

            data.getStringArrayListExtra("selectItems").clear();
        }

        if((requestCode == REQUEST_SELECT_IMAGES_CODE2 )&& resultCode == RESULT_OK){
            binding.tvF.setVisibility(View.GONE);
            mImageList2 = data.getStringArrayListExtra("selectItems");
            File file2 = BitmapUtil.compressImage(mContext,mImageList2.get(0));
            updateImgF(file2);

            data.getStringArrayListExtra("selectItems").clear();
        }
    }

    /**
     * 身份证正面
     * @param file
     */
    private void updateImgZ(File file) {
        // Form fields sent with the file: the stored user token, the stored user id and the device
        // IP from Utils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        // A fresh client is built per upload; enqueue runs the callbacks on a background thread,
        // hence each UI change is posted with runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall( request ).enqueue( new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // 上传失败时提示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext,"上传失败");
                    }
                });
            }

            @Override public void onResponse(Call call, Response response) throws IOException {

                try {
                    // The body is read as a string and parsed into ImgBean; code 1 means the
                    // uploaded image URL is in data.url.
                    String s = StringConvert.create().convertSuccess( response );
                    FLog.d("s=="+s);
                    ImgBean imgUpdateBean =  GsonUtil.stringToObject( s, ImgBean.class);
                    if (imgUpdateBean.getCode()==1) {
                        // The field is set on the worker thread before the preview load is posted
                        // to the UI thread.
                        cardIdFront = imgUpdateBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.intoDefault(mContext, cardIdFront, binding.ivZ);
                            }
                        });
                    }else {
                        FToast.show(mContext,"上传失败");
                    }
        } catch (Exception e) {
            // Any exception while reading or parsing the response, including a missing data
            // object, ends in the same failure toast on the UI thread.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FToast.show(mContext,"上传失败");
                }
            });
        }
            }
        } );
    }


    /**
     * 身份证反面
     * @param file
     */
    private void updateImgF(File file) {
        // Same flow as updateImgZ, but the result goes to cardIdReverse and the ivF preview.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.upload_image, file, map);
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall( request ).enqueue( new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                // 上传失败时提示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FToast.show(mContext,"上传失败");
                    }
                });
            }

            @Override public void onResponse(Call call, Response response) throws IOException {

                try {
                    String s = StringConvert.create().convertSuccess( response );
                    FLog.d("s=="+s);
                    ImgBean imgUpdateBean =  GsonUtil.stringToObject( s, ImgBean.class);
                    if (imgUpdateBean.getCode()==1) {
                        // After this, a later submit sends this URL as cardIdReverse.
                        cardIdReverse = imgUpdateBean.getData().getUrl();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.intoDefault(mContext, cardIdReverse, binding.ivF);
                            }
                        });
                    }else {
                        FToast.show(mContext,"上传失败");
                    }
                } catch (Exception e) {
                    // Parsing or conversion errors are logged and reported as a failed upload,
                    // leaving cardIdReverse unchanged.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FToast.show(mContext,"上传失败");
                        }
                    });
                }
            }
        } );
    }

    /**
     * Decodes an image file at a local path; returns null when the file cannot be opened, and
     * BitmapFactory also yields null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream whether decoding succeeds or throws.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
