/*
 * Shows the profile held in SpUtil and edits it one field at a time. Name and intro open a
 * ReSetUserInfoDailog whose confirmed value updateInfo posts. The avatar is picked, compressed and
 * uploaded with a raw OkHttp call, and the URL it returns is posted through updateInfo as icon.
 * Each code-1 reply is stored with UserUtil.saveUserInfo, and showInfo then rereads the stored
 * values, so the screen reflects what was saved. The password form is checked locally and posted
 * separately without touching the stored profile.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.convert.StringConvert;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgBean;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.databinding.ActivityUserInfoBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.BitmapUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideLoader;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.ReSetUserInfoDailog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*个人信息
 * Avatar, name and intro go through updateUserInfo, whose reply is saved like a login's (so the My
 * tab follows); a new avatar is first uploaded to uploadUserAvatar. The password changes with
 * updatePassword.
 * */
public class UserInfoActivity extends BaseActivity {
    ActivityUserInfoBinding binding;
    /**
     * Identifies the picker's result in onActivityResult.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 101;
    /**
     * Most recent input dialog. edit's callback reads this field when a value arrives, so it
     * refers to whichever dialog is current at that moment.
     */
    private ReSetUserInfoDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("个人信息");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.llHead.setOnClickListener(v -> ImagePicker.getInstance().setTitle("选择图片").showCamera(true)
                .showImage(true).showVideo(false).setMaxCount(1).setImageLoader(new GlideLoader())
                .start(UserInfoActivity.this, REQUEST_SELECT_IMAGES_CODE));
        // The field key, hint, current text and a maximum length go to the dialog: 10 for the name
        // and 100 for the intro.
        binding.llName.setOnClickListener(v -> edit("realName", "请输入姓名", binding.tvName.getText().toString(), 10));
        binding.llIntro.setOnClickListener(v -> edit("bio", "请输入简介", binding.tvIntro.getText().toString(), 100));
        binding.tvPassword.setOnClickListener(v -> updatePassword());
        showInfo();
    }

    private void showInfo() {
        // All four views read stored values rather than reply fields, so after an update they show
        // whatever saveUserInfo stored.
        GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);
        binding.tvName.setText(SpUtil.getString("real_name"));
        binding.tvIntro.setText(SpUtil.getString("intro"));
        binding.tvPhone.setText(SpUtil.getString("username"));
    }

    private void edit(String key, String hint, String text, int max) {
        dialog = new ReSetUserInfoDailog(this, hint, text, max, value -> updateInfo(key, value, dialog));
        dialog.show(getSupportFragmentManager(), key);
    }

    /**
     * Sends one changed field; inputDialog, when given, is the input dialog waiting for the reply.
     */
    private void updateInfo(String key, String value, ReSetUserInfoDailog inputDialog) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_USERINFO, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                // The progress indicator is hidden on every reply, but the dialog closes only on
                // code 1, so a refused value stays open for editing.
                if (inputDialog != null) {
                    inputDialog.hideProgressdialog();
                }
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                    showInfo();
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (inputDialog != null) {
                    inputDialog.hideProgressdialog();
                }
            }
        }, inputDialog == null);
    }

    private void updatePassword() {
        // The old password only has to be non-empty. The new one must be 6 to 18 characters
        // inclusive, so "abc123" passes and a 19-character one is refused. Neither field is
        // trimmed.
        String oldPassword = binding.etOldPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            FToast.show(mContext, "请输入原密码");
            return;
        }
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            FToast.show(mContext, "请输入6-18位密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_PASSWORD, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    FToast.show(mContext, "修改成功");
                    // Both fields are cleared only after a code-1 reply.
                    binding.etOldPassword.setText("");
                    binding.etNewPassword.setText("");
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is skipped. Otherwise the first path in selectItems is compressed and
        // uploaded.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            uploadAvatar(BitmapUtil.compressImage(mContext, images.get(0)));
        }
    }

    /**
     * Multipart upload like RealNameConfirmActivity's; the URL it returns becomes the user's icon.
     */
    private void uploadAvatar(File file) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        map.put("ip", Utils.getIPAddress(mContext));
        // The request is built by finalOkGo with the token, user id and IP, then sent on a new
        // OkHttpClient outside the Callback chain.
        Request request = finalOkGo.getFileRequest(Constant.URL.Api.UPLOAD_USERAVATAR, file, map);
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp delivers these callbacks off the main thread, so every toast and
                // follow-up call goes through runOnUiThread.
                runOnUiThread(() -> FToast.show(mContext, "上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read as a string and parsed into ImgBean. Any exception while
                    // reading or parsing lands in the catch and shows the same upload-failed
                    // toast.
                    ImgBean img = GsonUtil.stringToObject(StringConvert.create().convertSuccess(response), ImgBean.class);
                    runOnUiThread(() -> {
                        if (img.getCode() == 1) {
                            // Passing a null dialog makes updateInfo send its flag as true and
                            // skip all dialog handling.
                            updateInfo("icon", img.getData().getUrl(), null);
                        } else {
                            FToast.show(mContext, "上传失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> FToast.show(mContext, "上传失败"));
                }
            }
        });
    }
}
