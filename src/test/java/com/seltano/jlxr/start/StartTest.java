/*
 * Walks the app's start: the privacy prompt on first install, the start ad with its skip
 * countdown, the guide used when several ads come back, and going straight to the main screen when
 * the server is stopped. It also covers the five bottom tabs with back-to-exit, and clearing a
 * stored session that is no longer valid. The is_first_install flag decides whether the prompt
 * appears, so tests that skip the prompt set it themselves. launcher is also used by StartProgram
 * in this package.
 */
package com.seltano.jlxr.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LaunchActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.WelcomeGuideActivity;
import com.seltano.jlxr.bean.AdInfoBean;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.util.SpIsFirstUtil;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;

import stubserver.StubServer;

/** A01 to A04: the privacy prompt, the start ad, the five tabs and the session refresh. */
public class StartTest extends AppTest {

    /**
     * The MAIN action with the LAUNCHER category is what a home screen sends, so LaunchActivity
     * starts as it would from the app icon.
     */
    static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    /** Walks from the launcher through the prompt (accepted) and the one start ad (skipped). */
    static MainActivity walkToMain() throws Exception {
        LaunchActivity launch = start(LaunchActivity.class, launcher());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_dialog_positive).performClick();
        TextView skip = launch.findViewById(R.id.tv_start);
        // The skip text starts with 跳过( only while the countdown runs, so this wait ensures the ad
        // screen is counting down before the tap.
        assertTrue(waitFor(() -> skip.isShown() && skip.getText().toString().startsWith("跳过(")));
        skip.performClick();
        // The idle lets the skip start MainActivity before follow picks it up.
        idle(100);
        return follow(launch);
    }

    @Test
    public void acceptingThePromptLeadsThroughTheAdToTheMainScreen() throws Exception {
        MainActivity main = walkToMain();
        assertNotNull(main);
        // Accepting sets the flag to true, and the next launch then skips the prompt.
        assertTrue(SpIsFirstUtil.getBoolean("is_first_install"));
        // The next launch goes straight to the ad: no prompt.
        ShadowDialog.reset();
        start(LaunchActivity.class, launcher());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingThePromptClosesTheAppAndAsksAgainNextTime() {
        LaunchActivity launch = start(LaunchActivity.class, launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negtive).performClick();
        assertTrue(launch.isFinishing());
        // Refusing leaves the flag false and starts nothing, even after two seconds of idle.
        assertFalse(SpIsFirstUtil.getBoolean("is_first_install"));
        idle(2000);
        assertNull(shadowOf(launch).getNextStartedActivity());
        start(LaunchActivity.class, launcher());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAdCountsDownAndGoesOnByItself() {
        SpIsFirstUtil.put("is_first_install", true);
        LaunchActivity launch = start(LaunchActivity.class, launcher());
        TextView skip = launch.findViewById(R.id.tv_start);
        assertTrue(waitFor(() -> skip.getText().toString().startsWith("跳过(")));
        assertTrue(launch.findViewById(R.id.rv_advert).isShown());
        // Six seconds of idle let the countdown run out, after which the screen starts
        // MainActivity without any tap.
        idle(6000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void severalAdsArePagedThroughTheGuideWhoseStartTextShowsOnTheLastPage() throws Exception {
        // This placement returns two ads, so the guide must show two pages and two dots.
        AdInfoBean ads = GsonUtil.stringToObject(call("api/ad/info?number=wenhualvyuou").toString(), AdInfoBean.class);
        assertEquals(2, ads.getList().size());
        Intent intent = new Intent();
        intent.putExtra("AdBean", ads);
        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class, intent);
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        TextView startText = guide.findViewById(R.id.tv_start);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) guide.findViewById(R.id.guide_ll_point)).getChildCount());
        // The start text stays hidden on page 0 and shows only on the last page, here page 1.
        assertFalse(startText.isShown());
        pages.setCurrentItem(1);
        assertTrue(startText.isShown());
        startText.performClick();
        idle(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerStoppedTheStartGoesStraightToTheMainScreen() throws Exception {
        // The port is kept so the finally block restarts the server at the same address the other
        // tests use.
        int port = URI.create(server).getPort();
        StubServer.stop();
        try {
            SpIsFirstUtil.put("is_first_install", true);
            LaunchActivity launch = start(LaunchActivity.class, launcher());
            // peek leaves the started intent in place for the assertion below to take.
            assertTrue(waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
            assertFalse(launch.findViewById(R.id.rv_advert).isShown());
        } finally {
            StubServer.start(port);
        }
    }

    @Test
    public void theFiveTabsShowTheirContentFromTheServerAndBackAsksBeforeExiting() throws Exception {
        MainActivity main = walkToMain();
        int[] tabs = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};
        // Each entry is one text expected in the content area after the tab at the same index is
        // tapped.
        String[] shown = {"要闻", "县新闻综合频道", "发布", "城关镇", "登录"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            String expected = shown[i];
            assertTrue(expected, waitFor(() -> texts(main.findViewById(R.id.fl_content)).contains(expected)));
        }
        main.onBackPressed();
        // The first back press only shows this toast and keeps the screen open.
        assertEquals("再按退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anInvalidSessionIsClearedAtStart() {
        // A session is planted by hand with a token and user id the server rejects. Opening
        // MainActivity must then clear is_login and the token and show the expiry toast.
        SpUtil.put("is_login", true);
        SpUtil.put("userToken", "expired-token");
        SpUtil.put("user_id", "999999");
        start(MainActivity.class, new Intent());
        assertTrue(waitFor(() -> !SpUtil.getBoolean("is_login")));
        assertEquals("", SpUtil.getString("userToken"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
