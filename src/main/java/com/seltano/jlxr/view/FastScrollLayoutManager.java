/*
 * Makes programmatic smooth scrolls of a vertical LinearLayoutManager run at a fixed pace chosen
 * by the caller. Each smoothScrollToPosition call builds a one-off LinearSmoothScroller that reads
 * its per-pixel time from the constructor's value.
 */
package com.seltano.jlxr.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smoothScrollToPosition (the back-to-top button) takes millisPerPixel ms per
 * pixel instead of the default speed.
 */
public class FastScrollLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per pixel handed to LinearSmoothScroller, so a smaller value scrolls faster:
     * 0.1 covers 1000 px in roughly 100 ms.
     */
    private final float millisPerPixel;

    public FastScrollLayoutManager(Context context, float millisPerPixel) {
        super(context);
        this.millisPerPixel = millisPerPixel;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The override ignores displayMetrics, so the pace is the same on every screen density,
        // unlike the default speed.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisPerPixel;
            }
        };
        // The target has to be set before startSmoothScroll, which begins seeking toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
