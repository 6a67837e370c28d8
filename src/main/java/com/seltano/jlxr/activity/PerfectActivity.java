/*
 * Binds a third-party account to a phone number. getCode asks SEND_SMS for a code (smsType 1) and
 * keeps the secret from the reply. bind then posts the phone, the typed code, that secret and the
 * platform fields from the intent to tripartiteLoginBinding. A code-1 reply is stored through
 * UserUtil.saveUserInfo and opens MainActivity. Each successful send starts a 60-second countdown
 * that locks the resend button.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.databinding.ActivityPerfectBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.SMSBean;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.util.VerificationCountDownTimer;

import java.util.HashMap;

/*完善信息 第三方
 * Last step of a third-party login the server answered -10 (not bound): the phone that
 * ThreeCheckPhoneActivity checked gets an SMS code, and tripartiteLoginBinding binds the platform
 * account (type, openid and profile) to it. The reply is a session, saved as a login's is.
 * */
public class PerfectActivity extends BaseActivity {
    ActivityPerfectBinding binding;
    /**
     * Read from the "phone" extra and sent unchanged by both requests.
     */
    private String phone;
    /**
     * Set by a successful send-code reply; submit refuses to run while it is empty.
     */
    private String secret;
    /**
     * A new timer is created for each successful send. onDestroy cancels the one held here, so its
     * ticks stop touching the views once the screen is gone.
     */
    VerificationCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perfect);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("完善信息");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        phone = getIntent().getStringExtra("phone");
        binding.tvPhone.setText("手机号：" + phone);
        binding.tvCode.setOnClickListener(v -> getCode());
        binding.tvOk.setOnClickListener(v -> bind());
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", 1);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.SEND_SMS, map);
        finalOkGo.request(okBase, new Callback<SMSBean>() {
            @Override
            public void onSuccess(SMSBean o) {
                if (o.getCode() == 1) {
                    secret = o.getData().getSecret();
                    // Counts down 60000 ms in 1000 ms steps. The label uses millisUntilFinished /
                    // 1000, which drops the remainder, so 42500 ms shows as 42s.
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
                            binding.tvCode.setText("重新发送（" + millisUntilFinished / 1000 + "s)");
                        }
                    };
                    timer.timerStart(true);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    private void bind() {
        String code = binding.etCode.getText().toString().trim();
        // The secret is checked before the code, so without a sent code the user sees the get-code
        // prompt even when a code has been typed.
        if (TextUtils.isEmpty(secret)) {
            FToast.show(mContext, "请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            FToast.show(mContext, "请输入验证码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("secret", secret);
        // Platform fields are copied from the extras under the same names. A missing extra is put
        // into the map as null.
        for (String key : new String[]{"type", "openid", "name", "headSrc", "sex", "reg_type"}) {
            map.put(key, getIntent().getStringExtra(key));
        }
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.tripartiteLoginBinding, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                    hideSoftKeyboard();
                    // The main screen opens and this one finishes, so back does not return to the
                    // binding form.
                    startActivitys(mContext, MainActivity.class, null);
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }
}
