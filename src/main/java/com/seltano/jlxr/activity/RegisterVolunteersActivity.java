/*
 * Loads the user's volunteer record to prefill name, phone and service intent, then validates and
 * submits the form. Submit saves a new record or updates the existing one depending on
 * volunteerId. Only getData's reply sets volunteerId, so which endpoint is chosen depends on
 * whether that reply has arrived.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityRegisterVolunteersBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.Utils;

import java.util.HashMap;

/*志愿者注册
 * Opens with the user's volunteer record (volunteerSelect) when there is one. Submitting saves a new
 * record, or updates the one shown.
 * */
public class RegisterVolunteersActivity extends BaseActivity {
    ActivityRegisterVolunteersBinding binding;
    /**
     * Id of the record volunteerSelect returned; null while the user has none.
     */
    private String volunteerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_volunteers);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("志愿者注册");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.tvOk.setOnClickListener(v -> setData());
        getData();
    }

    private void getData() {
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.volunteerSelect, new HashMap<>());
        finalOkGo.request(okBase, new Callback<VolunteerBean>() {
            @Override
            public void onSuccess(VolunteerBean o) {
                // No record yet is not an error here: the form just stays empty.
                if (o.getCode() == 1 && o.data != null) {
                    // The id is kept so that submit switches to the update endpoint.
                    volunteerId = o.data.id;
                    binding.etName.setText(o.data.name);
                    binding.etPhone.setText(o.data.phone);
                    binding.etContent.setText(o.data.content);
                }
            }
        }, false);
    }

    private void setData() {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        // Checks run in form order and stop at the first failure. The phone must pass
        // Utils.isMobileNO, so an empty phone fails there too.
        if (TextUtils.isEmpty(name)) {
            FToast.show(mContext, "请输入姓名");
            return;
        }
        if (!Utils.isMobileNO(phone)) {
            FToast.show(mContext, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            FToast.show(mContext, "请输入服务意向或特长");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("content", content);
        map.put("ip", Utils.getIPAddress(mContext));
        // The save endpoint is the default. With a loaded record, its id is added and the update
        // endpoint is used instead, with the other fields unchanged.
        String url = Constant.URL.Api.volunteerSave;
        if (volunteerId != null) {
            map.put("id", volunteerId);
            url = Constant.URL.Api.volunteerUpdate;
        }
        OkBase okBase = OkBaseUtil.getOkBase("post", url, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    FToast.show(mContext, "提交成功");
                    // The screen closes only on code 1. Otherwise the form stays filled for
                    // another try.
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Reply of circles/volunteerSelect: the user's record, data null when there is none.
     */
    static class VolunteerBean extends BaseBean {
        Data data;

        static class Data {
            String id;
            String name;
            String phone;
            String content;
        }
    }
}
