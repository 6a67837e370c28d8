/*
 * Shows a short or a long Android toast with the given message.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.widget.Toast;

public class FToast {
    /**
     * 简单的吐司
     * @param context
     * @param msg
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示的吐司
     * @param context
     * @param msg
     */
    public static void showLong(Context context, String msg) {
        // The long toast is created with no text, and msg is set before it is shown.
        Toast mToast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.show();
    }
}
