/*
 * Drives the government portal through its six ViewPager tabs and checks what each tab shows and
 * which screen or intent a tap starts. The portal field is shared by the helpers within one test.
 * tab starts the activity only while that field is null, so a test that sets it first (as the
 * website test does through fromHome) or clears it (as the submit test does to reload the list)
 * decides which portal instance later tabs act on. loadedUrls and webIn read back the URLs the web
 * tabs loaded, and the inquiry tests follow a tap into the next activity.
 */
package com.seltano.jlxr.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.AskQuestionsActivity;
import com.seltano.jlxr.activity.GovernmentActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.RankingActivity;
import com.seltano.jlxr.activity.SuggestionDetailActivity;
import com.seltano.jlxr.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** E07-E13: the government portal (home icon ZW) and its six tabs. */
public class GovernmentTest extends GovTest {

    /**
     * The portal activity that the helpers share within one test; it stays null until tab or a
     * test sets it.
     */
    private GovernmentActivity portal;

    /** Opens the portal as the home icon does (no extras) and shows the given tab. */
    private View tab(int index) {
        // Starts the portal once per test, so later calls reuse it and only switch pages.
        if (portal == null) {
            portal = start(GovernmentActivity.class, new Intent());
        }
        ViewPager pager = portal.findViewById(R.id.vp_government);
        pager.setCurrentItem(index);
        // Gives the page change a short idle before the caller inspects the pager.
        idle(50);
        return pager;
    }

