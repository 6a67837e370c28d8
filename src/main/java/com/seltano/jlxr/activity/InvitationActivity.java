/*
 * Asks the server for the app's version record and draws its url as a QR code, keeping that url
 * for the share button. getData runs once from onCreate. The share click reads the url field that
 * the reply fills, so a tap before a successful reply does nothing, and so does a tap after a
 * refused one.
 */
package com.seltano.jlxr.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.VersionBean;
import com.seltano.jlxr.databinding.ActivityInvitationBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.QRCodeUtil;
import com.seltano.jlxr.util.ShareUtils;
import com.seltano.jlxr.util.SpUtil;

import java.util.HashMap;

/*邀请好友
 * A QR code of the app's download address (the url cmsVersionUpdate gives, as the update check reads
 * it), and the share sheet for the same address.
 * */
public class InvitationActivity extends BaseActivity {
    ActivityInvitationBinding binding;
    /**
     * Download address taken from the version reply. It stays null until a code-1 reply arrives,
     * which is why the share click checks it for emptiness first.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitation);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("邀请好友");
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.tvShare.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                ShareUtils.showH5Share(mContext, finalOkGo, getString(R.string.app_name), url, "", SpUtil.getString("user_id"), "");
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // versionName of the installed package. If the lookup throws, the map simply has no
            // versionId and the request is still sent.
            map.put("versionId", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("type", "1");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getVersion, map);
        finalOkGo.request(okBase, new Callback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean o) {
                // Only code 1 carries data. Any other code shows the server message and leaves
                // both the QR image and url unset.
                if (o.getCode() == 1) {
                    url = o.getData().getUrl();
                    binding.ivCode.setImageBitmap(QRCodeUtil.createQRCode(url));
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, true);
    }
}
