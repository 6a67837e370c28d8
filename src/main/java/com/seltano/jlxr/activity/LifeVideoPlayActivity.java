/*
 * Plays the video whose address arrives in the "url" extra, with no on-screen controller. Tapping
 * the video or the back button closes the screen. The activity lifecycle drives the player:
 * onPause pauses it, onResume resumes it and onDestroy releases it.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityLifeVideoPlayBinding;
import com.seltano.jlxr.util.FLog;

public class LifeVideoPlayActivity extends BaseActivity {
    ActivityLifeVideoPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_life_video_play);
        GoneStatus();
        String url=getIntent().getStringExtra("url");
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FLog.e("url_________________"+url);
        playVideo(url);
    }

    private void playVideo(String path) {

        // Releasing first clears any earlier player before the new address is set.
        binding.video.release();
        binding.video.setUrl(path);

        // A null controller means playback shows no control bar.
        binding.video.setVideoController(null);
        PlayerConfig playerConfig = new PlayerConfig.Builder().enableMediaCodec().build();
        binding.video.setPlayerConfig(playerConfig);
        // A static flag, so it affects every IjkVideoView in the process and lets playback start
        // on mobile data.
        IjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        binding.video.start();

        binding.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.video.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.video.release();
    }

    @Override
    public void onBackPressed() {
        // The video view gets the first chance to consume back; the activity closes only if it
        // does not.
        if (!binding.video.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