    /**
     * Searches page and its descendants depth-first and returns the first WebView it meets, or
     * null when the subtree has none; a leaf that is not a WebView ends its branch.
     */
    private static WebView webIn(View page) {
        if (page instanceof WebView) {
            return (WebView) page;
        }
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                WebView w = webIn(((ViewGroup) page).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The URLs handed to the portal's WebViews so far (each web tab makes its WebView when first shown). */
    private List<String> loadedUrls() {
        List<String> urls = new ArrayList<>();
        ViewGroup pager = portal.findViewById(R.id.vp_government);
        // Pages without a WebView add nothing, so the list grows by one URL for each web tab that
        // has made its WebView.
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView w = webIn(pager.getChildAt(i));
            if (w != null) {
                urls.add(shadowOf(w).getLastLoadedUrl());
            }
        }
        return urls;
    }

    @Test
    public void portalOpensTheGovernmentWebsiteTabs() throws Exception {
        portal = fromHome("政务");
        tab(0);
        assertTrue(texts(portal.findViewById(R.id.tab_government)).containsAll(
                List.of("人民政府网", "县长信箱", "问政", "公告栏", "办事热线", "政策法规")));
        // Only the first web tab has made its WebView at this point, and showing tab 1 adds the
        // second URL after it.
        assertEquals(List.of("http://www.sxjl.gov.cn/"), loadedUrls());
        tab(1);
        assertEquals(List.of("http://www.sxjl.gov.cn/", "http://www.sxjl.gov.cn/zmhd/xzxx/xjlb/"), loadedUrls());
    }

    @Test
    public void inquiriesListWithTheirStateAndOneOpens() throws Exception {
        View page = tab(2);
        shown(page, "学校门口早高峰拥堵");
        shown(page, "希望增加乡村公交班次");
        tapIn(page, "学校门口早高峰拥堵", R.id.ll_open);
        SuggestionDetailActivity detail = follow(portal);
        View root = detail.getWindow().getDecorView();
        shown(root, "建议上下学时段增派交警。");
        shown(root, "已协调交警在早晚高峰值守。");
        assertNotNull(text(root, "投诉详情"));
    }

    /** Inquiry states: audit 0/1/2 label 已办结/待审核/待处理; a detail with no reply says 匿名 and 未回复. */
    @Test
    public void inquiryStateLabelsAndMissingReplyDefaults() throws Exception {
        View page = tab(2);
        // Each row pairs an inquiry title with the state label expected on that inquiry's row.
        for (String[] row : new String[][]{{"学校门口早高峰拥堵", "已办结"}, {"小区路灯不亮", "待审核"}, {"希望增加乡村公交班次", "待处理"}}) {
            View v = shown(page, row[0]);
            // Climbs from the matched text to the first ancestor that holds a tv_type view, which
            // is the row, so each title must lie inside such a row.
            while (v.findViewById(R.id.tv_type) == null) {
                v = (View) v.getParent();
            }
            // The title is the assertion message, so a failure names the row it came from.
            assertEquals(row[0], row[1], ((android.widget.TextView) v.findViewById(R.id.tv_type)).getText().toString());
        }
        tapIn(page, "希望增加乡村公交班次", R.id.ll_open);
        View root = follow(portal).getWindow().getDecorView();
        shown(root, "河口镇到县城每天只有两班车。");
        assertNotNull(text(root, "匿名"));
        assertNotNull(text(root, "未回复"));
    }

    @Test
    public void inquiryNeedsLoginAndRealNameThenIsSubmittedAndListed() throws Exception {
        View page = tab(2);
        shown(page, "学校门口早高峰拥堵");
        // While signed out, the submit entry must start the login screen instead of the form.
        page.findViewById(R.id.ll_tousu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());

        signIn(true);
        // The real-name reply comes after the tap returns and opens the form.
        shadowOf(portal).clearNextStartedActivities();
        // The login intent from the first tap was cleared just above, so the next started activity
        // is the form rather than the login screen.
        askGate(page.findViewById(R.id.ll_tousu), "0");
        AskQuestionsActivity ask = follow(portal);
        View form = ask.getWindow().getDecorView();
        assertTrue(answered());
        idle(300);
        ask.findViewById(R.id.tv_department).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second entry of the department list, and the form then shows that department's
        // name.
        shadowOf(choose).clickOnItem(1);
        shown(form, "县卫生健康局");
        // The nanoTime suffix makes the title unique, so the list check at the end cannot match an
        // inquiry from an earlier run.
        String title = "问政" + System.nanoTime();
        ((EditText) ask.findViewById(R.id.et_title)).setText(title);
        // A submit with a title but no content must be refused with a toast and must leave the
        // form open.
        ask.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入问政内容", toast());
        assertTrue(!ask.isFinishing());

        ((EditText) ask.findViewById(R.id.et_content)).setText("路口需要一个红绿灯。");
        ask.findViewById(R.id.tv_ok).performClick();
        assertTrue(waitFor(ask::isFinishing));
        assertEquals("提交成功", toast());
        // Clearing the portal makes tab start a fresh one, whose inquiry list loads after the
        // submission and so should include the new title.
        portal = null;
        shown(tab(2), title);
    }

    @Test
    public void rankingListsDepartmentsByShare() throws Exception {
        View page = tab(2);
        shown(page, "学校门口早高峰拥堵");
        page.findViewById(R.id.ll_paiming).performClick();
        RankingActivity ranking = follow(portal);
        View root = ranking.getWindow().getDecorView();
        shown(root, "县交通运输局");
        shown(root, "县教育局");
        // After switching to the tv_myd ordering, the ranking shows a 100.0% share.
        ranking.findViewById(R.id.tv_myd).performClick();
        shown(root, "100.0%");
        // Only the last day's inquiries count on the day filter: the education office's is older.
        ranking.findViewById(R.id.tv_day).performClick();
        shown(root, "县供电公司");
        assertTrue(waitFor(() -> text(root, "县教育局") == null));
    }

    @Test
    public void noticesListAndOneOpens() throws Exception {
        View page = tab(3);
        shown(page, "关于开展2024年城乡居民医保缴费的通知");
        tapIn(page, "关于城区部分路段临时停水的公告", R.id.ll_open);
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The notice's id travels to the article screen in the infoId extra.
        assertEquals("15", next.getStringExtra("infoId"));
    }

    @Test
    public void hotlineRowOpensTheDialer() {
        View page = tab(4);
        shown(page, "县医院急诊");
        tapIn(page, "政务服务热线", R.id.ll_tel);
        Intent dial = shadowOf(portal).getNextStartedActivity();
        // The hotline row starts the dialer with the number filled in rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void policiesListAndOneOpens() throws Exception {
        View page = tab(5);
        shown(page, "县促进中小企业发展若干措施");
        tapIn(page, "县城乡居民最低生活保障实施办法", R.id.ll_open);
        Intent next = shadowOf(portal).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Like the notices, the policy opens the article screen keyed by its infoId.
        assertEquals("35", next.getStringExtra("infoId"));
    }
}
