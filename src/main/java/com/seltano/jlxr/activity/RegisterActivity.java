/*
 * Runs new-user registration with an SMS verification code. Tapping the code button first asks the
 * server whether the phone number is already registered, and only an unregistered number leads to
 * the SMS request. A successful SMS request stores a secret and starts a 60-second countdown on
 * that button. Registering sends the phone, password, typed code and secret, and requires that a
 * code was requested first. On success it saves the user, calls UserUtil.isRove and closes the
 * screen.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.IsRegisterBean;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.databinding.ActivityRegisterBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SMSBean;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.util.VerificationCountDownTimer;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    ActivityRegisterBinding binding;
    /**
     * 60秒验证码
     */
    VerificationCountDownTimer timer;
    /**
     * Secret returned with the SMS; empty until a code is sent, replaced on each resend, and sent
     * along with the code at registration.
     */
    private String secret;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("新用户注册");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the screen is gone; timer
        // is null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private void initClick() {
        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code button goes through the registration check instead of calling getCode
                // directly.
                IsNotRegister();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userRegister();
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // getCode repeats the phone checks, so it also rejects bad input if called on its own.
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
        map.put("smsType", "2");

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean o) {
                if (o.getCode() == 1) {
                    secret = o.getData().getSecret();
                    // A 60,000 ms countdown with 1,000 ms ticks; with 45,300 ms left the label
                    // shows 45s. The button stays disabled during the count and is re-enabled with
                    // the retry label at the end.
                    timer = new VerificationCountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            binding.tvCode.setEnabled(true);
                            binding.tvCode.setText("重新获取");
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            super.onTick(millisUntilFinished);
                            binding.tvCode.setEnabled(false);
                            binding.tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
                        }
                    };
                    timer.timerStart(true);
                }else {
                    FToast.show(mContext,o.getMsg());
                }

            }
        }, false);
    }

    private void IsNotRegister() {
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
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.verifyUsername, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<IsRegisterBean>() {
            @Override
            public void onSuccess(IsRegisterBean o) {
                if (o.getCode()==1){
                    // isTrue 0 means unregistered, so a code is sent; 1 means already registered;
                    // any other value does nothing.
                    if (o.getData().getIsTrue()==0){
                        getCode();
                    }else if (o.getData().getIsTrue()==1){
                        FToast.show(mContext,"此手机号已注册");
                    }
                }else {
                    // Any code other than 1 shows the server message, and no SMS is requested.
                    FToast.show(mContext, o.getMsg());
                }
            }
        },true);
    }


    /**
     * 注册
     */
    private void userRegister() {
        // Fields are not trimmed, so surrounding spaces are checked and sent as typed.
        String username = binding.etPhone.getText().toString();
        String password = binding.etPassword.getText().toString();
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            FToast.show(mContext, "请输入手机号");
            return;
        }
        if (!Utils.isMobileNO(username)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        // Lengths 6 through 18 pass: 5 characters are rejected and 18 accepted. The code field has
        // no local check and may be sent empty.
        if (password.length()<6 || password.length()>18) {
            FToast.show(mContext, "请输入6-18位密码");
            return;
        }
        // A non-empty secret shows that a code request succeeded, so registration needs the code
        // button to have been used first.
        if (TextUtils.isEmpty(secret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", username);
        map.put("password", password);
        map.put("code", code);
        map.put("secret", secret);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.userRegister, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    // The user data is saved before UserUtil.isRove, which receives the same
                    // request helper, and the screen closes after both.
                    UserUtil.saveUserInfo(o.getData());
                    hideSoftKeyboard();
                    UserUtil.isRove(mContext,finalOkGo);
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }

            }
        },true);
    }


}
