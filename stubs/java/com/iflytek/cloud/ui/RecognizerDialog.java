// Stand-in for iFlytek MSC's RecognizerDialog: a dialog with no microphone or engine; what it hears is the text a run gives in the system property "iflytek.heard", reported as iat JSON.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class RecognizerDialog extends Dialog {

    public static final String HEARD_PROPERTY = "iflytek.heard";

    // Reported when the session ends with nothing heard.
    private static final int ERROR_NO_SPEECH = 10118;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> mParams = new HashMap<>();
    private RecognizerDialogListener mListener;

    private final Runnable mListen = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            // No microphone is used: the text comes only from this property, read once per
            // showing, and nothing stored by setParameter changes it, unlike the real dialog,
            // which applies the language and VAD settings.
            String heard = System.getProperty(HEARD_PROPERTY);
            if (mListener != null) {
                if (TextUtils.isEmpty(heard)) {
                    mListener.onError(new SpeechError(ERROR_NO_SPEECH, "nothing was heard"));
                } else {
                    // The whole text arrives as one result flagged last, where the real dialog may
                    // send several results before the final one.
                    mListener.onResult(new RecognizerResult(toIatJson(heard)), true);
                }
            }
            dismiss();
        }
    };

    public RecognizerDialog(Context context, final InitListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView link = new TextView(context);
        link.setTag("textlink");
        layout.addView(link);
        setContentView(layout);
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    // Listening ends on a later turn of the main loop, with one last result.
    @Override
    public void show() {
        super.show();
        mHandler.removeCallbacks(mListen);
        mHandler.post(mListen);
    }

    // {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}
    private static String toIatJson(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject()
                    .put("sn", 1)
                    .put("ls", true)
                    .put("ws", new JSONArray().put(segment))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
