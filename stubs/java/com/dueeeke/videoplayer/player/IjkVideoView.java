// Stand-in for DKPlayer 2.x IjkVideoView: a plain view that holds its URL, title and play state; it renders no video.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {

    /**
     * Only these five states occur in this stub; the real player also reports prepared, buffering
     * and playback-completed states, and preparing here turns into playing with no network or
     * decoding.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mTitle;
    private StandardVideoController mController;
    private PlayerConfig mPlayerConfig;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;

    // Preparing ends on a later turn of the main loop, as with a real player.
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_PREPARING) {
                setState(STATE_PLAYING);
            }
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
        if (mController != null) {
            mController.setTitle(title);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setTitle(mTitle);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mState);
        }
    }

    public StandardVideoController getVideoController() {
        return mController;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        // Only addToPlayerManager is read in this stub; looping, media codec and auto-rotate
        // change nothing here, whereas the real player applies them.
        mPlayerConfig = playerConfig;
    }

    public void start() {
        if (mState == STATE_PAUSED) {
            setState(STATE_PLAYING);
            return;
        }
        if (mState == STATE_PLAYING || mState == STATE_PREPARING) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setState(STATE_ERROR);
            return;
        }
        if (mPlayerConfig != null && mPlayerConfig.addToPlayerManager) {
            VideoViewManager.instance().setCurrentVideoPlayer(this);
        }
        setState(STATE_PREPARING);
        mHandler.post(mPrepared);
    }

    public void pause() {
        if (mState == STATE_PLAYING || mState == STATE_PREPARING) {
            mHandler.removeCallbacks(mPrepared);
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void stopPlayback() {
        mHandler.removeCallbacks(mPrepared);
        setState(STATE_IDLE);
    }

    public void release() {
        stopPlayback();
        mFullScreen = false;
        VideoViewManager.instance().forget(this);
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mState;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    // Called by the controller's full-screen button.
    public void toggleFullScreen() {
        // Only the flag flips in this stub; the real player also moves its view into the window so
        // it fills the screen.
        mFullScreen = !mFullScreen;
    }

    // Back first leaves full screen; otherwise the player does not handle it.
    public boolean onBackPressed() {
        if (mFullScreen) {
            mFullScreen = false;
            return true;
        }
        return false;
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
    }
}
