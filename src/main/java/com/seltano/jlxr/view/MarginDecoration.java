/*
 * Gives every RecyclerView item the same inset on all four sides, taken from a dp value converted
 * to pixels once at construction.
 */
package com.seltano.jlxr.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.util.SizeUtils;

/**
 * 间距设置类
 */

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public MarginDecoration(Context context, int margin) {
        // The dp value is stored in pixels, so 8 becomes 8 × screen density.
        this.margin = SizeUtils.dp2px(margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }

}
