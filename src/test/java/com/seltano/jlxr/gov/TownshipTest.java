/*
 * Walks the main screen's fourth tab (towns with their villages, departments and enterprises) and
 * the subscription screens, and checks the lists, the screens that taps open and the subscribe
 * state. township starts a fresh MainActivity on every call and stores it in main, and the tests
 * follow from main into the next activity. Subscription checks read the state back from the server
 * through subscribed, which signs each request with the user's id and token, so the on-screen
 * toggle and the stored list must agree.
 */
package com.seltano.jlxr.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CountryDetailActivity;
import com.seltano.jlxr.activity.CunNewsActivity;
import com.seltano.jlxr.activity.EnterpriseActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.SubscribeListActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;

/** E01-E06: townships, villages, departments, enterprises and subscriptions. */
public class TownshipTest extends GovTest {

    /**
     * The MainActivity that township started last; each call replaces it.
     */
    private MainActivity main;

    /** The main screen's fourth tab, on the given page (0 乡镇, 1 机关, 2 企业). */
    private View township(int page) {
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_4).performClick();
        // The idle after the tab click lets the township pager appear before its page is set.
        idle(100);
        ViewPager pager = main.findViewById(R.id.vp_township);
        pager.setCurrentItem(page);
        idle(100);
        return pager;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reads a TextView's text by id from an activity; the calls that pass a view and a string go
     * to a different, inherited text method.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void townsListAndTheChosenTownsVillagesShow() {
        View towns = township(0);
        shown(towns, "河口镇");
        shown(towns, "东关村");
        shown(towns, "西关村");
        // Choosing another town replaces the village list, so the first town's villages must
        // disappear.
        tapIn(towns, "河口镇", R.id.rl_open);
        shown(towns, "南河村");
        shown(towns, "北河村");
        shown(towns, "河口镇地处两河交汇处，以水产养殖和商贸闻名。");
        assertTrue(text(towns, "东关村") == null);
    }

    @Test
    public void townPageShowsItsAndItsVillagesNews() throws Exception {
        View towns = township(0);
        shown(towns, "东关村");
        // With no town tapped yet, the town icon opens the page of the town whose villages are
        // showing, 城关镇.
        main.findViewById(R.id.iv_country).performClick();
        CountryDetailActivity town = follow(main);
        shown(root(town), "城关镇开展人居环境整治");
        shown(root(town), "东西关村联合举办农民运动会");
        assertEquals("城关镇", text(town, R.id.tv_title));
        // The spaced-out subscribe label is compared exactly, spaces included, and shows the
        // not-yet-subscribed state.
        assertEquals("  订    阅  ", text(town, R.id.tv_dy));
    }

    @Test
    public void villagePageShowsItsNews() throws Exception {
        View towns = township(0);
        tapIn(towns, "东关村", R.id.ll_open);
        CunNewsActivity village = follow(main);
        shown(root(village), "东关村以蔬菜种植为主导产业。");
        shown(root(village), "东西关村道路硬化工程完工");
        shown(root(village), "东西关村联合举办农民运动会");
    }

    @Test
    public void departmentsAndEnterprisesList() throws Exception {
        View departments = township(1);
        shown(departments, "县卫生健康局");
        shown(departments, "县交通运输局");
        tapIn(departments, "县教育局", R.id.ll_open);
        // peek keeps the intent queued, so follow can still open it after the infoId check.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals("2521", next.getStringExtra("infoId"));
        VillageNewsActivity news = follow(main);
        shown(root(news), "校园食品安全专项检查");
        shown(root(news), "教育卫健联合开展学生体检");

        ViewPager pager = main.findViewById(R.id.vp_township);
        // The enterprise list is the third page of the same pager.
        pager.setCurrentItem(2);
        shown(pager, "县供电公司");
        shown(pager, "县自来水公司");
    }

    @Test
    public void subscribingNeedsLoginThenToggles() throws Exception {
        View departments = township(1);
        // While signed out, the subscribe button leads to the login screen.
        tapIn(departments, "县教育局", R.id.tv_dy);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        UserBean.DataBean user = signIn(false);
        // After sign-in, the enterprise screen is started directly with no extras.
        EnterpriseActivity firms = start(EnterpriseActivity.class, new Intent());
        tapIn(root(firms), "县供电公司", R.id.tv_dy);
        assertTrue(waitFor(() -> "订阅成功".equals(toast())));
        shown(root(firms), "取消订阅");
        // The server's list under column 253 must now hold exactly this one name.
        assertEquals("[县供电公司]", subscribed(user, "253"));
        tapIn(root(firms), "取消订阅", R.id.tv_dy);
        assertTrue(waitFor(() -> "已取消订阅".equals(toast())));
        assertEquals("[]", subscribed(user, "253"));
    }

    /**
     * Asks the server for the user's subscriptions under one parent column (the first page, up to
     * 10 entries) and formats the names in server order as a bracketed, comma-separated list. For
     * example, two names A and B give [A, B], and no names give [].
     */
    private static String subscribed(UserBean.DataBean user, String parent) throws Exception {
        StringBuilder names = new StringBuilder();
        for (com.google.gson.JsonElement e : call("api/node/subscriptionList", "userId", user.getUserId(),
                "userToken", user.getUserToken(), "parentColumnId", parent, "pageNoNum", "1", "pageSizeNum", "10")
                .getAsJsonArray("list")) {
            // The separator goes before every name except the first.
            names.append(names.length() == 0 ? "" : ", ").append(e.getAsJsonObject().get("name").getAsString());
        }
        return "[" + names + "]";
    }

    @Test
    public void mySubscriptionsListByKindAndUnsubscribe() throws Exception {
        UserBean.DataBean user = signIn(false);
        // Subscribes through the API before the screen opens, so the list shows entries that were
        // made elsewhere.
        for (String node : new String[]{"2511", "2512", "2522"}) {
            call("api/node/subscriptionNodeSaveNew", "userId", user.getUserId(), "userToken", user.getUserToken(),
                    "nodeId", node, "status", "Y");
        }
        SubscribeListActivity mine = start(SubscribeListActivity.class, new Intent());
        View root = root(mine);
        shown(root, "城关镇");
        tapIn(root, "河口镇", R.id.tv_dy);
        assertTrue(waitFor(() -> "已取消订阅".equals(toast())));
        assertTrue(waitFor(() -> text(root, "河口镇") == null));
        // After the unsubscribe on the list screen, only 城关镇 remains under parent 251.
        assertEquals("[城关镇]", subscribed(user, "251"));

        tapIn(root, "城关镇", R.id.ll_open);
        CountryDetailActivity town = follow(mine);
        // The town page opened from the list shows the subscribed state.
        assertEquals("取消订阅", text(town, R.id.tv_dy));

        // The 机关 kind shows its subscribed department with an unsubscribe button.
        tapIn(root, "机关", R.id.rl_open);
        shown(root, "县卫生健康局");
        assertNotNull(text(root, "取消订阅"));

        // An error reply (a token no longer valid) empties the list shown.
        SpUtil.put("userToken", "expired");
        // The token was overwritten just above, so opening the 企业 kind gets the token error toast.
        tapIn(root, "企业", R.id.rl_open);
        assertTrue(waitFor(() -> "token无效".equals(toast())));
        assertTrue(waitFor(() -> text(root, "县卫生健康局") == null));
    }
}
