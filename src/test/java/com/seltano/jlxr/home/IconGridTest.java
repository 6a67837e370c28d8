/*
 * Exercises the home icon grid. Tapping a cell must record a visit on the test server and then
 * start the screen the cell's number selects. Partner-app cells must confirm first, and a cell
 * with a web address opens that address whatever its number. tapIcon looks a cell up by name in
 * the PagingAdapter's data and calls the adapter's click handler directly, while tap sends real
 * touch events to a shown row. visits reads the server's log, so counts are taken before a tap and
 * compared after it.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.EnterpriseActivity;
import com.seltano.jlxr.activity.GovernmentActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.LiveListActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.OrganActivity;
import com.seltano.jlxr.activity.OtherActivity;
import com.seltano.jlxr.activity.PeopleQueryActivity;
import com.seltano.jlxr.activity.PublicBlogActivity;
import com.seltano.jlxr.activity.SmallVideoActivity;
import com.seltano.jlxr.activity.SubscribeListActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.VillagesAndTownsActivity;
import com.seltano.jlxr.activity.WebshopActivity;
import com.seltano.jlxr.activity.WonderfulCityActivity;
import com.seltano.jlxr.adapter.PagingAdapter;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.view.paging.PageGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** B02, B03 and the icon router R6: a tapped icon is logged as a visit, then opens what its number names. */
public class IconGridTest extends HomeCase {

    /** Taps the icon named `name` the way the grid reports a tap (icons past the first page included). */
    private static void tapIcon(PageGridView grid, String name) {
        // Searching the adapter data rather than the child views reaches icons on pages that are
        // not laid out; null cells are skipped and the first name match wins.
        PagingAdapter adapter = (PagingAdapter) grid.getAdapter();
        List<?> cells = adapter.getData();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) != null && name.equals(((ColumnBean.ColumnData) cells.get(i)).getName())) {
                // This is the handler the grid reports taps to, so the icon router runs as it
                // would after a touch.
                adapter.onItemClick(grid, i);
                return;
            }
        }
        throw new AssertionError("no icon " + name);
    }

    @Test
    public void tappingAnIconLogsTheVisitThenOpensItsService() throws Exception {
        MainActivity main = home();
        RecyclerView grid = main.findViewById(R.id.pagingGridView2);
        // The server's log may already hold visits for this id, so the count before the tap is the
        // baseline.
        int before = visits("2001").size();
        tap(row(grid, "政务"));
        // The screen opens before the visit is confirmed, so the log is polled until it grows by
        // one.
        opened(main, GovernmentActivity.class);
        assertTrue(waitFor(() -> {
            try {
                return visits("2001").size() == before + 1;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed server call is rethrown
                // as an assertion failure.
                throw new AssertionError(e);
            }
        }));
        // Index before is the entry added by this tap, on the expectation that the server appends
        // visits in order.
        JsonObject visit = visits("2001").get(before);
        assertEquals("73", visit.get("type").getAsString());
        assertEquals("Android", visit.get("device").getAsString());

        // mistake: "my subscriptions" while logged out
        tapIcon((PageGridView) grid, "我的订阅");
        opened(main, LoginActivity.class);
    }

    @Test
    public void partnerAppIconsAskFirstAndSayWhenTheAppIsMissing() throws Exception {
        MainActivity main = home();
        PageGridView grid = main.findViewById(R.id.pagingGridView2);
        tapIcon(grid, "学习平台");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("即将跳转学习强国", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The test device has no partner app installed, so confirming leads to the missing-app
        // toast instead of a launch.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("本地暂无此APP,请安装", ShadowToast.getTextOfLatestToast());

        tapIcon(grid, "文明实践");
        AlertDialog ask2 = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining closes the dialog with nothing opened; the second tap shows a new dialog,
        // which is fetched again through ShadowDialog.
        ask2.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertTrue(!ask2.isShowing());
        tapIcon(grid, "文明实践");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("本地暂无静乐文明实践APP,请下载安装", ShadowToast.getTextOfLatestToast());
        // Neither partner icon started an activity, whichever button was pressed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachIconNumberOpensItsOwnScreenAndAWebUrlWinsOverTheNumber() throws Exception {
        MainActivity main = home();
        PageGridView grid = main.findViewById(R.id.pagingGridView2);
        Object[][] routes = {
                {"政务", GovernmentActivity.class}, {"便民", PeopleQueryActivity.class}, {"曝光台", PublicBlogActivity.class},
                {"电商", WebshopActivity.class}, {"直播", LiveListActivity.class}, {"互动", WonderfulCityActivity.class},
                {"同城生活", CitylifeActivity.class}, {"乡镇", VillagesAndTownsActivity.class}, {"机关", OrganActivity.class},
                {"企业", EnterpriseActivity.class}};
        // opened consumes each intent, so each tap is checked against its own start only.
        for (Object[] r : routes) {
            tapIcon(grid, (String) r[0]);
            opened(main, (Class<?>) r[1]);
        }
        tapIcon(grid, "短视频");
        Intent video = opened(main, SmallVideoActivity.class);
        assertEquals("2007", video.getStringExtra("infoId"));
        assertEquals("短视频", video.getStringExtra("name"));
        tapIcon(grid, "扶贫");
        // These two icons both go to OtherActivity; only the number extra tells them apart.
        assertEquals("HOME_ZX_TPGJ", opened(main, OtherActivity.class).getStringExtra("number"));
        tapIcon(grid, "党建");
        Intent party = opened(main, OtherActivity.class);
        assertEquals("HOME_ZX_ZHDJ", party.getStringExtra("number"));
        assertEquals("党建", party.getStringExtra("name"));
        // a number the router does not know opens the column's article list
        tapIcon(grid, "县情");
        Intent other = opened(main, VillageNewsActivity.class);
        assertEquals("2017", other.getStringExtra("infoId"));
        assertEquals("县情", other.getStringExtra("name"));

        // After signIn, the same icon that led to login above opens the subscription list.
        signIn(true);
        tapIcon(grid, "我的订阅");
        opened(main, SubscribeListActivity.class);

        // an icon with a web address opens it, whatever its number
        ColumnBean.ColumnData web = new Gson().fromJson("{\"id\":\"5871\",\"name\":\"公积金查询\",\"number\":\"ZW\","
                + "\"url\":\"" + server + "img/n.png\",\"webUrl\":\"" + server + "web/fund.html\"}", ColumnBean.ColumnData.class);
        ((PagingAdapter) grid.getAdapter()).getData().set(0, web);
        ((PagingAdapter) grid.getAdapter()).onItemClick(grid, 0);
        // The web cell put at index 0 carries number ZW, yet its webUrl wins: its webUrl, name and
        // id become the url, title and id extras.
        Intent page = opened(main, Html5Activity.class);
        assertEquals(server + "web/fund.html", page.getStringExtra("url"));
        assertEquals("公积金查询", page.getStringExtra("title"));
        assertEquals("5871", page.getStringExtra("id"));
        assertEquals("", page.getStringExtra("type"));
    }
}
