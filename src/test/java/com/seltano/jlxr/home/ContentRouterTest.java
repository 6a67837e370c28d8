/*
 * Feeds UserUtil.startNew one parsed NewBean per content kind, then checks which activity it
 * starts and which string extras that intent carries. route parses a JSON row with Gson, hands it
 * to the router from a bare Activity and pops the intent Robolectric recorded. check compares the
 * target class and the key/value extras. Each route call consumes the recorded intent, so every
 * case sees only its own start, and a null result means the row opened nothing.
 */
package com.seltano.jlxr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.seltano.jlxr.activity.ColumnActivity;
import com.seltano.jlxr.activity.ColumnXDSActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.activity.NewsColumActivity;
import com.seltano.jlxr.activity.ShortVideoPlayActivity;
import com.seltano.jlxr.activity.VideoListActivity;
import com.seltano.jlxr.activity.VideoWebViewActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.VoteActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.activity.ZtDetailActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Test;

/** R5: a list row opens the screen its kind (p0) names, with the extras that screen reads. */
public class ContentRouterTest extends HomeCase {

    private static Intent route(Activity from, String json) {
        UserUtil.startNew(from, new Gson().fromJson(json, NewBean.class));
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Extras alternate key and expected value, so an odd count throws on the missing value; the
     * key doubles as the assertion message.
     */
    private static void check(Intent intent, Class<?> type, String... extras) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    @Test
    public void eachKindOfContentOpensItsOwnScreen() {
        Activity from = start(Activity.class, new Intent());
        // Left open with a trailing comma so each case appends its own p0 (and columnType) plus
        // the closing brace; the one-entry images array is why the photo case expects a list of
        // size 1.
        String base = "{\"id\":12,\"nodeId\":\"211\",\"title\":\"T\",\"smallImage\":\"S\",\"webUrl\":\"W\",\"tags\":\"2\","
                + "\"slideshowId\":\"221\",\"slideshowTitle\":\"两会专栏\",\"images\":[{\"image\":\"I\"}],";
        check(route(from, base + "\"p0\":1}"), WebViewActivity.class, "infoId", "12", "nodeId", "211");
        check(route(from, base + "\"p0\":2}"), VideoWebViewActivity.class, "infoId", "12", "nodeId", "211");
        check(route(from, base + "\"p0\":3}"), Html5Activity.class,
                "url", "W", "title", "T", "imgUrl", "S", "id", "12", "type", "3");
        Intent photos = route(from, base + "\"p0\":4}");
        check(photos, MyPhotoListActivity.class);
        assertEquals(1, photos.getParcelableArrayListExtra("img").size());
        assertEquals(0, photos.getIntExtra("currentPosition", -1));
        assertEquals("T", ((NewBean) route(from, base + "\"p0\":5}").getParcelableExtra("newBean")).getTitle());
        // The video list and topic cases take infoId from tags ("2"), not from id, and the video
        // list sends a blank titleContent.
        check(route(from, base + "\"p0\":6}"), VideoListActivity.class, "infoId", "2", "name", "T", "titleContent", "");
        check(route(from, base + "\"p0\":7}"), ZtDetailActivity.class, "infoId", "2", "name", "T", "img", "S");
        check(route(from, base + "\"p0\":8}"), ShortVideoPlayActivity.class, "infoId", "12");
        // For p0 9 the columnType picks the screen: types 1 to 3 pass slideshowId (221) as code or
        // infoId, while type 4 passes the row's own id 12.
        check(route(from, base + "\"p0\":9,\"columnType\":\"1\"}"), NewsColumActivity.class, "code", "221", "title", "两会专栏");
        check(route(from, base + "\"p0\":9,\"columnType\":\"2\"}"), VillageNewsActivity.class,
                "infoId", "221", "name", "两会专栏", "type", "moreService");
        check(route(from, base + "\"p0\":9,\"columnType\":\"3\"}"), ColumnActivity.class, "code", "221");
        check(route(from, base + "\"p0\":9,\"columnType\":\"4\"}"), ColumnXDSActivity.class, "code", "12");

        // a photo set without photos and a column of an unknown type open nothing
        assertNull(route(from, "{\"id\":13,\"p0\":4,\"images\":[]}"));
        assertNull(route(from, base + "\"p0\":9,\"columnType\":\"5\"}"));
        // Both p0 5 routes land on VoteActivity, which receives the whole NewBean as a parcelable
        // extra.
        assertEquals(VoteActivity.class.getName(), route(from, base + "\"p0\":5}").getComponent().getClassName());
    }
}
