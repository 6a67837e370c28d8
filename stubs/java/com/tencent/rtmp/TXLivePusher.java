// Stand-in for Tencent LiteAV's TXLivePusher (camera, encoder, RTMP; its AAR loads no native code on the JVM). No licence is valid here, so startPusher always reports the licence failure.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    // What startPusher answers when the licence check fails.
    private static final int LICENCE_CHECK_FAILED = -5;

    private TXLivePushConfig mConfig;
    private TXCloudVideoView mPreviewView;
    private ITXLivePushListener mListener;
    private boolean mFrontCamera = true;
    private boolean mMute;
    private int mRenderRotation;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreviewView = null;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    // The licence check stays in force: nothing is pushed.
    public int startPusher(String url) {
        return LICENCE_CHECK_FAILED;
    }

    public boolean isPushing() {
        return false;
    }

    public void stopPusher() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    // No background music is ever started, so there is none to stop, pause or resume.
    public boolean stopBGM() {
        return false;
    }

    public boolean pauseBGM() {
        return false;
    }

    public boolean resumeBGM() {
        return false;
    }
}
