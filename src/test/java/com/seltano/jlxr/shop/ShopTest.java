/*
 * Covers the shop, coupon and vote screens through what a user sees: texts are gathered from the
 * window, matched exactly, and tapped through the nearest clickable view. Tests check that shop
 * tabs and groups open articles, web pages or lists, and that a coupon is claimed once from either
 * the list or its details. They also check that claimed coupons show a voucher code whose QR image
 * decodes to the same digits, and that a vote counts once, ranks by count and shows its rules. The
 * tall-screen qualifier makes the window taller, so more of each screen is laid out at once.
 */
package com.seltano.jlxr.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CouponCodeActivity;
import com.seltano.jlxr.activity.CouponDetailsActivity;
import com.seltano.jlxr.activity.FoodStampsActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.MyCouponsActivity;
import com.seltano.jlxr.activity.ShoppingMallActivity;
import com.seltano.jlxr.activity.TravelFoodActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.VoteActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.activity.WebshopActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@Config(qualifiers = "h1200dp")
public class ShopTest extends AppTest {

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void seen(Activity a, String... items) {
        // The wait's result is ignored so that the assertion below can print every shown text when
        // it fails.
        waitFor(() -> shown(a).containsAll(List.of(items)));
        assertTrue(shown(a).toString(), shown(a).containsAll(List.of(items)));
    }

