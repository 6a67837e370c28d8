package com.seltano.jlxr.gov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.view.paging.PageGridView;

import org.robolectric.annotation.Config;

/** Helpers for the township and government jobs: finding a row by its text, the home icons. */
/* A tall screen, so every row of a short list is laid out. */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class GovTest extends AppTest {

    /** Waits until the text shows under root. */
    protected static TextView shown(View root, String text) {
        assertTrue("not shown: " + text + " in " + texts(root), waitFor(() -> text(root, text) != null));
        return text(root, text);
    }

    /** Taps the view with the given id in the row (or header) that shows the text. */
    protected static void tapIn(View root, String text, int id) {
        View v = shown(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
    }

    /** Starts the app's main screen and taps the home service icon with the given name; returns the screen it opens. */
    protected static <T extends Activity> T fromHome(String icon) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        View item = shown(main.getWindow().getDecorView(), icon);
        while (!(item.getParent() instanceof PageGridView)) {
            item = (View) item.getParent();
        }
        PageGridView grid = (PageGridView) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        return follow(main);
    }
}
