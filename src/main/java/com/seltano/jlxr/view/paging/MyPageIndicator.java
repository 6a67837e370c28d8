/*
 * Builds one equal dot per page and recolours all of them to mark the current page. Dots get their
 * colour only in setCurrentPage, so it has to follow setPageCount, as PageGridView does.
 */
package com.seltano.jlxr.view.paging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a PageGridView, one per page, the current one in the theme's red. Hidden when
 * there is only one page.
 */
public class MyPageIndicator extends LinearLayout {

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    void setPageCount(int count) {
        removeAllViews();
        // Dots are 6 dp wide with 3 dp margins on every side, so neighbouring dots sit 6 dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        // A count of 0 or 1 hides the row.
        setVisibility(count > 1 ? VISIBLE : GONE);
    }

    /**
     * A page outside 0 to count - 1 leaves every dot grey.
     */
    void setCurrentPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own new drawable on every call, so no two dots share drawable
            // state.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.rgb(0xE8, 0x4E, 0x40) : Color.rgb(0xCC, 0xCC, 0xCC));
            getChildAt(i).setBackground(dot);
        }
    }
}
