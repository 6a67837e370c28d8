/*
 * Checks the home screen's column tabs and the News screen, each built from a TabLayout that
 * drives a ViewPager of fragment pages. page selects a tab and returns that page's view once its
 * list shows a row. Because a page can hold its own tab strip and pager under the same ids,
 * passing an inner page's view as root drives the inner tabs instead. The News test reads its
 * expected total from the API.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ImgColumnActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.NewsActivity;
import com.seltano.jlxr.activity.WebViewActivity;

import org.junit.Test;

import java.util.List;

/** B04 the home column tabs and B05 the News screen. */
public class ColumnTabsTest extends HomeCase {

    /** Selects tab `index` of the strip and returns the view of its page once it has shown a row. */
    private static View page(View root, int index, int list) {
        TabLayout tabs = root.findViewById(R.id.tab_news);
        ViewPager pager = root.findViewById(R.id.vp_news);
        // Waits until the strip has loaded enough tabs for index to exist.
        assertTrue(waitFor(() -> tabs.getTabCount() > index));
        tabs.getTabAt(index).select();
        idle(50);
        // The page view is taken from the adapter's fragment at index, and list is the id of the
        // RecyclerView inside it that must get a child.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        assertTrue(waitFor(() -> ((RecyclerView) page.findViewById(list)).getChildCount() > 0));
        return page;
    }

    @Test
    public void newTabShowsItsChildColumnsEachWithItsArticles() throws Exception {
        MainActivity main = home();
        // The second home tab's view is taken before its tab is selected, and it becomes the root
        // for the inner tabs below.
        View newTab = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_news)).getAdapter()).getItem(1).getView();
        ((TabLayout) main.findViewById(R.id.tab_news)).getTabAt(1).select();
        // Within the New tab, page finds the inner tab strip and pager, so index 0 is its first
        // child column.
        View politics = page(newTab, 0, R.id.rv_news);
        TabLayout columns = newTab.findViewById(R.id.tab_news);
        assertEquals("时政", columns.getTabAt(0).getText());
        assertEquals("民生", columns.getTabAt(1).getText());
        assertEquals(List.of("县政府常务会议研究城市更新", "县纪委开展作风建设专项检查"), titles(politics.findViewById(R.id.rv_news)));

        View life = page(newTab, 1, R.id.rv_news);
        RecyclerView rows = life.findViewById(R.id.rv_news);
        assertEquals(List.of("城区新增三处便民菜市场", "老旧小区加装电梯进入施工"), titles(rows));
        row(rows, "城区新增三处便民菜市场").findViewById(R.id.ll_open).performClick();
        // The article id goes to the article screen in infoId.
        assertEquals("1003", opened(main, WebViewActivity.class).getStringExtra("infoId"));
    }

    @Test
    public void cultureTourismPicturesAndOtherTabsShowTheirOwnContent() throws Exception {
        MainActivity main = home();
        View index = main.findViewById(R.id.fl_content);
        // The culture tab is checked through its banner list rather than through rv_news.
        View culture = page(index, 2, R.id.rv_banner);
        assertTrue(waitFor(() -> texts(culture).containsAll(List.of("非遗剪纸走进校园", "西关古镇入选省级旅游名镇"))));

        View pictures = page(index, 3, R.id.rv_news);
        RecyclerView columns = pictures.findViewById(R.id.rv_news);
        assertTrue(texts(columns).containsAll(List.of("风光", "人物")));
        // Tapping a picture column opens the picture list with its parent's title, its own name
        // and its id.
        row(columns, "风光").findViewById(R.id.ll_hd).performClick();
        Intent column = opened(main, ImgColumnActivity.class);
        assertEquals("图说", column.getStringExtra("parentTitle"));
        assertEquals("风光", column.getStringExtra("titleContent"));
        assertEquals("21041", column.getStringExtra("infoId"));
        ImgColumnActivity scenery = open(column);
        RecyclerView photos = scenery.findViewById(R.id.rv_news);
        row(photos, "两河晨雾");
        assertEquals(List.of("两河晨雾", "夏日荷塘"), titles(photos));

        // Tab 5 lists the same two articles as the poverty-relief list that is opened by column
        // number.
        View poverty = page(index, 5, R.id.rv_news);
        assertEquals(List.of("产业帮扶让脱贫群众稳定增收", "就业帮扶车间吸纳千人就业"), titles(poverty.findViewById(R.id.rv_news)));
    }

    @Test
    public void newsScreenShowsTheCountyBannerAndItsTabsOnceTheListScrolls() throws Exception {
        // The county total for the News list is read from the API with the extra p1=3 filter.
        int total = call("api/article/list?nodeId=211&p1=3&pageNoNum=1&pageSizeNum=1").getAsJsonObject("page").get("total").getAsInt();
        assertTrue(total > 10);
        MainActivity main = home();
        main.findViewById(R.id.rv_subscribe_news).findViewById(R.id.ll_right).performClick();
        NewsActivity news = open(opened(main, NewsActivity.class));
        View root = news.getWindow().getDecorView();
        View county = page(root, 0, R.id.rv_county);
        RecyclerView list = county.findViewById(R.id.rv_county);
        // The first page shows 10 articles plus the banner row, 11 items in all.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 11));
        assertTrue(texts(list).containsAll(List.of("聚焦高质量发展 全县重点项目集中开工", "第五届乡村文化旅游节开幕")));
        View tabs = news.findViewById(R.id.tab_news);
        // The inner tab strip stays hidden while the list is at its top.
        assertEquals(View.GONE, tabs.getVisibility());
        // Scrolling down to position 6 shows the strip, and it hides again back at position 0.
        list.scrollToPosition(6);
        idle(100);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // the rest come with the next page (plus the banner row)
        scrollToEnd(list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == total + 1));
        list.scrollToPosition(0);
        idle(100);
        assertEquals(View.GONE, tabs.getVisibility());

        View second = page(root, 1, R.id.rv_news);
        RecyclerView rows = second.findViewById(R.id.rv_news);
        // The second News tab lists four articles.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        assertTrue(texts(rows).contains("县政府常务会议研究城市更新"));
    }
}
