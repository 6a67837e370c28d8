/*
 * Collects a public inquiry and posts it. onCreate starts loading the department list in the
 * background. Tapping the department field opens a picker over whatever has loaded by then, and
 * the OK button checks the form and posts it. The picked department is held in org, the one piece
 * of state the picker and the submit step share. A successful post closes the screen.
 */
package com.seltano.jlxr.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityAskQuestionsBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.MyLengthFilter;
import com.seltano.jlxr.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*我要问政
 * A public inquiry to one department (chosen from orgList), saved with transactionSave; it then
 * shows in SuggestionFragment's list.
 * */
public class AskQuestionsActivity extends BaseActivity {
    ActivityAskQuestionsBinding binding;
    /**
     * Starts empty and is replaced, not appended to, when orgList answers; until then, or if that
     * call fails, the picker shows no entries.
     */
    private List<OrgBean.Org> orgs = new ArrayList<>();
    /**
     * Null until a department is picked; setData refuses to send while it is still null.
     */
    private OrgBean.Org org;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_questions);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("我要问政");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        // Caps the title at 30 characters and the content at 300 while the user types.
        binding.etTitle.setFilters(new InputFilter[]{new MyLengthFilter(30, mContext)});
        binding.etContent.setFilters(new InputFilter[]{new MyLengthFilter(300, mContext)});
        binding.tvDepartment.setOnClickListener(v -> chooseOrg());
        binding.tvOk.setOnClickListener(v -> setData());
        getOrgs();
    }

    private void getOrgs() {
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.orgList, new HashMap<>());
        finalOkGo.request(okBase, new Callback<OrgBean>() {
            @Override
            public void onSuccess(OrgBean o) {
                // Any code other than 1 leaves orgs as it was and shows the server's message
                // instead.
                if (o.getCode() == 1) {
                    orgs = o.list;
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }

    private void chooseOrg() {
        // The labels are built in list order, so the tapped index maps straight back to orgs:
        // tapping the second name picks orgs.get(1).
        String[] names = new String[orgs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = orgs.get(i).name;
        }
        new AlertDialog.Builder(mContext).setTitle("请选择部门").setItems(names, (dialog, which) -> {
            org = orgs.get(which);
            binding.tvDepartment.setText(org.name);
        }).show();
    }

    /**
     * Department, title and content are checked in that order; the first one missing shows a toast
     * and nothing is sent.
     */
    private void setData() {
        // Both fields are trimmed first, so a title of only spaces counts as empty.
        String title = binding.etTitle.getText().toString().trim();
        String details = binding.etContent.getText().toString().trim();
        if (org == null) {
            FToast.show(mContext, "请选择部门");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            FToast.show(mContext, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            FToast.show(mContext, "请输入问政内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The department is sent both as its id and as its name, together with the device IP from
        // Utils.getIPAddress.
        map.put("orgId", org.id);
        map.put("department", org.name);
        map.put("title", title);
        map.put("details", details);
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.transactionSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    FToast.show(mContext, "提交成功");
                    finish();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Reply of political/orgList: the departments an inquiry can go to.
     */
    static class OrgBean extends BaseBean {
        List<Org> list;

        static class Org {
            String id;
            String name;
        }
    }
}
