// Stand-in for RollViewPager (com.jude.rollviewpager.hintview.TextHintView): shows "current/total" at the right.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jude.rollviewpager.HintView;

public class TextHintView extends TextView implements HintView {
    private int count;

    public TextHintView(Context context) {
        this(context, null);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setTextColor(Color.WHITE);
        setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        if (count == 0) {
            setText("");
        }
    }

    @Override
    public void setCurrent(int position) {
        setText(count > 0 ? (position + 1) + "/" + count : "");
    }
}
