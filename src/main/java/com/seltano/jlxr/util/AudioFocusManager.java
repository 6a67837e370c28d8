package com.seltano.jlxr.util;

import android.content.Context;
import android.media.AudioManager;

import com.seltano.jlxr.application.NewApplication;

/**
 * 音频焦点 | asks the system for the music stream's audio focus and tells the player when it gets
 * it back or loses it to another app.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    private AudioListener audioListener;

    public AudioFocusManager() {
        audioManager = (AudioManager) NewApplication.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Returns AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1) when the player may start. The listener
     * replaces the one given before.
     */
    public int requestTheAudioFocus(AudioListener audioListener) {
        this.audioListener = audioListener;
        if (audioManager == null) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (audioListener == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                audioListener.start();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                audioListener.pause();
                break;
        }
    }

    public interface AudioListener {
        void start();

        void pause();
    }
}
