/*
 * Drives an ImageView's image matrix from touch. A base matrix fits the drawable into the view,
 * and a second matrix, supp, collects the user's zoom and pan. Each gesture changes supp, then
 * apply composes base with supp, shifts supp so the image stays centred or edge to edge, and sets
 * the result on the view. update has to run again whenever the drawable or the view size changes,
 * since base depends on both.
 */
package com.seltano.jlxr.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom (1x to 3x), double-tap zoom, dragging while zoomed and a single-tap
 * callback. The image is fitted to the view and kept from leaving it.
 */
public class ScaleViewAttacher implements View.OnTouchListener {
    /**
     * Upper bound on supp's own scale, so 3x the fitted size; the lower bound, 1, is the fitted
     * size itself.
     */
    private static final float MAX_SCALE = 3f;

    public interface OnScaleTapListener {
        void onScaleTap(View view, float x, float y);
    }

    private final ImageView view;
    private final Matrix base = new Matrix();
    /**
     * supp only ever gets uniform scales, translations and resets, so its MSCALE_X entry is the
     * zoom level getScale reads.
     */
    private final Matrix supp = new Matrix();
    /**
     * Scratch matrix reused by apply to build the matrix handed to the view.
     */
    private final Matrix draw = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnScaleTapListener listener;

    public ScaleViewAttacher(ImageView imageView) {
        view = imageView;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        // Replaces any touch listener the view had, and since onTouch returns true, this class
        // takes every touch on the view.
        view.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps each step so the total stays within 1 to 3: at scale 2.5 a factor of 1.5
                // is cut to 3 / 2.5 = 1.2, and at scale 1 a shrinking factor of 0.8 is raised to
                // 1.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                supp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only a zoomed image; at fitted size it is ignored.
                if (getScale() > 1f) {
                    supp.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap snaps any zoom above 1x back to the fitted size; otherwise it zooms
                // to 2x around the tapped point.
                if (getScale() > 1f) {
                    supp.reset();
                } else {
                    supp.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is reported only once a double tap has been ruled out, so
                // the first tap of a double tap never reaches the listener.
                if (listener != null) {
                    listener.onScaleTap(view, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnScaleTapListener(OnScaleTapListener listener) {
        this.listener = listener;
    }

    /**
     * Fits the current drawable to the view again and drops any zoom.
     */
    public void update() {
        Drawable d = view.getDrawable();
        supp.reset();
        base.reset();
        // With no drawable, an unmeasured view or a drawable without intrinsic size, base stays
        // identity until a later update, such as the one from ScaleView's onSizeChanged, refits
        // it.
        if (d != null && view.getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            // CENTER scales uniformly to fit inside and centres the image: 2000x1000 in a
            // 1000x1000 view becomes 1000x500, placed 250 px down.
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        // Reads supp only, so 1 means fitted size whatever base's own scale is.
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise closes any gap
     * at its edges, then shows it.
     */
    private void apply() {
        Drawable d = view.getDrawable();
        if (d != null) {
            // Maps the drawable's bounds through base and then supp to find where the image lands
            // in the view.
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.set(base);
            draw.postConcat(supp);
            draw.mapRect(r);
            // The correction goes into supp, so the next gesture starts from the corrected
            // position.
            supp.postTranslate(fix(r.left, r.right, view.getWidth()), fix(r.top, r.bottom, view.getHeight()));
        }
        // Rebuilt because supp may have just been shifted.
        draw.set(base);
        draw.postConcat(supp);
        view.setImageMatrix(draw);
    }

    private static float fix(float start, float end, int size) {
        // When the image is no larger than the view on this axis, it is centred: start 100 and end
        // 500 in a size of 1000 give (1000 - 400) / 2 - 100 = 200, which moves start to 300.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // When the image is larger, a gap at the start is closed back to 0 or a gap at the end is
        // closed up to size: start -50 and end 900 in a size of 1000 give 100; with no gap there
        // is no shift.
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag or tap are recognised from the
        // same stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
