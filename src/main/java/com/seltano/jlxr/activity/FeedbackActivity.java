/*
 * Collects feedback text, a name and a contact value, and posts them together with the device's IP
 * address. A watcher keeps a character counter beside the feedback box, and input filters bound
 * both text fields. On submit, `setData` checks the three fields in order and stops at the first
 * empty one. The screen closes only when the server answers with code 1.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityFeedbackBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.MyLengthFilter;
import com.seltano.jlxr.util.Utils;

import java.util.HashMap;

/*意见反馈
* */
public class FeedbackActivity extends BaseActivity {
    ActivityFeedbackBinding binding;
    /**
     * Filled in by `setData` on each submit, from the trimmed field text.
     */
    private String ask,name,phone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("意见反馈");
        intiClick();
    }

    private void intiClick() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only `afterTextChanged` acts. The other two callbacks are required by `TextWatcher` and
        // left empty.
        binding.etAsk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This counts the untrimmed text, spaces included. For example, "  ab" shows
                // 4/300.
                binding.tvAskNum.setText(editable.toString().length()+"/300");
            }
        });

        // Every tap re-reads and re-validates all fields, so a repeated tap sends a new request.
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
            }
        });
        // `setFilters` replaces any filters declared in the layout. The 300 passed for the
        // feedback box matches the "/300" counter.
        binding.etName.setFilters(new InputFilter[]{new MyLengthFilter(4,mContext)});
        binding.etAsk.setFilters(new InputFilter[]{new MyLengthFilter(300,mContext)});
    }

    /**
     * Checks run in the order feedback, name, contact. Each is trimmed first, so whitespace-only
     * input counts as empty. The contact value is only checked for emptiness, not format.
     */
    private void setData() {
        ask=binding.etAsk.getText().toString().trim();
        if (TextUtils.isEmpty(ask)){
            FToast.show(mContext,"请填写您的意见或建议");
            return;
        }

        name=binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            FToast.show(mContext,"输入真实姓名");
            return;
        }
        phone=binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            FToast.show(mContext,"请输入联系方式");
            return;
        }

        // These map keys are the request fields the server reads.
        HashMap<String,Object> map=new HashMap<>();
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("mobile",phone);
        map.put("username",name);
        map.put("text",ask);
        OkBase okBase= OkBaseUtil.getOkBase("post", Constant.URL.Api.guestbookSave,map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // On any code other than 1 the screen stays open and no message is shown here.
                if (baseBean.getCode()==1){
                    FToast.show(mContext,"提交成功");
                    finish();
                }
            }
        },false);
    }

}
