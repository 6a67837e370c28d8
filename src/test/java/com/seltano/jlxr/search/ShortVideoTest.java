/*
 * Exercises the short-video list and the player. The home screen's short-video tab and the
 * dedicated screen both list the same three videos. The dedicated screen sorts them newest first
 * or by view count from two header buttons or from a popup, and a tapped row opens the player with
 * that video's id. The player test plays a video and sends a signed-out user to login before
 * commenting. It then posts two comments after signing in, shares through the first panel item and
 * checks the logged visit, and closes the comment panel on back and the screen on a tap on the
 * video.
 */
package com.seltano.jlxr.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.tabs.TabLayout;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.ShortVideoPlayActivity;
import com.seltano.jlxr.activity.SmallVideoActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

public class ShortVideoTest extends AppTest {
    /**
     * Only the first two titles swap between the orders, so any list still in the other order
     * fails the equality.
     */
    private static final List<String> BY_TIME = Arrays.asList("清晨的古镇", "龙舟训练进行时", "果园里的丰收笑脸");
    private static final List<String> BY_VIEWS = Arrays.asList("龙舟训练进行时", "清晨的古镇", "果园里的丰收笑脸");

    /** The home icon "短视频" (number DSP) opens the screen with these extras. */
    private static SmallVideoActivity openFromHomeIcon() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoActivity.class);
        intent.putExtra("name", "短视频");
        intent.putExtra("infoId", "2007");
        intent.putExtra("type", "moreService");
        // The screen shows the name extra as its title, as the sorting test asserts.
        return start(SmallVideoActivity.class, intent);
    }

    private static List<String> titles(Activity screen) {
        // Both the home tab and the dedicated screen use the same grid id, so one helper serves
        // both.
        return Rows.texts(screen.findViewById(R.id.rv_short_video), R.id.tv_title);
    }

    private static void openRow(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_short_video);
        grid.scrollToPosition(position);
        // The row must be bound before its holder can be found, hence the idle after scrolling.
        idle(20);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_open).performClick();
    }

    @Test
    public void theHomeShortVideoTabListsShortVideosNewestFirst() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        TabLayout tabs = main.findViewById(R.id.tab_news);
        assertTrue(waitFor(() -> tabs.getTabCount() > 0));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs appear only after loading, hence the wait above. If no tab matches, the default
            // tab stays selected and the wait below fails.
            if ("短视频".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        assertTrue(waitFor(() -> BY_TIME.equals(titles(main))));
        openRow(main, 1);
        ShortVideoPlayActivity play = follow(main);
        // Row 1 in newest-first order is 龙舟训练进行时, and its id reaches the player as a string extra.
        assertEquals("46", play.getIntent().getStringExtra("infoId"));
    }

    @Test
    public void theShortVideoScreenSortsByTimeOrByViews() {
        SmallVideoActivity screen = openFromHomeIcon();
        assertEquals("短视频", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(waitFor(() -> BY_TIME.equals(titles(screen))));

        // Each header tap reloads the list. Waiting for the exact list in each order shows the
        // switch works both ways.
        screen.findViewById(R.id.tv_play_num).performClick();
        assertTrue(waitFor(() -> BY_VIEWS.equals(titles(screen))));
        screen.findViewById(R.id.tv_time).performClick();
        assertTrue(waitFor(() -> BY_TIME.equals(titles(screen))));

        // The same two orders from the popup beside the title.
        screen.findViewById(R.id.ll_right).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // tv_2 picks view count: the header label becomes 点击量 and the popup dismisses itself.
        pop.getContentView().findViewById(R.id.tv_2).performClick();
        assertFalse(pop.isShowing());
        assertEquals("点击量", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        assertTrue(waitFor(() -> BY_VIEWS.equals(titles(screen))));
    }

    private static void comment(ShortVideoPlayActivity play, String text) {
        play.findViewById(R.id.tv_submit).performClick();
        idle(50);
        // The comment box is a DialogFragment looked up by its tag, and its dialog exists only
        // once the fragment is shown, hence the idle above.
        Dialog input = ((DialogFragment) play.getSupportFragmentManager().findFragmentByTag("55")).getDialog();
        ((EditText) input.findViewById(R.id.dialog_comment_content)).setText(text);
        input.findViewById(R.id.ll_dialog_right).performClick();
    }

    @Test
    public void aShortVideoPlaysAndTakesCommentsAndShares() throws Exception {
        SmallVideoActivity screen = openFromHomeIcon();
        // Row 2 is the oldest video. Its file name and the logged visit below both carry id 47.
        assertTrue(waitFor(() -> titles(screen).size() == 3));
        openRow(screen, 2);
        ShortVideoPlayActivity play = follow(screen);
        IjkVideoView video = play.findViewById(R.id.video);
        // A URL can be set before playback begins, so both conditions are waited for together.
        assertTrue(waitFor(() -> video.getUrl() != null && video.isPlaying()));
        assertTrue(video.getUrl().endsWith("files/video/s47.mp4"));

        // Signed out, writing a comment leads to the login screen.
        play.findViewById(R.id.ll_comment).performClick();
        assertTrue(play.findViewById(R.id.ll_comment_list).isShown());
        play.findViewById(R.id.tv_submit).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // The nanoTime suffix makes this run's comment text unique, so the list comparison below
        // cannot match comments left by earlier runs.
        String text = "好看" + System.nanoTime();
        signIn(true);
        comment(play, text + "一");
        assertTrue(waitFor(() -> "1评论".contentEquals(((TextView) play.findViewById(R.id.tv_comment)).getText())));
        comment(play, text + "二");
        assertTrue(waitFor(() -> "2评论".contentEquals(((TextView) play.findViewById(R.id.tv_comment)).getText())));
        // Comments are listed newest first, so the second one posted heads the list.
        assertEquals(Arrays.asList(text + "二", text + "一"), Rows.texts(play.findViewById(R.id.rl_comments), R.id.tv_content));

        // Sharing (signed in and verified) reports the platform picked, as a WeChat share of an article.
        // The real-name check answers later, so the panel opens from the second tap.
        play.findViewById(R.id.ll_share).performClick();
        // The stored approve flag turning to 0 marks the first tap's check as answered.
        assertTrue(waitFor(() -> "0".equals(SpUtil.getString("approve"))));
        play.findViewById(R.id.ll_share).performClick();
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(panel);
        // Item 0 is the first platform in the panel. The logged visit must carry the shown type
        // and variety values along with this video's id.
        panel.clickOnItem(0);
        assertTrue(waitFor(() -> logged("visits", "type", "51", "varietyType", "1", "infoId", "47") > 0));

        // Back first closes the comment panel; a tap on the video closes the screen.
        play.onBackPressed();
        assertFalse(play.findViewById(R.id.ll_comment_list).isShown());
        assertFalse(play.isFinishing());
        video.performClick();
        assertTrue(play.isFinishing());
    }
}
