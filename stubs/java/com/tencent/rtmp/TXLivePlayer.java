// Stand-in for Tencent LiteAV's TXLivePlayer (its AAR loads no native code on the JVM): holds the URL and reports the start of play to its listener; decodes nothing.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    // Event codes reported to ITXLivePlayListener.onPlayEvent.
    private static final int EVT_PLAY_BEGIN = 2004;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mListener;
    private TXLivePlayConfig mConfig;
    private boolean mHardwareDecode;
    private int mRenderRotation;
    private int mRenderMode;
    private String mUrl;
    private int mPlayType;
    private boolean mPlaying;
    private boolean mPaused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        mPlayType = playType;
        mPlaying = true;
        mPaused = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaying && mListener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "play begin");
                    mListener.onPlayEvent(EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    // A paused stream stays started: resume() goes on with it, stopPlay ends it.
    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    // Nothing is ever recorded, so there is no recording to stop.
    public int stopRecord() {
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        return 0;
    }
}
