// Stand-in for ShareSDK's ShareContentCustomizeCallback: called with the platform the user picks to share to.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
