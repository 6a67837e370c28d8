/*
 * Handles phone-and-password login and third-party login for WeChat, QQ and Sina Weibo through
 * ShareSDK. Tapping a platform icon first sets `type` to that platform's code and then asks the
 * SDK for the user profile. onComplete passes the platform user id through a Handler to
 * LoginBinding, which sends `type` and the id as openid to the third-party login API. On code 1,
 * both paths save the returned user info and replace this screen with MainActivity. On third-party
 * code -10, the stored platDB profile is forwarded to ThreeCheckPhoneActivity.
 */
package com.seltano.jlxr.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.databinding.ActivityLoginBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements PlatformActionListener {

    ActivityLoginBinding binding;

    /**
     * Played on the agreement row when login is tapped while the agreement checkbox is unticked.
     */
    private Animation shake;
    /**
     * Profile of the last platform whose user-info fetch completed; LoginBinding reads name, icon
     * and gender from it on code -10, and returns early there if it is still null.
     */
    PlatformDb platDB;
    /**
     * Platform code sent as "type" to the third-party login API and passed to
     * ThreeCheckPhoneActivity: 1 is WeChat, 2 is QQ, 3 is Sina Weibo. The icon click sets it
     * before the SDK call; it stays 0 until an icon is tapped.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setImmersiveStatusBar(binding.llLogin);

        shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        initClick();
    }

    private void initClick() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open UserAgreementActivity and differ only in the title and
                // "number" strings they pass.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("number", "APP_USER_AGREEMENT");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });

        binding.tvYszv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("number", "APP_YSZC");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        binding.tvCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CodeLoginActivity.class, null);
            }
        });

        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, ForgetPasswordActivity.class, null);
            }
        });

        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration replaces this screen, while code login and password reset leave it
                // on the back stack.
                startActivitys(mContext, RegisterActivity.class, null);
                finish();
            }
        });

        binding.ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                QQ();
            }
        });

        binding.ivWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                Sina();
            }
        });

        binding.ivWeiChar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                WeChat();
            }
        });
    }

    /**
     * Checks run in order (agreement, empty phone, phone format, password length). The first
     * failure stops with a shake or a toast, so no request is sent.
     */
    private void login() {
        if (!binding.cb.isChecked()) {
            binding.llAgreement.startAnimation(shake);
            return;
        }

        String username = binding.etUsername.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }

        if (!Utils.isMobileNO(username)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }

        // Applies to the trimmed password, so "12345" or "  12345  " is rejected.
        if (password.length() < 6) {
            FToast.show(mContext, "密码最短为 6 个字符");
            return;
        }

        // Base64.DEFAULT ends with a newline and wraps long output into lines. For "123456" this
        // gives "MTIzNDU2\n", which is wrapped as "sMTIzNDU2\nfg". encodeUrl turns each newline
        // into "%0A", and the replace removes every one, leaving "sMTIzNDU2fg".
        String p = new String(Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        String a = "s" + p + "fg";

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", username);
        map.put("password", encodeUrl(a).replace("%0A", ""));
        map.put("ip", Utils.getIPAddress(mContext));
        // Posts the phone, the transformed password and the device IP; on any code other than 1
        // the server's message is shown and the user stays on this screen.
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.LOGIN, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                    hideSoftKeyboard();
                    startActivitys(mContext, MainActivity.class, null);
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }


    /**
     * Uri.encode keeps letters, digits, its own unreserved marks and every character listed here,
     * and percent-encodes the rest. So a Base64 "+" becomes "%2B", while "/" and "=" pass through
     * unchanged.
     */
    public static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /**
     * The three platform methods follow the same steps. removeAccount(true) drops any stored
     * authorization so that each tap authorizes again. showUser(null) then fetches the profile and
     * reports to this activity's onComplete, onError or onCancel.
     */
    private void Sina() {
        ShareSDK.setEnableAuthTag(true);
        Platform plat = ShareSDK.getPlatform("SinaWeibo");
        plat.removeAccount(true);
        plat.setPlatformActionListener(this);
        plat.isClientValid();
        plat.isAuthValid();
        plat.showUser(null);
    }

    private void WeChat() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setEnableAuthTag(true);
        plat.removeAccount(true);
        plat.setPlatformActionListener(this);
        plat.isClientValid();
        plat.isAuthValid();
        plat.showUser(null);
    }

    private void QQ() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setEnableAuthTag(true);
        plat.removeAccount(true);

        plat.setPlatformActionListener(this);
        plat.isClientValid();
        plat.isAuthValid();
        plat.showUser(null);
    }

    /**
     * Copies the platform's stored userTags into the result map for the log line. Only a user-info
     * action goes on to log in.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        hashMap.put("userTags",platform.getDb().get("userTags"));
        Log.e("SDK+", " SdkTagsMainActivity platform: " + platform + " action: " + action + " hashMap " + hashMap + "userTags" + hashMap.get("userTags"));
        if (action == Platform.ACTION_USER_INFOR) {
            platDB = platform.getDb();
            platDB.getToken();
            platDB.getUserGender();
            platDB.getUserIcon();
            platDB.getUserId();
            platDB.getUserName();

            FLog.d("getUserId： " + platDB.getUserId());
            FLog.d("getUserGender： " + platDB.getUserGender());
            FLog.d("getUserIcon： " + platDB.getUserIcon());
            FLog.d("getUserName： " + platDB.getUserName());

            // The user id goes through the handler instead of calling LoginBinding directly, so
            // the request and the screen changes run on the handler's thread.
            Message message = new Message();
            message.obj = platDB.getUserId();
            handler.sendMessage(message);
            //获取用户授权资料成功
        }
    }

    /**
     * Built with no looper argument while the activity is constructed, so it is bound to that
     * thread's looper. handleMessage needs msg.obj to be non-null, because it calls toString() on
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginBinding(msg.obj.toString());
        }
    };


    /**
     * Errors and cancels are only logged; `type` keeps the value from the last tap and no request
     * is made.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e("SDK+", " SdkTagsMainActivity onError platform: " + platform + " i: " + i + " throwable " + throwable.getMessage());

    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("SDK+", " SdkTagsMainActivity onCancel platform: " + platform + " i: " + i);

    }

    /**
     * Sends `type` with the platform user id as openid. On code 1 the user is logged in as in
     * login(). On -10 the openid, type and platDB name, icon and gender go to
     * ThreeCheckPhoneActivity, which replaces this screen. Any other code shows the server's
     * message.
     */
    private void LoginBinding(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("openid", code);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.userThirdPartyLogin, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                    hideSoftKeyboard();
                    startActivitys(mContext, MainActivity.class, null);
                    finish();
                } else if (o.getCode() == -10) {
                    if (platDB == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", code);
                    bundle.putString("type", "" + type);
                    bundle.putString("name", platDB.getUserName());
                    bundle.putString("headSrc", platDB.getUserIcon());
                    bundle.putString("sex", platDB.getUserGender());
                    startActivitys(mContext, ThreeCheckPhoneActivity.class, bundle);
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
