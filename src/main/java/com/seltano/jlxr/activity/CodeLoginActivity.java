/*
 * Signs a user in with a phone number and an SMS code. Tapping the code button checks the number,
 * asks the server to send an SMS and keeps the secret it returns. Login then posts the phone, the
 * typed code, that secret and the device IP, so a code must be requested before login goes ahead.
 * On success the user data is saved and the main screen replaces this one. A 60-second countdown
 * disables the code button between requests and is cancelled when the activity is destroyed.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.databinding.ActivityCodeLoginBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SMSBean;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.util.VerificationCountDownTimer;

import java.util.HashMap;

public class CodeLoginActivity extends BaseActivity {
    ActivityCodeLoginBinding binding;
    /**
     * Secret returned by the send-SMS call. It stays null until a request succeeds, and login
     * refuses to run while it is empty. Each later successful request overwrites it.
     */
    private String secret;
    /**
     * Countdown for the resend button. A new one is created on each successful code request; it is
     * null before the first request and after onDestroy.
     */
    VerificationCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_code_login);
        setImmersiveStatusBar(binding.llLogin);
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from writing to the views of a destroyed screen. The
        // null check covers the case where no code was ever requested.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initClick() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        binding.tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the password login screen without finishing this one, so back returns
                // here.
                startActivitys(mContext, LoginActivity.class, null);
            }
        });
        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        binding.regiseter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, RegisterActivity.class, null);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Both checks run before any request, so an empty or malformed number never reaches the
        // server and no timer starts.
        String username = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(username)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(username)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", username);
        // The server reply to this request carries the secret that login must send back.
        map.put("smsType", 1);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, map);
        finalOkGo.request(okBase, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean o) {
                // A code of 1 means success. Any other value only shows the server message,
                // leaving the button enabled and any earlier secret in place.
                if (o.getCode() == 1) {
                    secret = o.getData().getSecret();
                    // 60000 ms in total with 1000 ms steps gives about one tick per second for a
                    // minute.
                    timer = new VerificationCountDownTimer(60000, 1000) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // When the countdown ends, the button is enabled again so the user can
                            // ask for a new code.
                            binding.tvCode.setEnabled(true);
                            binding.tvCode.setText("重新获取");
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            super.onTick(millisUntilFinished);
                            binding.tvCode.setEnabled(false);
                            // Integer division drops the remainder, e.g. 59400 ms left shows 59s.
                            binding.tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
                        }
                    };
                    timer.timerStart(true);
                }else {
                    FToast.show(mContext, o.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, true);
    }

    /**
     * 登陆请求
     */
    private void login() {
        // The typed code is sent as entered; only the phone number checks and the presence of a
        // secret gate the request.
        String username = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(username)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(secret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", username);
        map.put("code", code);
        map.put("secret", secret);
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SMS_LOGIN, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    // User data is stored before the main screen starts, and finish removes this
                    // login screen from the back stack.
                    UserUtil.saveUserInfo(o.getData());
                    hideSoftKeyboard();
                    startActivitys(mContext,MainActivity.class,null);
                    finish();
                }else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }
}
