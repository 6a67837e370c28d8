/*
 * Opens the camera preview through TXLivePusher with a default TXLivePushConfig. It builds a push
 * address from the base plus the stored user_id and logs it. onDestroy stops the preview and the
 * pusher and drops the reference.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.databinding.ActivityLiveBinding;
import com.seltano.jlxr.util.SpUtil;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

public class LiveActivity extends BaseActivity{
    ActivityLiveBinding binding;
    /**
     * Base push address; the stored user id is appended to form the full address.
     */
    String rtmpURL="rtmp://push.example/live/";

    TXLivePusher mLivePusher;
    TXLivePushConfig mLivePushConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_live);
        GoneStatus();
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(mLivePushConfig);
        // The preview renders into the layout's videoView.
        mLivePusher.startCameraPreview(binding.videoView);


        //rtmp推流地址（不含签名）
        String pushRtmpUrl = rtmpURL + SpUtil.getString("user_id");
        Log.d("sndsdnsm","&&&&&"+pushRtmpUrl);


    }

    @Override
    protected void onDestroy() {
        // The null check together with clearing the field means the stop calls run at most once.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
            mLivePusher = null;
        }
        super.onDestroy();
    }
}
