// Stand-in for iFlytek MSC's SpeechRecognizer: keeps the dictation parameters the app sets; no speech engine behind it.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechRecognizer {

    private final HashMap<String, String> mParams = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return new SpeechRecognizer();
    }

    // PARAMS with a null value clears every parameter set so far.
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return mParams.get(key);
    }

    // Ends the dictation in progress; none runs in this stand-in.
    public void cancel() {
    }

    // Frees the recognizer: its parameters are dropped.
    public boolean destroy() {
        mParams.clear();
        return true;
    }
}
