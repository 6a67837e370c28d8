// Stand-in for Tencent LiteAV's TXLivePlayConfig: the play settings the app makes, kept as given.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    private boolean mEnableMessage;
    private boolean mAutoAdjustCacheTime;
    private float mMaxAutoAdjustCacheTime;
    private float mMinAutoAdjustCacheTime;

    public void setEnableMessage(boolean enable) {
        mEnableMessage = enable;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        mAutoAdjustCacheTime = auto;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        mMaxAutoAdjustCacheTime = seconds;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        mMinAutoAdjustCacheTime = seconds;
    }
}