    private static boolean toast(String text) {
        // Returns whether the newest toast matched before waitFor gave up, and callers wrap it in
        // assertTrue.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The views showing exactly this text, in layout order. */
    private static List<TextView> withText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, ignoring case.
        // The loop below keeps only visible views whose whole text is equal.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        List<TextView> out = new ArrayList<>();
        found.forEach(v -> {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                out.add((TextView) v);
            }
        });
        return out;
    }

    /** Taps the text as a user would: the nearest view (itself or a parent) that reacts to taps. */
    private static void tap(Activity a, String text, int index) {
        View v = withText(a, text).get(index);
        // The climb stops at the first view with a click listener. A text with no clickable
        // ancestor ends in a ClassCastException once the walk passes the decor view.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The short idle lets the tap's effect, such as a started activity or a request, settle
        // before the caller checks it.
        idle(50);
    }

    /** The intent as another process gets it: extras copied through a Parcel, not shared objects. */
    private static Intent parceled(Intent intent) {
        // The round trip gives the receiver fresh copies of the extras, as a real start does.
        // setDataPosition(0) rewinds the Parcel before reading, and recycle returns it to the
        // pool.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    // G01: the shop's tabs come from its column; a tab lists its items and an item opens the article.
    @Test
    public void shopTabsListItemsThatOpen() throws Exception {
        ShoppingMallActivity shop = start(ShoppingMallActivity.class, new Intent());
        seen(shop, "粮油米面", "山珍干货", "舌尖上的县城：手工挂面", "舌尖上的县城：河口鱼宴");
        tap(shop, "舌尖上的县城：河口鱼宴", 0);
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("22", open.getStringExtra("infoId"));
    }

    // G02: banner, hot, recommended and the two groups; a group item opens its list or its web page.
    @Test
    public void webshopShowsGroupsThatOpenListsAndPages() throws Exception {
        WebshopActivity shop = start(WebshopActivity.class, new Intent());
        seen(shop, "农家土蜂蜜", "高山小米", "野生核桃", "美食购物", "美食地图", "特产市场", "旅游出行", "旅游线路");
        tap(shop, "特产市场", 0);
        Intent page = shadowOf(shop).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        // server is the base URL, and the page's url extra must be that base plus the market page
        // path.
        assertEquals(server + "web/market.html", page.getStringExtra("url"));
        tap(shop, "旅游线路", 0);
        TravelFoodActivity travel = follow(shop);
        seen(travel, "旅游线路", "周末去哪儿：西关古镇一日游", "周末去哪儿：北河千亩果园采摘");
    }

    // G03, G04: a category's coupons are claimed from the list and from the details; a second claim is
    // refused (locally once the screen knows, by the server when the screen's list is stale).
    @Test
    public void couponsAreClaimedOnce() throws Exception {
        signIn(false);
        MyCouponsActivity mine = start(MyCouponsActivity.class, new Intent());
        // With no claims yet the empty view shows.
        assertTrue(waitFor(() -> mine.findViewById(R.id.ll_empty).isShown()));
        mine.findViewById(R.id.ll_food_stamps).performClick();
        FoodStampsActivity food = follow(mine);
        seen(food, "美食券", "河口鱼宴馆", "老街挂面坊");
        // Both stores start unclaimed, each with its own claim button.
        assertEquals(2, withText(food, "立即领取").size());

        tap(food, "老街挂面坊", 0);
        // The tap's intent is passed through parceled before this screen is started, rather than
        // taken by follow.
        CouponDetailsActivity details = start(CouponDetailsActivity.class, parceled(shadowOf(food).getNextStartedActivity()));
        assertEquals("老街挂面坊", ((TextView) details.findViewById(R.id.tv_store_name)).getText().toString());
        details.findViewById(R.id.btn_receive).performClick();
        assertTrue(toast("领取成功"));
        // A successful claim turns the button into 已领取, and the next tap there is refused with the
        // details screen's own message.
        assertEquals("已领取", ((TextView) details.findViewById(R.id.btn_receive)).getText().toString());
        details.findViewById(R.id.btn_receive).performClick();
        assertTrue(toast("一人只能领取一次哦"));
        details.findViewById(R.id.ll_play_phone).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the store's number for the dialer and needs no call
        // permission.
        assertEquals("tel:13900000012", dial.getDataString());

        // Row 1 is the coupon just claimed in the details screen. The list still shows it as 立即领取,
        // so the refusal message here differs from the one on the details screen.
        withText(food, "立即领取").get(1).performClick();
        assertTrue(toast("您已经领取过该优惠券"));
        withText(food, "立即领取").get(0).performClick();
        assertTrue(toast("领取成功"));
        // After the list's own claim, both rows must read 已领取, so the row claimed earlier has been
        // refreshed as well.
        assertTrue(waitFor(() -> withText(food, "已领取").size() == 2));
        withText(food, "已领取").get(0).performClick();
        assertTrue(toast("一人只能领取一次哦"));
    }

    // G05, G06: my claimed coupons, newest first, and a coupon's voucher: its code and a QR code of it.
    @Test
    public void myCouponsShowTheirVoucherAsQrCode() throws Exception {
        com.seltano.jlxr.bean.UserBean.DataBean u = signIn(false);
        for (String id : new String[]{"3", "4"}) {
            // Goods 3 and then 4 are claimed straight through the API, so goods 4 is the newer
            // claim.
            call("api/goods/deal", "userToken", u.getUserToken(), "userId", u.getUserId(), "goodsId", id);
        }
        MyCouponsActivity mine = start(MyCouponsActivity.class, new Intent());
        seen(mine, "北河果园山庄", "西关古镇景区");
        List<String> t = shown(mine);
        // Newest first puts the store of the later claim above the earlier one.
        assertTrue(t.indexOf("北河果园山庄") < t.indexOf("西关古镇景区"));
        assertEquals(2, withText(mine, "查看券码").size());

        tap(mine, "查看券码", 1);
        CouponCodeActivity code = follow(mine);
        assertEquals("西关古镇景区", ((TextView) code.findViewById(R.id.tv_store_name)).getText().toString());
        String shownCode = ((TextView) code.findViewById(R.id.tv_coupon_code)).getText().toString();
        // The text is a four-character prefix followed by twelve digits, and substring(4) below
        // strips that prefix before comparing with the QR content.
        assertTrue(shownCode, shownCode.matches("凭证码：\\d{12}"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_coupon_code)).getDrawable()).getBitmap();
        // getPixels fills the array row by row as packed colour ints, the layout
        // RGBLuminanceSource expects, and HybridBinarizer reduces it to black and white for the
        // reader.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(shownCode.substring(4), decoded);
    }

    // H01-H03: a vote article opens the vote; one vote counts, a second is refused by the server;
    // the ranking orders by count with medals; the rules show the vote's description.
    @Test
    public void voteOnceRankingAndRules() throws Exception {
        signIn(false);
        Intent column = new Intent().putExtra("name", "专栏").putExtra("infoId", "593");
        VillageNewsActivity news = start(VillageNewsActivity.class, column);
        seen(news, "投票｜评选最美乡村文艺节目");
        tap(news, "投票｜评选最美乡村文艺节目", 0);
        VoteActivity vote = follow(news);
        assertNotNull(vote);
        seen(vote, "节目投票", "舞蹈《两河春》", "合唱《家乡的歌》", "小品《新邻居》");
        // Each of the three entries starts as not voted.
        assertEquals(3, withText(vote, "未投票").size());

        withText(vote, "未投票").get(1).performClick();
        assertTrue(toast("投票成功"));
        // After one vote all three buttons read 已投票, so any of them can carry the refused second
        // vote.
        assertTrue(waitFor(() -> withText(vote, "已投票").size() == 3));
        withText(vote, "已投票").get(0).performClick();
        assertTrue(toast("您已经投过票了"));

        vote.findViewById(R.id.ll_tab_3).performClick();
        seen(vote, "合唱《家乡的歌》");
        // shown returns texts in layout order, so comparing indexOf positions checks the ranking's
        // order on screen. A missing title gives -1 and breaks the check.
        List<String> t = shown(vote);
        assertTrue(t.toString(), t.indexOf("合唱《家乡的歌》") < t.indexOf("舞蹈《两河春》")
                && t.indexOf("舞蹈《两河春》") < t.indexOf("小品《新邻居》"));

        vote.findViewById(R.id.ll_tab_2).performClick();
        // The rules tab loads its text into a WebView with loadDataWithBaseURL, so the wait checks
        // that the view exists and shows, and that the last loaded data holds the one-vote rule.
        assertTrue(waitFor(() -> {
            android.webkit.WebView web = vote.findViewById(R.id.web);
            return web != null && web.isShown() && shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每位用户限投一票");
        }));
    }
}
