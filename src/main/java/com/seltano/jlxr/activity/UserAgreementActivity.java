/*
 * Loads a dictionary entry from dictList by the "number" extra and renders the first entry's
 * content as HTML in a WebView. The title bar shows the "title" extra.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityUserAgreementBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;

import java.util.HashMap;
import java.util.List;

/*用户协议 / 隐私政策
 * Shows the dictionary entry whose number the caller passes (APP_USER_AGREEMENT or APP_YSZC); its
 * content is HTML.
 * */
public class UserAgreementActivity extends BaseActivity {
    ActivityUserAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        getData(getIntent().getStringExtra("number"));
    }

    private void getData(String number) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", number);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.dictList, map);
        finalOkGo.request(okBase, new Callback<DictBean>() {
            @Override
            public void onSuccess(DictBean o) {
                // Only the first entry is shown. A code-1 reply with no entries leaves the page
                // blank without a message, while any other code shows the server message.
                if (o.getCode() == 1 && o.list != null && o.list.size() > 0) {
                    // The HTML is declared as UTF-8 text/html and loaded with a null base URL.
                    binding.web.loadDataWithBaseURL(null, o.list.get(0).content, "text/html", "utf-8", null);
                } else if (o.getCode() != 1) {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }

    /**
     * Reply of common/dictList: the entries under the number asked for.
     */
    static class DictBean extends BaseBean {
        List<Dict> list;

        static class Dict {
            String name;
            String content;
        }
    }
}
