/*
 * Lets a user start a password reset by phone. The code button first asks the server whether the
 * number is registered, and only a registered number leads to an SMS request. That request's reply
 * supplies a secret and starts a 60-second resend countdown on the button. The next button checks
 * the phone and code fields, hands phone, code and the stored secret to ForgetPassword2Activity,
 * and closes this screen.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.IsRegisterBean;
import com.seltano.jlxr.databinding.ActivityForgetPasswordBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SMSBean;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.util.VerificationCountDownTimer;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {

    ActivityForgetPasswordBinding binding;
    /**
     * Filled from the SMS reply in getCode and stays null until a send succeeds. It is passed
     * unchanged to the next screen.
     */
    private String secret;
    /**
     * A new countdown is built on each successful SMS request. onDestroy cancels it so its
     * callbacks stop writing to the binding once the screen is gone.
     */
    VerificationCountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        initClick();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish callback runs against a
        // destroyed view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void initClick() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty phone, phone format via Utils.isMobileNO, then empty
                // code. The first failure shows a toast and stops, so nothing is sent to the next
                // screen.
                if (TextUtils.isEmpty(binding.etPhone.getText())) {
                    FToast.show(mContext, "请输入手机号");
                    return;
                }
                if (!Utils.isMobileNO(binding.etPhone.getText().toString())) {
                    FToast.show(mContext, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(binding.etCode.getText())) {
                    FToast.show(mContext, "请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", binding.etPhone.getText().toString());
                bundle.putString("code", binding.etCode.getText().toString());
                bundle.putString("secret", secret);
                startActivitys(mContext, ForgetPassword2Activity.class, bundle);
                // Finishing here means pressing back on the next step does not return to this
                // form.
                finish();
            }
        });

        binding.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the registration check instead of calling getCode directly, so an
                // SMS is only requested for a number the server reports as registered.
                IsNotRegister();

            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The field is read and validated again because this runs after the asynchronous
        // registration reply, and the text may have changed since it was first checked.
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
        map.put("smsType", "3");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean o) {
                // A code of 1 counts as success; any other code shows the server's message and
                // starts no timer.
                if (o.getCode() == 1) {
                    secret = o.getData().getSecret();
                    // 60000 ms in total with 1000 ms ticks. Each tick disables the button and
                    // shows whole seconds left by integer division, so 42500 ms left shows 42s.
                    // onFinish re-enables the button for another request.
                    timer = new VerificationCountDownTimer(60000, 1000) {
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
                            binding.tvCode.setText("重新发送" + "（" + millisUntilFinished / 1000 + "s" + ")");
                        }
                    };
                    timer.timerStart(true); //开启计时器

                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }

        }, false);
    }

    /**
     * 判断是否注册过
     */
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
        // Sent as a GET with the phone number. In the reply, isTrue 0 shows a not-registered
        // toast, 1 goes on to getCode, and any other value does nothing.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.verifyUsername, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<IsRegisterBean>() {
            @Override
            public void onSuccess(IsRegisterBean o) {
                if(o.getCode() == 1){
                    if (o.getData().getIsTrue() == 0) {
                        FToast.show(mContext, "此手机号尚未注册");
                    } else if (o.getData().getIsTrue() == 1) {
                        getCode();

                    }
                }else {
                    FToast.show(mContext, o.getMsg());
                }

            }

        }, true);
    }

}
