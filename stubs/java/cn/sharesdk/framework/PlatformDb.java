// Stand-in for ShareSDK's PlatformDb: the signed-in user's data on one platform.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    /**
     * Kept in memory only, so it is lost with this object; ShareSDK's PlatformDb keeps the user's
     * data on the device.
     */
    private final HashMap<String, String> mData = new HashMap<>();

    public String get(String key) {
        return mData.get(key);
    }

    public String getToken() {
        return get("token");
    }

    public String getUserGender() {
        return get("userGender");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    void putAll(Map<String, String> data) {
        mData.putAll(data);
    }

    void clear() {
        mData.clear();
    }
}
