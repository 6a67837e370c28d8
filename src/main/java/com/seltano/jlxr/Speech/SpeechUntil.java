package com.seltano.jlxr.Speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.seltano.jlxr.util.FLog;

import java.util.Locale;

/**
 * 语音朗读 | reads a text aloud through the system text-to-speech engine. The engine is created on
 * the first read and released again by cleanSpeech, so one instance can start and stop reading
 * any number of times.
 */
public class SpeechUntil {

    private Context context;
    private TextToSpeech textToSpeech;
    /**
     * True once the engine has reported a successful start.
     */
    private boolean ready = false;
    /**
     * The text asked for before the engine was ready; read as soon as it is.
     */
    private String pendingText;

    public SpeechUntil(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 朗读文字 | stops what is being read and reads text from the start.
     */
    public void speakText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textToSpeech == null) {
            pendingText = text;
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
                        FLog.e("语音初始化失败：" + status);
                        return;
                    }
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // The engine's own language is used instead.
                        FLog.e("语音引擎不支持中文");
                    }
                    ready = true;
                    if (pendingText != null) {
                        speak(pendingText);
                        pendingText = null;
                    }
                }
            });
        } else if (ready) {
            speak(text);
        } else {
            pendingText = text;
        }
    }

    /**
     * 设置朗读内容 | reads text, as speakText.
     */
    public void setReadText(String text) {
        speakText(text);
    }

    /**
     * 停止朗读 | stops reading and releases the engine.
     */
    public void cleanSpeech() {
        pendingText = null;
        ready = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * The engine takes at most getMaxSpeechInputLength() characters at a time, so a long text is
     * queued in pieces.
     */
    private void speak(String text) {
        int max = TextToSpeech.getMaxSpeechInputLength();
        int queueMode = TextToSpeech.QUEUE_FLUSH;
        for (int start = 0; start < text.length(); start += max) {
            String part = text.substring(start, Math.min(text.length(), start + max));
            textToSpeech.speak(part, queueMode, null, "speech" + start);
            queueMode = TextToSpeech.QUEUE_ADD;
        }
    }
}
