package com.seltano.jlxr.util;

import android.content.Context;
import android.content.Intent;

/**
 * 打开微信小程序 | the service runs as a WeChat mini program, so WeChat must be on the phone.
 */
public class WXLaunchMiniUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private Context context;

    public WXLaunchMiniUtil(Context context) {
        this.context = context;
    }

    /**
     * Opens WeChat, where the mini program is found; without WeChat a toast says to install it.
     */
    public void sendReq() {
        Intent intent = UserUtil.isAvilible(WECHAT_PACKAGE, context)
                ? context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) : null;
        if (intent == null) {
            FToast.show(context, "未安装微信，请下载安装");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
