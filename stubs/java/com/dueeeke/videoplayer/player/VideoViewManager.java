// Stand-in for DKPlayer 2.x VideoViewManager: remembers the one player started with addToPlayerManager.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewManager sInstance;

    private IjkVideoView mPlayer;

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    // A newly started player releases the one that played before it.
    void setCurrentVideoPlayer(IjkVideoView player) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.release();
        }
        mPlayer = player;
    }

    void forget(IjkVideoView player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    public IjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
