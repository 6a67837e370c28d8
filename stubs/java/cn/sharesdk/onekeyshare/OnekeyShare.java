// Stand-in for ShareSDK's OnekeyShare panel: a plain list of platforms; the one the user picks goes to the callback. Nothing is sent to a platform.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};

    private static Map<String, String> sLastShown;

    private final HashMap<String, String> mContent = new HashMap<>();
    private boolean mSsoDisabled;
    private ShareContentCustomizeCallback mCallback;

    /**
     * The flag is only stored and never read here, whereas OnekeyShare then authorizes through a
     * web page instead of the platform's app.
     */
    public void disableSSOWhenAuthorize() {
        mSsoDisabled = true;
    }

    public void setTitle(String title) {
        mContent.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mContent.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mContent.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        mContent.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        mContent.put("url", url);
    }

    public void setSite(String site) {
        mContent.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mContent.put("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCallback = callback;
    }

    // For runs: what the panel opened last was given (title, titleUrl, text, imageUrl, url, site, siteUrl).
    public static Map<String, String> lastShown() {
        return sLastShown;
    }

    public void show(Context context) {
        sLastShown = new HashMap<>(mContent);
        new AlertDialog.Builder(context)
                .setTitle(mContent.get("title"))
                .setItems(PLATFORMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                        if (mCallback != null) {
                            // The params are always empty, whereas OnekeyShare hands the callback
                            // params already filled with the content set on the panel.
                            mCallback.onShare(platform, new Platform.ShareParams());
                        }
                    }
                })
                .show();
    }
}
