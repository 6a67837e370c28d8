/*
 * Second step of a password reset. It takes the phone number, verification code and secret from
 * its launching intent and shows a prompt naming the phone. On tap it posts those values with the
 * new password and the device IP. Code 1 shows a success toast and closes the screen; any other
 * code shows the server's message and stays.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityForgetPassword2Binding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.Utils;

import java.util.HashMap;

/*忘记密码第二步
* */
public class ForgetPassword2Activity extends BaseActivity {
    ActivityForgetPassword2Binding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_forget_password2);
        setImmersiveStatusBar(true,getResources().getColor(R.color.theme_status));
        initClick();
    }

    private void initClick() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Used only for the on-screen prompt. `setPassword` reads the same extra again when it
        // builds the request.
        String username=getIntent().getStringExtra("phone");
        binding.tvMsg.setText("请设置"+username+"的登录密码");

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPassword();
            }
        });
    }

    private void setPassword(){
        // The password is not trimmed, unlike the fields in the other screens, so leading or
        // trailing spaces are sent as typed. Only emptiness is checked.
        String password = binding.etPassword.getText().toString();
        // The extras are re-read from the intent on every tap rather than cached in fields.
        String username = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        String secret = getIntent().getStringExtra("secret");
        if (TextUtils.isEmpty(password)) {
            FToast.show(mContext, "请输入密码");
            return;
        }

        // These keys are the fields of the reset request. "phone" carries the value of the "phone"
        // extra.
        HashMap<String,Object> map=new HashMap<>();
        map.put("phone",username);
        map.put("code",code);
        map.put("newPassword",password);
        map.put("secret",secret);
        map.put("ip", Utils.getIPAddress(mContext));

        OkBase okBase= OkBaseUtil.getOkBase("post", Constant.URL.Api.RESET_PASSWORD,map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode()==1){
                    FToast.show(mContext,"修改成功");
                    finish();
                }else{
                    FToast.show(mContext,baseBean.getMsg());
                }
            }
        },true);

    }
}
