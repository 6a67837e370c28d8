/*
 * Plays the media screens' videos and music and checks each by the address its player holds, read
 * through url. Live TV opens TimeShiftActivity with a seven-day week list and a list of the day's
 * shows. A past show there replays from an address built from the day and the start time, and the
 * live button returns to the stream. Screens built with an ActivityController are torn down with
 * pause, stop and destroy so that their watch records reach the server log, which the tests search
 * as text. The music test covers pause, lyric seeking, the next track, loop modes, the track panel
 * and back.
 */
package com.seltano.jlxr.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MusicListActivity;
import com.seltano.jlxr.activity.OnDemandActivity;
import com.seltano.jlxr.activity.TimeShiftActivity;
import com.seltano.jlxr.activity.TvPlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

/** C02 live TV with schedule and replays, C04 on-demand episodes, C05 music album with lyrics. */
public class PlayTest extends MediaBase {

    /**
     * Casts the view with id video to IjkVideoView, so this throws if a screen uses that id for
     * another view type.
     */
    private static String url(android.app.Activity a) {
        return ((IjkVideoView) a.findViewById(R.id.video)).getUrl();
    }

    @Test
    public void liveChannelPlaysItsDecryptedUrlAndReplaysAPastShow() throws Exception {
        MainActivity main = mediaTab();
        tap(section(main, 0), "县新闻综合频道", R.id.ll_tv_live);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Built with a controller rather than start, so the test can run pause, stop and destroy
        // itself at the end, which is when the watch gets recorded.
        ActivityController<TimeShiftActivity> c = Robolectric.buildActivity(TimeShiftActivity.class, open).setup();
        TimeShiftActivity tv = c.get();
        String live = server + "files/live/tv1.m3u8";
        assertEquals(live, url(tv));

        RecyclerView week = tv.findViewById(R.id.rv_week);
        // Seven days, the oldest at position 0 and today at 6; scrolling to 6 lays out the today
        // label.
        assertTrue(waitFor(() -> week.getAdapter().getItemCount() == 7));
        week.scrollToPosition(6);
        assertTrue(waitFor(() -> texts(week).contains("今天")));
        View root = tv.getWindow().getDecorView();
        // today's evening news has not ended yet: its row reads "暂无" and plays nothing
        RecyclerView shows = tv.findViewById(R.id.rv_live);
        // Today's schedule has nine shows, and position 8 is the last one.
        assertTrue(waitFor(() -> shows.getAdapter().getItemCount() == 9));
        shows.scrollToPosition(8);
        assertTrue(texts(shows).toString(), waitFor(() -> text(shows, "暂无") != null));
        text(root, "暂无").performClick();
        assertEquals(live, url(tv));

        LocalDate first = LocalDate.now().minusDays(6);
        week.scrollToPosition(0);
        // The week row is labelled by month and day: substring(5) of the ISO yyyy-MM-dd form
        // leaves MM-dd.
        tap(week, first.toString().substring(5), R.id.ll_week);
        shows.scrollToPosition(0);
        assertTrue(waitFor(() -> text(shows, "早间新闻") != null));
        View row = (View) text(shows, "早间新闻").getParent();
        TextView replay = row.findViewById(R.id.tv_play);
        assertEquals("回看", replay.getText().toString());
        replay.performClick();
        // The replay address holds the day as yyyyMMdd, which is the ISO date with its dashes
        // removed, followed by the show's start as start=0600.
        assertEquals(server + "files/vod/tv1.m3u8?day=" + first.toString().replace("-", "") + "&start=0600", url(tv));
        assertEquals("早间新闻", ((TextView) tv.findViewById(R.id.tv_live_name)).getText().toString());

        tv.findViewById(R.id.tv_live).performClick();
        assertEquals(live, url(tv));
        c.pause().stop().destroy();
        // Destroying the screen records the watch with type 1 and source media; the log text must
        // contain that exact JSON fragment.
        assertTrue(waitFor(() -> MediaHomeTest.logs().contains("\"channelId\":\"1\",\"channelName\":\"县新闻综合频道\",\"type\":\"1\",\"source\":\"media\"")));
    }

    @Test
    public void liveUrlNeedsTheKeyFromAReplyHeader() throws Exception {
        JsonObject home = call("api/media/home");
        // Takes the channel address straight from the home reply: the second live entry of the
        // first section.
        String cipher = home.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("liveData").get(1)
                .getAsJsonObject().get("channelLiveUrl").getAsString();
        Intent open = new Intent().putExtra("url", cipher).putExtra("title", "县公共频道").putExtra("id", 2).putExtra("type", "1");
        // no reply has been read yet in this run: no key, so the player gets no address
        TimeShiftActivity before = start(TimeShiftActivity.class, open);
        assertNull(url(before));
        // the schedule reply of that screen carried the key; the next open plays
        assertTrue(waitFor(() -> ((RecyclerView) before.findViewById(R.id.rv_week)).getAdapter().getItemCount() == 7));
        assertEquals(server + "files/live/tv2.m3u8", url(start(TimeShiftActivity.class, open)));
    }

