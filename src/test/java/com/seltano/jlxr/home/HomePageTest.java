/*
 * Drives MainActivity's home page against the test server and checks that its sections show and
 * that each tap starts the expected screen with the expected extras. home() waits for the icon
 * grid, row waits for a list row, and opened pops and checks the next started intent, so each
 * click here is followed by one opened call before the next click. Lists reached from the home
 * page are launched with open so their own rows can be read.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ColumnActivity;
import com.seltano.jlxr.activity.ColumnXDSActivity;
import com.seltano.jlxr.activity.HotPeopleListActivity;
import com.seltano.jlxr.activity.LiveLookBackActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.NewsColumActivity;
import com.seltano.jlxr.activity.VideoListActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.activity.ZtDetailActivity;
import com.seltano.jlxr.bean.LiveDetailBean;

import org.junit.Test;

import java.util.List;

/** B01: the home page, its sections and where their taps lead. */
public class HomePageTest extends HomeCase {

    @Test
    public void homePageShowsEverySectionAndItsLinksOpenTheirLists() throws Exception {
        MainActivity main = home();
        // Gathers all texts under the main list, so a missing string's failure message shows what
        // was actually rendered.
        List<String> shown = texts(main.findViewById(R.id.rv_subscribe_news));
        for (String s : new String[]{"关于城区部分路段临时停水的公告", "政务", "便民", "县委召开常委会议研究部署重点工作",
                "全县夏粮收购工作有序推进", "乡村文化旅游节现场直播", "直播中", "舌尖上的县城：手工挂面", "乡村振兴在行动",
                "访谈｜对话县文旅局负责人"}) {
            assertTrue(s + " not in " + shown, shown.contains(s));
        }
        // a news row opens the article
        row(main.findViewById(R.id.rv_home_news), "县委召开常委会议研究部署重点工作").findViewById(R.id.ll_home).performClick();
        Intent article = opened(main, WebViewActivity.class);
        assertEquals("1", article.getStringExtra("infoId"));
        // The article's nodeId matches the infoId that the "more news" link sends below; both are
        // 211.
        assertEquals("211", article.getStringExtra("nodeId"));

        main.findViewById(R.id.tv_more_new).performClick();
        Intent more = opened(main, VillageNewsActivity.class);
        assertEquals("新闻资讯", more.getStringExtra("name"));
        assertEquals("211", more.getStringExtra("infoId"));

        main.findViewById(R.id.tv_more_hot).performClick();
        // open starts the intent's own class by reflection, so the hot-people list's rows can be
        // inspected.
        HotPeopleListActivity hot = open(opened(main, HotPeopleListActivity.class));
        RecyclerView people = hot.findViewById(R.id.rv_news);
        // titles reads only the children present at that moment, so this row wait comes first to
        // make sure the list has loaded.
        row(people, "热门人物：种粮大户刘某某");
        assertEquals(List.of("热门人物：种粮大户刘某某", "热门人物：返乡创业青年陈某某"), titles(people));
    }

    @Test
    public void featuredLiveOpensLoginWhenLoggedOutAndTheLiveWhenLoggedIn() throws Exception {
        MainActivity main = home();
        View live = main.findViewById(R.id.ll_live);
        live.performClick();
        opened(main, LoginActivity.class);

        // The same view is clicked again after signIn; only the login state differs between the
        // two clicks.
        signIn(true);
        live.performClick();
        Intent open = opened(main, LiveLookBackActivity.class);
        assertEquals("乡村文化旅游节现场直播", ((LiveDetailBean) open.getSerializableExtra("bean")).getTitle());
    }

    @Test
    public void bannerStripAndTopicPagerOpenTheScreenTheirTypeNames() throws Exception {
        MainActivity main = home();
        // banner: 13, 14, 40 (vote), 41 (p0 9: a column, looked up first)
        clickPage(main.findViewById(R.id.vp_home), 0, 4);
        assertEquals("13", opened(main, WebViewActivity.class).getStringExtra("infoId"));
        // clickPage stays in the pager's current cycle: with four banners and the pager at item 5,
        // it moves to 5 - 5 % 4 + 3 = 7, the fourth banner.
        clickPage(main.findViewById(R.id.vp_home), 3, 4);
        // The column banner starts its screen only after a lookup answers, so this peeks without
        // consuming until an intent is queued, then opened takes it.
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null));
        Intent column = opened(main, NewsColumActivity.class);
        assertEquals("221", column.getStringExtra("code"));
        assertEquals("两会专栏", column.getStringExtra("title"));

        // strip of column images by columnType 1..4
        RecyclerView strip = main.findViewById(R.id.rv_zt);
        // The strip is filled asynchronously; four cells are expected, and they are clicked in
        // columnType order 1 to 4.
        assertTrue(waitFor(() -> strip.getChildCount() == 4));
        strip.getChildAt(0).findViewById(R.id.ll_open).performClick();
        assertEquals("221", opened(main, NewsColumActivity.class).getStringExtra("code"));
        strip.getChildAt(1).findViewById(R.id.ll_open).performClick();
        Intent list = opened(main, VillageNewsActivity.class);
        assertEquals("222", list.getStringExtra("infoId"));
        assertEquals("文明创建", list.getStringExtra("name"));
        // A type 2 column opens the article list marked moreService, the same target the router
        // uses for p0 9 rows of that type.
        assertEquals("moreService", list.getStringExtra("type"));
        strip.getChildAt(2).findViewById(R.id.ll_open).performClick();
        assertEquals("2104", opened(main, ColumnActivity.class).getStringExtra("code"));
        strip.getChildAt(3).findViewById(R.id.ll_open).performClick();
        assertEquals("224", opened(main, ColumnXDSActivity.class).getStringExtra("code"));

        // topic pager: category 18 is the video list, others the topic page
        clickPage(main.findViewById(R.id.vp_zt), 0, 2);
        Intent topic = opened(main, ZtDetailActivity.class);
        assertEquals("1", topic.getStringExtra("infoId"));
        assertEquals("聚焦三农", topic.getStringExtra("titleContent"));
        clickPage(main.findViewById(R.id.vp_zt), 1, 2);
        // Page index 1 is the video topic; the first page's infoId 1 and title are the same ones
        // TopicTest reaches from the topics list.
        assertEquals("2", opened(main, VideoListActivity.class).getStringExtra("infoId"));
    }
}
