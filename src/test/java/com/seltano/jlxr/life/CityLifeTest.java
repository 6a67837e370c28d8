/*
 * Covers the city-life screen reached from the life tab. Its pager keeps job ads and transfers on
 * separate tabs, a transfer opens its detail page, and a logged-in user publishes a job ad with
 * two images. shownList reads the list of the fragment at the pager's current index. The publish
 * test builds a temporary gallery that the image picker reads through a system property, which the
 * After method clears.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CityLIfeDetailActivity;
import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.PushCityLIfeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;

/** D09 city-life posts by category and one in detail, D10 publishing a job ad. */
public class CityLifeTest extends LifeBase {
    /**
     * A fresh folder per test holds the PNG files the picker lists.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @After
    public void noGallery() {
        // Cleared so that later tests' pickers do not look in this test's folder, which the rule
        // deletes afterwards.
        System.clearProperty("imagepicker.dir");
    }

    private static CitylifeActivity openFromFeed() throws Exception {
        MainActivity main = lifeTab();
        // ll_task4 is the life-tab entry clicked here; follow(main) yields the CitylifeActivity
        // this click started.
        entry(main, R.id.ll_task4).performClick();
        return follow(main);
    }

    /** The list of the tab shown, once it holds at least two posts. */
    private static RecyclerView shownList(CitylifeActivity life) {
        ViewPager pager = life.findViewById(R.id.vp_life);
        // Relies on the fragment manager listing the pager's fragments in page order, so the
        // current item indexes the shown tab.
        View page = life.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.rv_city_life);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 2));
        return list;
    }

    @Test
    public void jobAdsAndTransfersAreListedApartAndOneOpens() throws Exception {
        CitylifeActivity life = openFromFeed();
        RecyclerView jobs = shownList(life);
        assertNotNull(row(jobs, "超市招聘收银员2名"));
        assertNotNull(row(jobs, "物流公司招聘司机"));
        assertEquals(null, row(jobs, "临街餐馆转让"));

        ((ViewPager) life.findViewById(R.id.vp_life)).setCurrentItem(1);
        idle(100);
        RecyclerView transfers = shownList(life);
        assertNotNull(row(transfers, "服装店低价转让"));
        View shop = row(transfers, "临街餐馆转让");
        // A transfer with pictures shows its image strip in the row.
        assertTrue(shop.findViewById(R.id.rv_img).isShown());
        shop.findViewById(R.id.ll_open).performClick();
        CityLIfeDetailActivity detail = follow(life);
        // Detail fields arrive after a request, so the test waits on one line before checking the
        // others.
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("联系人：陈女士")));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("临街餐馆转让", "面积80平，设备齐全。", "联系电话：13900000003")));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_img)).getAdapter().getItemCount());
    }

    @Test
    public void jobAdWithAnEightDigitPhoneIsRefusedThenPublishedWithImages() throws Exception {
        for (String name : new String[]{"kitchen.png", "hall.png"}) {
            ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", gallery.newFile(name));
        }
        // Set before the screen opens so the picker lists the two files.
        System.setProperty("imagepicker.dir", gallery.getRoot().getPath());
        signIn(true);
        CitylifeActivity life = openFromFeed();
        View list = shownList(life);
        // The publish button is found from the list's grandparent view; openGated returns the form
        // it opens.
        PushCityLIfeActivity push = openGated(life, ((View) list.getParent().getParent()).findViewById(R.id.tv_push));
        assertEquals("发布求职招聘", ((TextView) push.findViewById(R.id.tv_title)).getText().toString());

        // The time suffix keeps the title distinct from posts left by earlier runs, so the lookups
        // below find this post.
        String title = "饭店招聘厨师" + System.nanoTime() % 100000;
        View form = push.getWindow().getDecorView();
        type(form, R.id.et_title, title);
        type(form, R.id.et_name, "周师傅");
        // Eight digits: the publish tap must show the phone error and leave the form open.
        type(form, R.id.et_phone, "13912345");
        type(form, R.id.et_content, "会做本地菜，月薪面议。");
        assertTrue(tapFor(push.findViewById(R.id.ll_right), "请输入正确的手机号码"));
        assertFalse(push.isFinishing());
        type(form, R.id.et_phone, "13912345678");

        push.findViewById(R.id.ll_add).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView thumbs = push.findViewById(R.id.rv_img);
        assertTrue(waitFor(() -> thumbs.isShown() && thumbs.getAdapter().getItemCount() == 2));
        // With an eleven-digit phone and two images, publishing succeeds and the form finishes.
        assertTrue(tapFor(push.findViewById(R.id.ll_right), "发布成功"));
        assertTrue(push.isFinishing());

        // The new post is expected first in the server's classify 1 list.
        JsonObject saved = call("api/circles/cityLifeList", "classify", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(title, saved.get("title").getAsString());
        assertEquals(2, saved.getAsJsonArray("images").size());
        // Reopening the feed shows the new post with its image strip.
        View row = row(shownList(openFromFeed()), title);
        assertTrue(row.findViewById(R.id.rv_img).isShown());
    }
}
