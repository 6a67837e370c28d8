package com.seltano.jlxr.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 字数限制 | keeps a text field to max characters and says so in a toast when typing or pasting
 * goes past it; what fits is kept.
 */
public class MyLengthFilter implements InputFilter {

    private final int max;
    private final Context context;

    public MyLengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        FToast.show(context, "最多只能输入" + max + "个字");
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // A character made of two chars (an emoji) is not cut in half.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
