/*
 * Plays one live radio stream described by intent extras and reports listening time when the
 * screen is destroyed. onCreate reads id, title and type and stamps startTime. playRadio then
 * decrypts url with the key stored under "channeltv" and starts a live controller in radio mode.
 * onDestroy releases the player and sends the span from startTime to now.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityRadioPlayBinding;
import com.seltano.jlxr.util.ApiDateUtils;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.TVSM4Utils;
import com.seltano.jlxr.util.UserUtil;

/*广播直播
 * Plays the live radio channel MediaFragment hands over (url, title, imgUrl, id, type) as
 * TimeShiftActivity plays a TV channel: the URL decrypted with the channeltv key, a live radio
 * controller, and the listening time reported on leaving.
 * */
public class RadioPlayActivity extends BaseActivity {
    ActivityRadioPlayBinding binding;
    private int channelId;
    private String title, type, startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_radio_play);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // Defaults to 0 when the extra is missing. It is sent as text in the report.
        channelId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        startTime = ApiDateUtils.getMillis() + "";
        binding.llTitle.tvTitle.setText(title);
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.tvName.setText(title);
        playRadio(getIntent().getStringExtra("url"), getIntent().getStringExtra("imgUrl"));
    }

    private void playRadio(String url, String imgUrl) {
        binding.video.release();
        // Any exception from decryption or player setup is only printed. In that case nothing
        // plays, yet the report in onDestroy is still sent.
        try {
            binding.video.setUrl(TVSM4Utils.decryptECBUrl(url, SpUtil.getString("channeltv")));
            binding.video.setTitle(title);
            StandardVideoController controller = new StandardVideoController(mContext);
            controller.setLive();
            controller.getThumb().setScaleType(ImageView.ScaleType.FIT_XY);
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideUtil.intoDefault(mContext, imgUrl, controller.getThumb());
            }
            controller.setRadio();
            binding.video.setVideoController(controller);
            // This stream is played with MediaCodec decoding enabled.
            binding.video.setPlayerConfig(new PlayerConfig.Builder().enableMediaCodec().build());
            binding.video.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.video.release();
        // The report is sent on every destroy, even when playback never started. The end time is
        // taken at this moment.
        UserUtil.watchLongSave(finalOkGo, channelId + "", title, startTime, ApiDateUtils.getMillis() + "", type);
    }
}
