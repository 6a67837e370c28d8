/*
 * Tests the life-circle feed on the main screen: what a post row shows, where taps on its images,
 * video and body lead, and which entries need login or real-name verification. Under Robolectric a
 * started activity is only recorded, so each check reads the next started intent from the main
 * screen's shadow. The paging test first tops the server up to at least twelve posts so that a
 * second page exists. It then checks that the adapter holds one page of ten posts plus one extra
 * item, grows by a page on scrolling, and drops back to one page on refresh.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.LifeCircleDetailActivity;
import com.seltano.jlxr.activity.LifeVideoPlayActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.bean.UserBean;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/** D01 the life-circle feed: its paging (R7), and the login (R2) and real-name (R3) gates on its entries. */
public class LifeCircleTest extends LifeBase {

    @Test
    public void feedShowsPostsAndOpensOneForAUserWhoIsLoggedIn() throws Exception {
        MainActivity main = lifeTab();
        // row() scrolls through the feed and waits for further pages until some row shows the
        // text.
        View post = row(feed(main), "今天的西关古镇太美了，分享几张照片。");
        assertNotNull(post);
        List<String> shown = texts(post);
        // The list of shown texts doubles as the failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("小张", "热爱摄影", "2")));
        RecyclerView images = post.findViewById(R.id.rv_img);
        // The second image opens the viewer at index 1, and the viewer is handed the whole list of
        // two images as "img".
        images.getChildAt(1).findViewById(R.id.iv_huodong).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPhotoListActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("currentPosition", -1));
        assertEquals(2, viewer.getParcelableArrayListExtra("img").size());
        // A video post's frame opens the player with the video's URL.
        row(feed(main), "龙舟训练现场，加油！").findViewById(R.id.fl_video).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(LifeVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("url").endsWith("/files/video/cp2.mp4"));

        // Signing in only here shows that the image and video taps above need no login, while
        // opening a post does.
        signIn(false);
        row(feed(main), "请问县图书馆暑期几点开门？").findViewById(R.id.ll_open).performClick();
        assertEquals(LifeCircleDetailActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void loggedOutTapsOnPostsAndEntriesOpenLoginExceptCityLife() throws Exception {
        MainActivity main = lifeTab();
        row(feed(main), "请问县图书馆暑期几点开门？").findViewById(R.id.ll_open).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // When logged out, the publish button and the first three header entries each lead to
        // login; ll_task4 is checked separately below.
        for (int id : new int[]{R.id.ll_right, R.id.ll_task1, R.id.ll_task2, R.id.ll_task3}) {
            entry(main, id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(main));
        }
        entry(main, R.id.ll_task4).performClick();
        assertEquals(CitylifeActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void realNameGateSendsAnUnverifiedUserToVerificationInsteadOfPublishing() throws Exception {
        signIn(false);
        MainActivity main = lifeTab();
        // The gate is asked twice, and only the starts recorded after the last drain are checked.
        for (int tap = 0; tap < 2; tap++) {
            // The first tap may still pass on a stale answer of the gate: forget what it opened.
            while (shadowOf(main).getNextStartedActivity() != null) {
                idle(0);
            }
            // The gate replies "3" rather than the "0" that lets a user through, so verification
            // opens instead of the publish screen.
            askGate(entry(main, R.id.ll_right), "3");
        }
        assertEquals(RealNameConfirmActivity.class.getName(), nextStarted(main));
        // Exactly one screen was started: the verification screen, and nothing after it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedLoadsTenAtATimeAndRefreshStartsAgainFromPageOne() throws Exception {
        UserBean.DataBean me = signIn(false);
        // The server's total count of posts, before any are added.
        int total = call("api/circles/circlesList").getAsJsonObject("page").get("total").getAsInt();
        // Adds posts until there are twelve; the loop variable ends as the new count, so a total
        // of 9 adds three posts and ends at 12.
        for (; total < 12; total++) {
            call("api/circles/circlesSave", "userToken", me.getUserToken(), "userId", me.getUserId(),
                    "type", "3", "content", "第" + total + "条");
        }
        MainActivity main = lifeTab();
        RecyclerView feed = feed(main);
        // The first page holds ten posts, and the adapter counts one item beyond them.
        assertEquals(11, feed.getAdapter().getItemCount());
        // The post count plus that extra item, capped at two pages by min with 21: 12 posts give
        // 13, and 30 posts give 21.
        int all = total + 1;
        // Binding the last loaded row is what asks for the next page, as row() notes.
        feed.scrollToPosition(10);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == Math.min(all, 21)));

        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls it instead of performing a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(lifeView(main).findViewById(R.id.srl_life))).onRefresh();
        // A refresh reloads from page one, so the count returns to 11.
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 11));
    }
}
