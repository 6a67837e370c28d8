package com.seltano.jlxr.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines; a tap unfolds it to its full length and a second tap folds
 * it again.
 */
public class CollapsibleTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;
    private boolean folded = true;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            folded = !folded;
            setMaxLines(folded ? FOLDED_LINES : Integer.MAX_VALUE);
        });
    }

    public void setFullString(String text) {
        folded = true;
        setMaxLines(FOLDED_LINES);
        setText(text);
    }
}
