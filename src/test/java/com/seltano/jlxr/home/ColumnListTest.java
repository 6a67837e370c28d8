/*
 * Checks the home screen's column lists: an article list paged until the server's total, lists
 * opened by column number or by shop tag, the empty offline case, a column-group page and the
 * sub-columns of a column. Expected counts come from the same API the app calls, read with a page
 * size of 1 so that only the total is used. Screens are reached either by tapping through home and
 * opening the intent the tap produced, or by starting an activity directly with an intent built by
 * with.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ColumnActivity;
import com.seltano.jlxr.activity.ColumnXDSActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.ImgColumnActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.NewsColumActivity;
import com.seltano.jlxr.activity.OtherActivity;
import com.seltano.jlxr.activity.TravelFoodActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** B06 a column's article list, B07 a column-group page, B08 the sub-columns of a column. */
public class ColumnListTest extends HomeCase {

    /**
     * Builds an explicit intent for type and adds extras from alternating key and value arguments.
     * For example, ("name", "扶贫", "number", "HOME_ZX_TPGJ") gives two string extras, and an odd
     * count fails on the missing value.
     */
    private static Intent with(Class<?> type, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void columnListLoadsPageAfterPageUntilTheServerTotal() throws Exception {
        // Reading a single row is enough, because the total field covers the whole column.
        int total = call("api/article/list?nodeId=211&pageNoNum=1&pageSizeNum=1").getAsJsonObject("page").get("total").getAsInt();
        // The column needs more than 10 articles so that the list has to load at least a second
        // page.
        assertTrue(total > 10);
        MainActivity main = home();
        main.findViewById(R.id.tv_more_new).performClick();
        VillageNewsActivity list = open(opened(main, VillageNewsActivity.class));
        assertEquals("新闻资讯", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_news);
        // The first page holds 10 rows.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 10));
        row(rows, "聚焦高质量发展 全县重点项目集中开工");
        scrollToEnd(rows);
        // After a scroll to the end, the count must reach the server total.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == total));
        // Scrolling again and idling checks that no page is requested past the total, so the count
        // stays the same.
        scrollToEnd(rows);
        idle(500);
        assertEquals(total, rows.getAdapter().getItemCount());

        // the poverty-relief / party-building screen lists by column number
        OtherActivity other = start(OtherActivity.class, with(OtherActivity.class, "name", "扶贫", "number", "HOME_ZX_TPGJ"));
        RecyclerView relief = other.findViewById(R.id.rv_news);
        row(relief, "产业帮扶让脱贫群众稳定增收");
        assertEquals(List.of("产业帮扶让脱贫群众稳定增收", "就业帮扶车间吸纳千人就业"), titles(relief));

        // mistake: a shop list tag that is neither food nor travel asks without a column
        TravelFoodActivity food = start(TravelFoodActivity.class, with(TravelFoodActivity.class, "tag", "other", "title", "特产"));
        RecyclerView any = food.findViewById(R.id.rv_shopping);
        assertTrue(waitFor(() -> any.getAdapter().getItemCount() == 10));
    }

    @Test
    public void aListOpenedWithTheNetworkOffStopsItsSpinnerAndSaysNothing() throws Exception {
        // The network is turned off before the start so that the first load fails.
        offline(true);
        // The finally block turns the network back on even when an assertion fails, so later tests
        // do not run offline.
        try {
            VillageNewsActivity list = start(VillageNewsActivity.class, with(VillageNewsActivity.class, "name", "公告", "infoId", "597"));
            SwipeRefreshLayout spinner = list.findViewById(R.id.srl_news);
            assertTrue(waitFor(() -> !spinner.isRefreshing()));
            // The failed load leaves the list empty, stops the spinner and shows no toast.
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_news)).getAdapter().getItemCount());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            offline(false);
        }
    }

    @Test
    public void columnGroupPageShowsEachChildColumnWithItsArticles() throws Exception {
        MainActivity main = home();
        RecyclerView strip = main.findViewById(R.id.rv_zt);
        // The strip must have its four children before one of them is tapped by position.
        assertTrue(waitFor(() -> strip.getChildCount() == 4));
        strip.getChildAt(0).findViewById(R.id.ll_open).performClick();
        NewsColumActivity group = open(opened(main, NewsColumActivity.class));
        assertEquals("两会专栏", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView sections = group.findViewById(R.id.rv_people_query);
        // Each section row holds its child column's articles, so the row found by one title also
        // contains its sibling article.
        View first = row(sections, "人大代表王某某：为乡村教育发声");
        assertTrue(texts(first).contains("政协委员张某某：助力非遗传承"));
        View second = row(sections, "县人大会议胜利闭幕");
        assertTrue(texts(second).contains("县政协会议开幕"));

        // A section's more link opens that child column's article list by name and infoId.
        second.findViewById(R.id.tv_more).performClick();
        Intent more = opened(group, VillageNewsActivity.class);
        assertEquals("会议动态", more.getStringExtra("name"));
        assertEquals("2212", more.getStringExtra("infoId"));
        // Articles in a section's nested list open the article screen.
        row(first.findViewById(R.id.rv_query), "人大代表王某某：为乡村教育发声").findViewById(R.id.ll_open).performClick();
        assertEquals("54", opened(group, WebViewActivity.class).getStringExtra("infoId"));
    }

    @Test
    public void subColumnsOpenTheirPicturePageWebPageOrArticleList() throws Exception {
        MainActivity main = home();
        RecyclerView strip = main.findViewById(R.id.rv_zt);
        assertTrue(waitFor(() -> strip.getChildCount() == 4));
        // The third strip entry opens a column whose sub-columns open picture pages.
        strip.getChildAt(2).findViewById(R.id.ll_open).performClick();
        ColumnActivity pictures = open(opened(main, ColumnActivity.class));
        row(pictures.findViewById(R.id.rv_news), "人物").findViewById(R.id.ll_hd).performClick();
        // The picture page gets the parent's title, the sub-column's own name and its id.
        Intent people = opened(pictures, ImgColumnActivity.class);
        assertEquals("图说", people.getStringExtra("parentTitle"));
        assertEquals("人物", people.getStringExtra("titleContent"));
        assertEquals("21042", people.getStringExtra("infoId"));

        // main stays alive, so its strip can be tapped again after the first screen was opened.
        strip.getChildAt(3).findViewById(R.id.ll_open).performClick();
        ColumnXDSActivity shop = open(opened(main, ColumnXDSActivity.class));
        RecyclerView rows = shop.findViewById(R.id.rv_news);
        row(rows, "网上商城").findViewById(R.id.ll_hd).performClick();
        // A sub-column opens either a web page or an article list, depending on the entry.
        Intent web = opened(shop, Html5Activity.class);
        assertTrue(web.getStringExtra("url").endsWith("web/shop.html"));
        assertEquals("网上商城", web.getStringExtra("title"));
        row(rows, "助农直通车").findViewById(R.id.ll_hd).performClick();
        Intent column = opened(shop, VillageNewsActivity.class);
        assertEquals("2242", column.getStringExtra("infoId"));
        // The list opened from this screen carries the moreService type.
        assertEquals("moreService", column.getStringExtra("type"));
        VillageNewsActivity list = open(column);
        RecyclerView articles = list.findViewById(R.id.rv_news);
        row(articles, "助农直通车开进南河村");
        assertEquals(List.of("助农直通车开进南河村", "助农直通车：北河鲜桃上市"), titles(articles));
    }
}
