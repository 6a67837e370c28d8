package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.LifeCircleDetailActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;

import org.junit.Test;

import java.util.List;

/** D01 the life-circle feed, and the login gate (R2) on its entries. */
public class LifeCircleTest extends LifeBase {

    @Test
    public void feedShowsPostsAndOpensOneForAUserWhoIsLoggedIn() throws Exception {
        MainActivity main = lifeTab();
        View post = row(feed(main), "今天的西关古镇太美了，分享几张照片。");
        assertNotNull(post);
        List<String> shown = texts(post);
        assertTrue(shown.toString(), shown.containsAll(List.of("小张", "热爱摄影", "2")));
        assertNotNull(row(feed(main), "龙舟训练现场，加油！"));
        assertEquals(View.VISIBLE, row(feed(main), "龙舟训练现场，加油！").findViewById(R.id.fl_video).getVisibility());

        login(false);
        row(feed(main), "请问县图书馆暑期几点开门？").findViewById(R.id.ll_open).performClick();
        assertEquals(LifeCircleDetailActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void loggedOutTapsOnPostsAndEntriesOpenLoginExceptCityLife() throws Exception {
        MainActivity main = lifeTab();
        row(feed(main), "请问县图书馆暑期几点开门？").findViewById(R.id.ll_open).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        for (int id : new int[]{R.id.ll_right, R.id.ll_task1, R.id.ll_task2, R.id.ll_task3}) {
            entry(main, id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(main));
        }
        entry(main, R.id.ll_task4).performClick();
        assertEquals(CitylifeActivity.class.getName(), nextStarted(main));
    }
}
