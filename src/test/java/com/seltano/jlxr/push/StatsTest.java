/*
 * Checks that user actions leave statistics records, using logged(...) as a count of records in a
 * table that match the given field and value pairs. Each test reads a count first, performs the
 * action, then waits for that count plus one, so earlier records do not affect the result. One
 * test walks from the launcher through the consent dialog and the start button to the main screen,
 * and taps two home icons with synthesised touches on the paged grid. The other opens and closes
 * the programme player twice and expects one watch record per visit.
 */
package com.seltano.jlxr.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.GovernmentActivity;
import com.seltano.jlxr.activity.LaunchActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.TvPlayActivity;
import com.seltano.jlxr.activity.WebshopActivity;
import com.seltano.jlxr.view.paging.PageGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class StatsTest extends AppTest {

    /** Taps the home icon showing the name: a touch on the icon grid where that icon is drawn. */
    private static void tapIcon(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Several views can carry the same text, for example on other pages of the paged grid, so
        // every match is tried in turn.
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        PageGridView grid = main.findViewById(R.id.pagingGridView2);
        for (View v : found) {
            int[] at = new int[2];
            int[] origin = new int[2];
            v.getLocationInWindow(at);
            grid.getLocationInWindow(origin);
            // Converts the icon centre into grid coordinates. For example, an icon at window
            // position (240, 900) sized 120 by 140, on a grid at (0, 800), gives the point (300,
            // 170).
            float x = at[0] - origin[0] + v.getWidth() / 2f;
            float y = at[1] - origin[1] + v.getHeight() / 2f;
            // Only a shown icon whose centre falls inside the grid's bounds is touched; icons on
            // pages scrolled out of view lie outside.
            if (v.isShown() && x >= 0 && y >= 0 && x < grid.getWidth() && y < grid.getHeight()) {
                long t = SystemClock.uptimeMillis();
                // A down and an up at the same point, 50 ms apart, go to the grid itself, so its
                // own item-tap handling runs instead of a click on the icon view.
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached only when no candidate is visible inside the grid.
        throw new AssertionError("no home icon " + name);
    }

    @Test
    public void consentAndHomeIconTapsAreCounted() throws Exception {
        // Baselines are taken before the app starts, so each wait below looks for exactly one new
        // record.
        int consents = logged("visits", "type", "42", "infoId", "", "device", "Android");
        int gov = logged("visits", "type", "73", "infoId", "2001", "varietyType", "");
        int shop = logged("visits", "type", "73", "infoId", "2004", "varietyType", "");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LaunchActivity launch = start(LaunchActivity.class, launcher);
        // Agreeing in the latest dialog is the action expected to add one consent record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(waitFor(() -> logged("visits", "type", "42", "infoId", "", "device", "Android") == consents + 1));
        // The start button is clicked only once the advert list is showing.
        assertTrue(waitFor(() -> launch.findViewById(R.id.rv_advert).isShown()));
        launch.findViewById(R.id.tv_start).performClick();
        idle(100);
        MainActivity main = follow(launch);
        // The grid fills in later; tapping before it has children would find no icon to hit.
        assertTrue(waitFor(() -> main.findViewById(R.id.pagingGridView2) != null
                && ((PageGridView) main.findViewById(R.id.pagingGridView2)).getChildCount() > 0));

        tapIcon(main, "政务");
        assertTrue(waitFor(() -> logged("visits", "type", "73", "infoId", "2001", "varietyType", "") == gov + 1));
        // Taking the next started activity consumes it, so the check after the second tap sees the
        // shop screen and not the government one.
        assertEquals(GovernmentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapIcon(main, "电商");
        assertTrue(waitFor(() -> logged("visits", "type", "73", "infoId", "2004", "varietyType", "") == shop + 1));
        assertEquals(WebshopActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a programme as the media tab does, stays a moment and leaves. */
    private static void watch(String subjectId, String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPlayActivity.class);
        intent.putExtra("SubjectId", subjectId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        // setup() runs create, start and resume; the pause, stop and destroy below play out
        // leaving the screen, which is expected to send the watch record.
        ActivityController<TvPlayActivity> screen = Robolectric.buildActivity(TvPlayActivity.class, intent).setup();
        idle(100);
        screen.pause().stop().destroy();
    }

    @Test
    public void leavingAProgrammeReportsTheTimeWatched() {
        // Per-channel baselines keep the two programmes' records apart.
        int series = logged("watches", "channelId", "101", "type", "3", "source", "");
        int film = logged("watches", "channelId", "201", "type", "4", "source", "vod");
        watch("101", "乡村振兴故事", "3");
        watch("201", "红色记忆", "4");
        // The record must carry the intent's title as channelName, along with the same channel,
        // type and source.
        assertTrue(waitFor(() -> logged("watches", "channelId", "101", "channelName", "乡村振兴故事",
                "type", "3", "source", "", "device", "Android") == series + 1));
        assertTrue(waitFor(() -> logged("watches", "channelId", "201", "channelName", "红色记忆",
                "type", "4", "source", "vod") == film + 1));
    }
}
