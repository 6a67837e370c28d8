// Stand-in for DKPlayer 2.x StandardVideoController (with this app's setRadio): a cover image, a title and a full-screen button.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class StandardVideoController extends FrameLayout {

    public ImageView mFullScreenButton;

    private final ImageView mThumb;
    private final TextView mTitle;
    private IjkVideoView mPlayer;
    // Live streams have no length to seek in; radio keeps the cover shown while the sound plays.
    private boolean mLive;
    private boolean mRadio;
    private int mState = IjkVideoView.STATE_IDLE;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumb = new ImageView(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap on the cover starts the player, as the real controller's start button does.
        mThumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.start();
                }
            }
        });
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        mFullScreenButton = new ImageView(context);
        mFullScreenButton.setImageDrawable(new ColorDrawable(Color.WHITE));
        mFullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.toggleFullScreen();
                }
            }
        });
        addView(mFullScreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getThumb() {
        return mThumb;
    }

    public void setLive() {
        // Only a flag is set here and nothing reads it; the real controller also hides its
        // progress bar and time labels for a live stream.
        mLive = true;
    }

    public void setRadio() {
        mRadio = true;
        setPlayState(mState);
    }

    public void setMediaPlayer(IjkVideoView player) {
        mPlayer = player;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setPlayState(int state) {
        mState = state;
        mThumb.setVisibility(mRadio || state != IjkVideoView.STATE_PLAYING ? VISIBLE : GONE);
    }
}
