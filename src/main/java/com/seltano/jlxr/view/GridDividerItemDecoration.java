/*
 * Reserves a border around each RecyclerView child through item offsets and fills that border with
 * one Paint before the children are drawn, so neighbouring cells show a coloured gap between them.
 */
package com.seltano.jlxr.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of width px around every cell of a grid, painted in color.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int width, int color) {
        this.width = width;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Odd widths split unevenly: width 5 gives 2 on the left and top and 3 on the right and
        // bottom, so two neighbours together still leave exactly 5.
        outRect.set(width / 2, width / 2, width - width / 2, width - width / 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each child gets a frame of half-width h just outside its bounds; the top and bottom
            // bands run past the corners, so the side bands cover only t to b.
            float l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom(), h = width / 2f;
            c.drawRect(l - h, t - h, r + h, t, paint);
            c.drawRect(l - h, b, r + h, b + h, paint);
            c.drawRect(l - h, t, l, b, paint);
            c.drawRect(r, t, r + h, b, paint);
        }
    }
}
