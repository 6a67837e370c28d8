/*
 * Drives the media tab through its eight home sections and the screens they open, and checks each
 * tap by the intent it starts. A test opens the tab with mediaTab, scrolls to a section by adapter
 * position with section, and taps a row found by its text. It then reads the started intent
 * through next. Screens the test goes on to use are started from that intent. Results the screens
 * send to the server are checked through logs, which reads the debug log reply as text.
 */
package com.seltano.jlxr.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ChannelMoreActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MoreMediaActivity;
import com.seltano.jlxr.activity.MusicListActivity;
import com.seltano.jlxr.activity.PaperListActivity;
import com.seltano.jlxr.activity.RadioPlayActivity;
import com.seltano.jlxr.activity.SmallVideoActivity;
import com.seltano.jlxr.activity.TimeShiftActivity;
import com.seltano.jlxr.activity.TvPlayActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;

import org.junit.Test;

import java.util.List;

/** C01 media home, C03 radio, C06 papers, C07 more programmes, C08 more channels, C09 other platforms. */
public class MediaHomeTest extends MediaBase {

    /**
     * Takes the next started intent off the activity's Robolectric queue, so each intent is read
     * once and a later call sees only newer starts. It fails when the intent targets another
     * class.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void mediaHomeListsItsSectionsAndOpensAFilmAnAlbumAndANewsItem() throws Exception {
        MainActivity main = mediaTab();
        // Titles in adapter order, checked by position from 0 to 7; mediaTab has already waited
        // for at least eight sections.
        String[] names = {"电视直播", "广播", "电视剧", "电影", "音乐", "数字报", "融媒新闻", "其他平台"};
        for (int i = 0; i < names.length; i++) {
            View row = section(main, i);
            assertTrue(texts(row).contains(names[i]));
            // only the other-platforms section has no "more" row
            assertEquals(i != 7, row.findViewById(R.id.ll_more).isShown());
        }
        List<String> tv = texts(section(main, 0));
        assertTrue(tv.contains("县新闻综合频道") && tv.contains("县公共频道"));

        // A film row passes its subject id and a type extra of 4 to TvPlayActivity; for an album
        // row only the subject id is checked.
        tap(section(main, 3), "山乡巨变", R.id.ll_movie);
        Intent film = next(main, TvPlayActivity.class);
        assertEquals("202", film.getStringExtra("SubjectId"));
        assertEquals("4", film.getStringExtra("type"));
        tap(section(main, 4), "民歌精选", R.id.ll_music);
        assertEquals("302", next(main, MusicListActivity.class).getStringExtra("SubjectId"));

        View news = section(main, 6);
        RecyclerView inner = news.findViewById(R.id.rv_tv_list);
        assertTrue(inner.getAdapter().getItemCount() >= 2);
        // The news section nests its own list. The first item's play area is clicked through its
        // view holder, and the test only checks that some screen starts.
        inner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_tv_paly).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void radioChannelPlaysItsDecryptedUrlAndAChannelWithoutOneOnlySaysSo() throws Exception {
        MainActivity main = mediaTab();
        // The radio screen is started from the intent so that its player address can be compared
        // with the server's live stream path.
        tap(section(main, 1), "县人民广播电台", R.id.ll_tv_live);
        RadioPlayActivity radio = start(RadioPlayActivity.class, next(main, RadioPlayActivity.class));
        IjkVideoView video = radio.findViewById(R.id.video);
        assertEquals(server + "files/live/fm1.m3u8", video.getUrl());
        assertTrue(texts(radio.getWindow().getDecorView()).contains("县人民广播电台"));

        // A channel without an address only shows a toast. next already took the radio intent off
        // the queue, so the null here means this tap started nothing.
        tap(section(main, 1), "乡镇广播站", R.id.ll_tv_live);
        assertEquals("该频道暂时无法播放", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void paperOpensItsPageCountsTheReadAndMoreListsEveryIssue() throws Exception {
        MainActivity main = mediaTab();
        View papers = section(main, 5);
        // Opening an issue sends its page address and a type of 6 to Html5Activity, and the read
        // then appears in the server log as pagerId 2.
        tap(papers, "县报 第1202期", R.id.ll_tv_live);
        Intent page = next(main, Html5Activity.class);
        assertEquals(server + "web/paper/1202.html", page.getStringExtra("url"));
        assertEquals("6", page.getStringExtra("type"));
        assertTrue(waitFor(() -> logs().contains("\"pagerId\":\"2\"")));

        papers.findViewById(R.id.tv_more).performClick();
        PaperListActivity list = start(PaperListActivity.class, next(main, PaperListActivity.class));
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("县报 第1203期") && texts(root).contains("县报 第1202期")));
        tap(root, "县报 第1203期", R.id.ll_paper);
        assertEquals(server + "web/paper/1203.html", next(list, Html5Activity.class).getStringExtra("url"));
    }

    @Test
    public void moreProgrammesListsATypeAndOpensItsPlayer() throws Exception {
        MainActivity main = mediaTab();
        section(main, 2).findViewById(R.id.tv_more).performClick();
        MoreMediaActivity more = start(MoreMediaActivity.class, next(main, MoreMediaActivity.class));
        View root = more.getWindow().getDecorView();
        // The failure message carries the screen's texts and the last toast, so a timed-out wait
        // shows what loaded instead.
        assertTrue(texts(root).toString() + toast(), waitFor(() -> texts(root).contains("乡村振兴故事") && texts(root).contains("非遗传承人")));
        assertFalse(texts(root).contains("红色记忆"));
        tap(root, "非遗传承人", R.id.ll_tv_live);
        assertEquals("102", next(more, TvPlayActivity.class).getStringExtra("SubjectId"));
    }

    @Test
    public void moreChannelsListsTvAndOtherPlatformsAndOpensEachWhereItsSectionDoes() throws Exception {
        MainActivity main = mediaTab();
        // A channel in ChannelMoreActivity opens TimeShiftActivity with a numeric id, which is 2
        // for the second channel.
        section(main, 0).findViewById(R.id.tv_more).performClick();
        ChannelMoreActivity more = start(ChannelMoreActivity.class, next(main, ChannelMoreActivity.class));
        View root = more.getWindow().getDecorView();
        assertTrue(texts(root).toString() + toast(), waitFor(() -> texts(root).contains("县新闻综合频道") && texts(root).contains("县公共频道")));
        tap(root, "县公共频道", R.id.ll_tv_live);
        Intent tv = next(more, TimeShiftActivity.class);
        assertEquals(2, tv.getIntExtra("id", 0));

        // C09: the other-platform rows open the short-video list or the news list of the channel's node
        View other = section(main, 7);
        // tap finds each row again by its text inside the section view, so both platform rows are
        // tapped on the same laid-out section.
        tap(other, "融媒抖音号", R.id.ll_tv_live);
        Intent small = next(main, SmallVideoActivity.class);
        assertEquals("730", small.getStringExtra("infoId"));
        assertEquals("moreService", small.getStringExtra("type"));
        tap(other, "融媒视频号", R.id.ll_tv_live);
        assertEquals("584", next(main, VillageNewsActivity.class).getStringExtra("infoId"));
    }

    /**
     * Fetches the debug log reply as JSON text, so tests can search it for a fragment such as
     * "pagerId":"2". Any failure of the call becomes an unchecked exception, so callers need no
     * throws clause.
     */
    static String logs() {
        try {
            return call("debug/logs").toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
