package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Steps the home-area tests share: open the home page, tap rows and grid cells, read what the server stored. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class HomeCase extends AppTest {

    /** MainActivity as LaunchActivity opens it, once its home page has loaded the icon grid. */
    static MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.pagingGridView2);
            return grid != null && grid.isShown() && grid.getChildCount() > 0;
        }));
        return main;
    }

    /** The activity `from` started last must be `type`; returns its intent. */
    static Intent opened(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The shown row of the list whose texts include `text`, after waiting for it. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        assertTrue("no row " + text, waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** Item titles of a list (without its header row). */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.isShown()) {
                out.add(((android.widget.TextView) title).getText().toString());
            }
        }
        return out;
    }

    /** Scrolls until the list's last row is shown. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
    }

    /** A finger tap at the middle of the view (for lists that take touches, not clicks). */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] parent = new int[2];
        ((View) view.getParent()).getLocationInWindow(parent);
        float x = at[0] - parent[0] + view.getWidth() / 2f, y = at[1] - parent[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View target = (View) view.getParent();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        target.dispatchTouchEvent(down);
        target.dispatchTouchEvent(up);
        idle(50);
    }

    /** Clicks the page of a RollPagerView that shows item `index` of its list. */
    static void clickPage(View rollPager, int index, int count) {
        ViewPager pager = (ViewPager) ((ViewGroup) rollPager).getChildAt(0);
        int item = pager.getCurrentItem() - pager.getCurrentItem() % count + index;
        pager.setCurrentItem(item, false);
        idle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("page " + index + " not shown");
    }

    /** Network off (every request fails as without a connection) or back on. */
    static void offline(boolean off) throws Exception {
        okGoClient(off ? new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build() : null);
    }

    /** Visit logs the server recorded for this info id. */
    static List<JsonObject> visits(String infoId) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = call("debug/logs").getAsJsonObject("data").getAsJsonArray("visits");
        for (JsonElement e : all) {
            if (infoId.equals(e.getAsJsonObject().get("infoId").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
