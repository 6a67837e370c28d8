// Stand-in for ijkplayer's IjkMediaPlayer (native ffmpeg): holds the source and play state and clock; decodes and sounds nothing.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final int IDLE = 0;
    private static final int INITIALIZED = 1;
    private static final int PREPARING = 2;
    private static final int PREPARED = 3;
    private static final int STARTED = 4;
    private static final int PAUSED = 5;
    private static final int STOPPED = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> mOptions = new HashMap<>();
    private String mDataSource;
    private int mState = IDLE;
    private boolean mStartWhenPrepared;
    private long mPosition;
    private long mPlayingSince;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;

    // Preparing ends on a later turn of the main loop, so listeners set after prepareAsync() are called.
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mState != PREPARING) {
                return;
            }
            mState = PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
            if (mStartWhenPrepared && mState == PREPARED) {
                begin();
            }
        }
    };

    /**
     * Options are only stored and read by nothing in this stub, whereas ijkplayer hands them to
     * its native player.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mState != IDLE) {
            throw new IllegalStateException("setDataSource called in state " + mState);
        }
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("empty data source");
        }
        mDataSource = path;
        mState = INITIALIZED;
    }

    public String getDataSource() {
        return mDataSource;
    }

    public void prepareAsync() throws IllegalStateException {
        if (mState != INITIALIZED && mState != STOPPED) {
            throw new IllegalStateException("prepareAsync called in state " + mState);
        }
        mState = PREPARING;
        mHandler.post(mPrepared);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * The completion listener is kept but never called here, since no media plays to its end,
     * whereas ijkplayer calls it when playback finishes.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public synchronized void start() {
        if (mState == PREPARING) {
            mStartWhenPrepared = true;
        } else if (mState == PREPARED || mState == PAUSED) {
            begin();
        }
    }

    private synchronized void begin() {
        mStartWhenPrepared = false;
        mPlayingSince = SystemClock.uptimeMillis();
        mState = STARTED;
    }

    public synchronized void pause() {
        mStartWhenPrepared = false;
        if (mState == STARTED) {
            mPosition = getCurrentPosition();
            mState = PAUSED;
        }
    }

    public synchronized void stop() {
        if (mState == STARTED) {
            mPosition = getCurrentPosition();
        }
        mHandler.removeCallbacks(mPrepared);
        mStartWhenPrepared = false;
        if (mState != IDLE) {
            mState = STOPPED;
        }
    }

    public synchronized void reset() {
        mHandler.removeCallbacks(mPrepared);
        mStartWhenPrepared = false;
        mDataSource = null;
        mPosition = 0;
        mState = IDLE;
    }

    // Frees the player for good: back to idle, with its listeners dropped.
    public synchronized void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
    }

    /**
     * The new position holds at once and no seek-complete event follows, unlike ijkplayer, whose
     * seek runs asynchronously.
     */
    public synchronized void seekTo(long msec) {
        mPosition = Math.max(0, msec);
        mPlayingSince = SystemClock.uptimeMillis();
    }

    public synchronized boolean isPlaying() {
        return mState == STARTED;
    }

    // Nothing is decoded, so the length of the media is not known.
    public long getDuration() {
        return 0;
    }

    // Time played so far, counted on the clock while playing.
    public synchronized long getCurrentPosition() {
        if (mState == STARTED) {
            return mPosition + SystemClock.uptimeMillis() - mPlayingSince;
        }
        return mPosition;
    }
}
