// Stand-in for Tencent LiteAV's TXLivePushConfig: the push settings the app makes, kept as given.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    private Bitmap mPauseImg;
    private int mPauseImgSeconds;
    private int mPauseImgFps;
    private int mPauseFlag;
    private int mVideoResolution;
    private int mHomeOrientation;
    private int mHardwareAcceleration;

    public void setPauseImg(Bitmap bitmap) {
        mPauseImg = bitmap;
    }

    public void setPauseImg(int seconds, int fps) {
        mPauseImgSeconds = seconds;
        mPauseImgFps = fps;
    }

    public void setPauseFlag(int flag) {
        mPauseFlag = flag;
    }

    public void setVideoResolution(int resolution) {
        mVideoResolution = resolution;
    }

    public void setHomeOrientation(int orientation) {
        mHomeOrientation = orientation;
    }

    public void setHardwareAcceleration(int mode) {
        mHardwareAcceleration = mode;
    }
}
