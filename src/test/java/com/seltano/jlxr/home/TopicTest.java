/*
 * Follows the topics area from the home page. The topics list opens a topic screen whose article
 * rows open articles. The video topic lists videos that play inside their rows and can be shared
 * only after login, and a share is confirmed by counting the server's visit logs before and after
 * the tap.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.SpecialActivity;
import com.seltano.jlxr.activity.VideoListActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.activity.ZtDetailActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** B09 topics and a topic's articles, B10 a topic's videos played inline and shared. */
public class TopicTest extends HomeCase {

    @Test
    public void topicsListOpensATopicWithItsArticles() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.ll_more_zt).performClick();
        SpecialActivity topics = open(opened(main, SpecialActivity.class));
        RecyclerView rows = topics.findViewById(R.id.rv_special);
        // Checks that a second topic is listed too; row fails if it never appears.
        row(rows, "视频访谈");
        row(rows, "乡村振兴在行动").findViewById(R.id.ll_hd).performClick();
        Intent open = opened(topics, ZtDetailActivity.class);
        assertEquals("1", open.getStringExtra("infoId"));
        // These are the same infoId and title that the home topic pager's first page sends.
        assertEquals("聚焦三农", open.getStringExtra("titleContent"));
        ZtDetailActivity topic = open(open);
        assertEquals("乡村振兴在行动", ((TextView) topic.findViewById(R.id.tv_title_zt)).getText().toString());
        RecyclerView articles = topic.findViewById(R.id.rv_news);
        // The row wait comes before titles, which reads only the rows present at that moment.
        View first = row(articles, "乡村振兴｜东关村蔬菜基地喜获丰收");
        assertEquals(List.of("乡村振兴｜东关村蔬菜基地喜获丰收", "乡村振兴｜河口镇渔业合作社扩大规模"), titles(articles));
        first.findViewById(R.id.ll_open).performClick();
        assertEquals("5", opened(topic, WebViewActivity.class).getStringExtra("infoId"));
    }

    @Test
    public void topicVideosPlayInPlaceAndAreSharedOnlyByALoggedInUser() throws Exception {
        MainActivity main = home();
        // Page index 1 of the two-page topic pager is the video topic.
        clickPage(main.findViewById(R.id.vp_zt), 1, 2);
        VideoListActivity videos = open(opened(main, VideoListActivity.class));
        assertEquals("融媒视频", ((TextView) videos.findViewById(R.id.tv_title_content)).getText().toString());
        RecyclerView rows = videos.findViewById(R.id.rv_news);
        View talk = row(rows, "访谈｜对话县文旅局负责人");
        assertTrue(texts(rows).contains("互动｜市民说说身边的变化"));
        IjkVideoView player = talk.findViewById(R.id.video_tv);
        // Playback is started by the controller's thumbnail click and then polled until isPlaying.
        assertTrue(player.getUrl().endsWith("files/video/talk.mp4"));
        player.getVideoController().getThumb().performClick();
        assertTrue(waitFor(player::isPlaying));

        // mistake: sharing while logged out asks to log in
        talk.findViewById(R.id.ll_share).performClick();
        opened(videos, LoginActivity.class);

        signIn(true);
        int before = visits("19").size();
        // the real-name check answers after the tap, so a verified user's first tap may show nothing yet
        talk.findViewById(R.id.ll_share).performClick();
        // The share tap triggers the real-name check; its answer is stored under approve, and the
        // test waits for the value 0 before looking for the panel.
        assertTrue(waitFor(() -> "0".equals(SpUtil.getString("approve"))));
        // If the first tap came before the answer and showed no panel, a second tap shows it.
        if (ShadowAlertDialog.getLatestAlertDialog() == null) {
            talk.findViewById(R.id.ll_share).performClick();
        }
        // The share panel is titled with the video's title.
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("访谈｜对话县文旅局负责人", shadowOf(panel).getTitle().toString());
        // Choosing the third entry must log one visit of type 53 for info 19.
        shadowOf(panel).clickOnItem(2);
        assertTrue(waitFor(() -> {
            try {
                return visits("19").size() == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        JsonObject shared = visits("19").get(before);
        assertEquals("53", shared.get("type").getAsString());
        assertEquals("1", shared.get("varietyType").getAsString());
    }
}
