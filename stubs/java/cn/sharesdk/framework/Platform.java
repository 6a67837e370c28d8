// Stand-in for ShareSDK's Platform: a social platform with no app or server behind it; the user who signs in is the one a run gives in the system properties "sharesdk.<platform name>.<field>" (userId, userName, userIcon, userGender, token, userTags, ...; "cancel"=true makes the user cancel).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
    }

    // The platform's app counts as installed when the run gives a user for it.
    public boolean isClientValid() {
        return !TextUtils.isEmpty(System.getProperty(prefix() + "userId"));
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(mDb.getUserId());
    }

    // Signs the user in on the platform and reports the user's data, on a later turn of the main loop.
    public void showUser(String account) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (!isClientValid()) {
                    mListener.onError(Platform.this, ACTION_USER_INFOR, new Throwable(mName + " is not available on this device"));
                    return;
                }
                if (Boolean.parseBoolean(System.getProperty(prefix() + "cancel"))) {
                    mListener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                Map<String, String> user = new HashMap<>();
                for (String key : System.getProperties().stringPropertyNames()) {
                    if (key.startsWith(prefix())) {
                        user.put(key.substring(prefix().length()), System.getProperty(key));
                    }
                }
                mDb.putAll(user);
                mListener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>(user));
            }
        });
    }

    private String prefix() {
        return "sharesdk." + mName + ".";
    }

    // What is shared, as handed to a ShareContentCustomizeCallback.
    public static class ShareParams {
    }
}