    @Test
    public void programmePlaysItsFirstEpisodeThenTheTappedOne() throws Exception {
        MainActivity main = mediaTab();
        // A programme row opens TvPlayActivity on episode 1. A tapped episode replaces the address
        // and takes the theme colour.
        tap(section(main, 2), "乡村振兴故事", R.id.ll_tv_paly);
        ActivityController<TvPlayActivity> c = Robolectric.buildActivity(TvPlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TvPlayActivity play = c.get();
        View root = play.getWindow().getDecorView();
        assertTrue(texts(root).contains("乡村振兴故事"));
        assertTrue(waitFor(() -> texts(root).contains("第1集 回乡") && texts(root).contains("第2集 丰收")));
        assertEquals(server + "files/vod/101-1.mp4", url(play));
        tap(root, "第2集 丰收", R.id.ll_tv_live);
        assertEquals(server + "files/vod/101-2.mp4", url(play));
        assertEquals(play.getResources().getColor(R.color.theme_color), text(root, "第2集 丰收").getCurrentTextColor());
        c.pause().stop().destroy();
        // A programme watch is logged with type 3 and an empty source, whereas the live channel's
        // source is media.
        assertTrue(waitFor(() -> MediaHomeTest.logs().contains("\"channelId\":\"101\",\"channelName\":\"乡村振兴故事\",\"type\":\"3\",\"source\":\"\"")));
    }

    @Test
    public void onDemandListPlaysTheFirstProgrammeThenTheTappedOnesFirstEpisode() throws Exception {
        // Counts the matching records first, so that the later check needs a new one and an old
        // entry cannot satisfy it.
        int before = watches(watch101);
        // its opener (a TV tab fragment) passes no extras
        OnDemandActivity vod = start(OnDemandActivity.class, new Intent());
        View root = vod.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("乡村振兴故事") && texts(root).contains("非遗传承人")));
        // With no extras, the first programme in the list plays its first episode.
        assertEquals(server + "files/vod/101-1.mp4", url(vod));
        tap(root, "非遗传承人", R.id.ll_tv_live);
        assertEquals(server + "files/vod/102-1.mp4", url(vod));
        // leaving the first programme records its watch time
        assertTrue(waitFor(() -> watches(watch101) > before));
    }

    /**
     * A log fragment for a watch of programme 101 that stops before any source field, so it
     * matches whatever source follows.
     */
    private static final String watch101 = "\"channelId\":\"101\",\"channelName\":\"乡村振兴故事\",\"type\":\"3\"";

    /**
     * Counts occurrences of entry in the log text. Splitting on the quoted entry with limit -1
     * keeps trailing empty parts, so parts minus one is the count even when the entry ends the
     * text. For example, "aXbX" split on X gives a, b and an empty part, so the count is 2.
     */
    private static int watches(String entry) {
        return MediaHomeTest.logs().split(java.util.regex.Pattern.quote(entry), -1).length - 1;
    }

    @Test
    public void albumPlaysTracksFollowsLyricsAndBackClosesTheListFirst() throws Exception {
        MainActivity main = mediaTab();
        tap(section(main, 4), "家乡的歌", R.id.ll_music);
        MusicListActivity music = start(MusicListActivity.class, shadowOf(main).getNextStartedActivity());
        TextView title = music.findViewById(R.id.music_title_tv);
        // The album starts on its first track; contentEquals compares against the view's
        // CharSequence.
        assertTrue(waitFor(() -> "两河谣".contentEquals(title.getText())));

        // paused, a tap on the third lyric line seeks to its time, and the clock shows it
        music.findViewById(R.id.music_pause_imgv).performClick();
        View lrc = music.findViewById(R.id.lrc_view);
        // One lyric line height in pixels, 32 scaled pixels times scaledDensity. With a
        // scaledDensity of 2 that is 64 pixels, so the touch lands 128 pixels below the middle of
        // the view.
        float line = 32 * music.getResources().getDisplayMetrics().scaledDensity;
        TextView clock = music.findViewById(R.id.music_current_tv);
        // The touch sits inside the condition, so it is sent again each time the condition is
        // checked, until the clock ends in :10.
        assertTrue(clock.getText().toString(), waitFor(() -> {
            touch(lrc, lrc.getHeight() / 2f + 2 * line);
            return clock.getText().toString().endsWith(":10");
        }));

        music.findViewById(R.id.music_next_imgv).performClick();
        assertTrue(waitFor(() -> "古镇的夜".contentEquals(title.getText())));
        String[] modes = {"单曲循环", "随机播放", "顺序播放"};
        for (String mode : modes) {
            // Each tap moves the loop mode one step and toasts its name, in the order of modes.
            music.findViewById(R.id.music_play_btn_loop_img).performClick();
            assertEquals(mode, toast());
        }
        // a row tap plays that very row in every mode, the first row in single-loop too
        music.findViewById(R.id.music_play_btn_loop_img).performClick();
        assertEquals(modes[0], toast());

        View panel = music.findViewById(R.id.ll_music_list);
        music.findViewById(R.id.ll_music_list_btn).performClick();
        // The panel button shows the album's tracks; the failure message lists what the panel
        // held.
        assertTrue(texts(panel).toString(), waitFor(() -> texts(panel).contains("两河谣") && texts(panel).contains("古镇的夜")));
        tap(panel, "两河谣", R.id.ll_open);
        assertTrue(waitFor(() -> "两河谣".contentEquals(title.getText())));
        // The row tap may leave the panel hidden, so it is reopened to give the first back a panel
        // to close.
        if (!panel.isShown()) {
            music.findViewById(R.id.ll_music_list_btn).performClick();
        }
        // The first back only hides the list panel; the second back finishes the screen.
        music.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(!music.isFinishing());
        music.onBackPressed();
        assertTrue(music.isFinishing());
    }

    /**
     * Sends a down and an up at the horizontal centre and the given height, 50 ms apart, so the
     * view handles them as one tap.
     */
    private static void touch(View v, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }
}
