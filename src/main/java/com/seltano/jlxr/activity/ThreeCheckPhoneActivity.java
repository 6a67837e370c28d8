/*
 * Handles the phone-check step of a third-party login. It receives the third-party account fields
 * (type, openid, name, headSrc, sex) from the intent and validates the entered phone number
 * locally before calling verifyUsername. On any successful response, it forwards the phone number
 * and all account fields to PerfectActivity, with reg_type "1" when the code is 1 and "0"
 * otherwise, and then closes itself.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityThreeCheckPhoneBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//验证手机号码  第三方
public class ThreeCheckPhoneActivity extends BaseActivity implements View.OnClickListener {
    ActivityThreeCheckPhoneBinding binding;
    /**
     * These empty defaults are overwritten in onCreate by the intent extras, which are null when
     * not supplied.
     */
    private String type = "";
    private String openid = "";
    private String name = "";
    private String headSrc = "";
    private String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_three_check_phone);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_color));
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        headSrc = getIntent().getStringExtra("headSrc");
        sex = getIntent().getStringExtra("sex");
        initClick();
    }

    //隐藏键盘
    public void hindView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(binding.etPhone);
        // Hides the soft keyboard through the base-class helper, which is called when leaving by
        // the back button and after a successful check.
        hideSoftKeyboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                hindView();
                finish();
                break;
            case R.id.tv_right:
                isRegister();
                break;
            default:
                break;
        }
    }

    private void initClick() {
        binding.llBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
    }

    private void isRegister() {
        // An invalid number shows a toast and stops here, so no request is sent.
        if (!Utils.isMobileNO(binding.etPhone.getText().toString())) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("phone", binding.etPhone.getText().toString());
        // The request carries only the phone number. The third-party fields are used only when
        // building the next screen's bundle.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.verifyUsername, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                hindView();
                Bundle bundle = new Bundle();
                // The phone number is read from the input again when the response arrives, not
                // reused from the request map.
                bundle.putString("phone", binding.etPhone.getText().toString());
                bundle.putString("type", type);
                // The string concatenation turns a null openid into the text "null". The other
                // fields are passed through as they are, including null.
                bundle.putString("openid", openid + "");
                bundle.putString("name", name);
                bundle.putString("headSrc", headSrc);
                bundle.putString("sex", sex);

                // The response code only decides reg_type. Both branches go on to PerfectActivity.
                if (response.getCode() == 1) {
                    bundle.putString("reg_type", "1");
                } else {
                    bundle.putString("reg_type", "0");
                }
                startActivitys(mContext, PerfectActivity.class, bundle);
                // Finishing here removes this screen from the back stack, so going back from
                // PerfectActivity does not return to it.
                finish();
            }

        }, false);
    }
}
