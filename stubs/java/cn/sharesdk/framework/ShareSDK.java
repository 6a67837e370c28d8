// Stand-in for ShareSDK's ShareSDK entry point: hands out the platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static boolean sEnableAuthTag;

    public static void setEnableAuthTag(boolean enable) {
        sEnableAuthTag = enable;
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return new Platform(name);
    }
}
