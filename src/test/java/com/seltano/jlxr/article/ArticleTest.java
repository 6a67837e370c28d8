/*
 * Drives the article detail screen against the test server: loading the body, comments and related
 * news, posting comments and replies, liking, favouriting, sharing and reading aloud. Pages open
 * with an infoId and a nodeId extra, and each check waits for network replies before it asserts.
 * Actions that need a signed-in user go through askGate with a real-name status reply, and taps
 * made while logged out must open login instead. Server state is read back through direct API
 * calls and a debug log endpoint, while ReaderTest resets preferences and the real-name flag
 * before each test.
 */
package com.seltano.jlxr.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyBigphotoActivity;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.JavascriptInter;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ArticleTest extends ReaderTest {

    /** Opens the article as UserUtil.startNew does for a p0 1 row, and waits until its details show. */
    public static WebViewActivity open(String infoId) {
        Intent intent = new Intent();
        intent.putExtra("infoId", infoId);
        // Node 211 is the node MediaTest uses when it fetches list rows.
        intent.putExtra("nodeId", "211");
        WebViewActivity page = start(WebViewActivity.class, intent);
        // A non-empty title shows that the detail reply has been applied; callers wait separately
        // for comments or related rows.
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_detail_title)).length() > 0);
        return page;
    }

    /**
     * A gated tap as a verified user makes it: the tap asks for the real-name status and goes
     * through once the reply is in.
     */
    public static void gatedTap(View view) {
        // A "0" reply lets the tap go through; the unverified test below passes "3" and is sent to
        // real-name confirmation instead.
        askGate(view, "0");
    }

    static int comments(WebViewActivity page) {
        // This counts the adapter's items, so rows that are not laid out still count.
        return ((RecyclerView) page.findViewById(R.id.rv_comment)).getAdapter().getItemCount();
    }

    static Dialog dialog(WebViewActivity page, String tag) {
        // The short idle gives the dialog fragment time to be added. An absent tag yields null
        // here instead of throwing.
        idle(50);
        DialogFragment f = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.dialog_comment_content)).setText(text);
        // The right-hand area of the dialog is the submit control.
        dialog.findViewById(R.id.ll_dialog_right).performClick();
    }

    @Test
    public void readsTheArticleWithItsCommentsAndRelatedNews() throws Exception {
        SpUtil.put("jpush", true);
        WebViewActivity page = open("1");
        // Both lists must have at least two rows before the text check, because that check
        // includes comment texts and a related headline.
        assertTrue(waitFor(() -> comments(page) >= 2
                && ((RecyclerView) page.findViewById(R.id.rv_related)).getAdapter().getItemCount() >= 2));
        assertTrue(texts(page.findViewById(R.id.sl)).containsAll(java.util.List.of(
                "县委召开常委会议研究部署重点工作", "县融媒体中心", "2024-06-12 09:30:00",
                "会议部署很实在，期待落实。", "点赞！", "全县夏粮收购工作有序推进")));
        // The body is handed to the WebView as data rather than a URL, so it is read from the
        // shadow's last loadDataWithBaseURL call.
        String html = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("传达学习上级会议精神"));
        assertTrue(html.contains("width=\"100%\""));
        assertTrue(page.findViewById(R.id.tv_submit).isShown());

        // a download link in the page goes to the system browser
        String file = server + "files/notice.pdf";
        // The shadow WebView runs no page content, so the download listener is invoked directly
        // with a PDF link.
        shadowOf((WebView) page.findViewById(R.id.web)).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 1);
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(file, browser.getDataString());

        // an image tapped in the page goes through the JavaScript interface to the full-screen viewer (B20)
        String src = server + "img/t1.png";
        ((JavascriptInter) shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("imagelistner")).openImage(src);
        MyBigphotoActivity big = follow(page);
        assertNotNull(big);
        ImageView image = big.findViewById(R.id.big_img);
        // The viewer fetches the image asynchronously, so the test waits until it is no longer the
        // placeholder.
        assertTrue(waitFor(() -> loaded(image)));
        big.findViewById(R.id.ll_back).performClick();
        assertTrue(big.isFinishing());
    }

    @Test
    public void anUnknownArticleShowsTheServerMessageAndCannotBeReadAloud() {
        // The server has no article 99999, so its error message arrives as a toast.
        WebViewActivity page = start(WebViewActivity.class, new Intent().putExtra("infoId", "99999").putExtra("nodeId", "211"));
        assertTrue(waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast())));
        TextView voice = page.findViewById(R.id.tv_voice);
        String label = voice.getText().toString();
        voice.performClick();
        idle(100);
        // An unchanged label and no TextToSpeech instance show that reading aloud is refused when
        // there is no content.
        assertEquals(label, voice.getText().toString());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void postsACommentAndRefusesAnEmptyOne() throws Exception {
        signIn(true);
        WebViewActivity page = open("3");
        int before = comments(page);
        gatedTap(page.findViewById(R.id.tv_submit));
        // Tag "55" is the comment dialog; replies below use tag "444".
        Dialog dialog = dialog(page, "55");
        assertNotNull(dialog);
        assertEquals("我来说两句", ((EditText) dialog.findViewById(R.id.dialog_comment_content)).getHint().toString());
        send(dialog, "");
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        // An empty send leaves the dialog open so the user can type.
        assertTrue(dialog.isShowing());
        // The nanoTime suffix makes the text unique, so the list check cannot match a comment from
        // an earlier run.
        String text = "路面平整多了 " + System.nanoTime();
        send(dialog, text);
        // The wait needs both the new row and the closed dialog, so it cannot pass on a refresh
        // that happens before the post completes.
        assertTrue(waitFor(() -> comments(page) == before + 1 && !dialog.isShowing()));
        assertTrue(texts(page.findViewById(R.id.rv_comment)).contains(text));
    }

    @Test
    public void repliesToAComment() throws Exception {
        UserBean.DataBean me = signIn(true);
        WebViewActivity page = open("1");
        assertTrue(waitFor(() -> comments(page) >= 2));
        RecyclerView list = page.findViewById(R.id.rv_comment);
        list.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        Dialog dialog = dialog(page, "444");
        assertEquals("说点什么", ((EditText) dialog.findViewById(R.id.dialog_comment_content)).getHint().toString());
        String text = "同意 " + System.nanoTime();
        send(dialog, text);
        assertTrue(waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && !dialog.isShowing()));
        boolean stored = false;
        // Replies are checked in the user's own comment list on the server, scanning the JSON text
        // of each entry.
        for (JsonElement c : call("api/my/commentList", "userToken", me.getUserToken(), "userId", me.getUserId(),
                "pageNoNum", "1", "pageSizeNum", "10").getAsJsonArray("list")) {
            // The |= keeps the flag true once any entry matches.
            stored |= c.toString().contains(text);
        }
        assertTrue(stored);
    }

    @Test
    public void replyingWhileLoggedOutShowsTheServerMessage() {
        // With no sign-in the reply dialog still opens, and the server's refusal becomes the
        // toast.
        WebViewActivity page = open("1");
        assertTrue(waitFor(() -> comments(page) >= 2));
        ((RecyclerView) page.findViewById(R.id.rv_comment)).getChildAt(0).findViewById(R.id.tv_comment).performClick();
        send(dialog(page, "444"), "你好");
        assertTrue(waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void gatedTapsWhileLoggedOutOpenLogin() {
        WebViewActivity page = open("1");
        // Each of the four gated controls must start login. getNextStartedActivity consumes the
        // intent, so each pass sees only its own.
        for (int id : new int[]{R.id.tv_submit, R.id.ll_like, R.id.ll_collection, R.id.ll_share}) {
            page.findViewById(id).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        idle(200);
        // No alert dialog means the share panel never opened.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void likesAndFavouritesOnTheFirstTapThenUndoes() throws Exception {
        UserBean.DataBean me = signIn(true);
        WebViewActivity page = open("5");
        ImageView like = page.findViewById(R.id.iv_like);
        ImageView fav = page.findViewById(R.id.iv_collection);
        idle(200);
        // the first tap likes once the real-name reply says "0"
        askGate(page.findViewById(R.id.ll_like), "0");
        assertTrue(waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.mipmap.icon_like_yes, shadowOf(like.getDrawable()).getCreatedFromResId());

        // No askGate here: the verified reply to the first tap lets this tap through directly.
        page.findViewById(R.id.ll_collection).performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.mipmap.icon_collection_yes, shadowOf(fav.getDrawable()).getCreatedFromResId());
        JsonArray favourites = call("api/my/favorite", "userToken", me.getUserToken(), "userId", me.getUserId(),
                "pageNoNum", "1", "pageSizeNum", "10").getAsJsonArray("list");
        // The first favourite must be article 5, the one just favourited.
        assertEquals(5, favourites.get(0).getAsJsonObject().get("id").getAsInt());

        // reopened, the page shows the stored state; tapping again takes both back
        WebViewActivity again = open("5");
        ImageView like2 = again.findViewById(R.id.iv_like);
        assertTrue(waitFor(() -> like2.getDrawable() != null
                && shadowOf(like2.getDrawable()).getCreatedFromResId() == R.mipmap.icon_like_yes));
        again.findViewById(R.id.ll_like).performClick();
        again.findViewById(R.id.ll_collection).performClick();
        ImageView fav2 = again.findViewById(R.id.iv_collection);
        assertTrue(waitFor(() -> shadowOf(like2.getDrawable()).getCreatedFromResId() == R.mipmap.icon_like_no
                && shadowOf(fav2.getDrawable()).getCreatedFromResId() == R.mipmap.collection));
        // An empty favourite list confirms the undo reached the server; this needs the account to
        // hold no other favourites.
        assertEquals(0, call("api/my/favorite", "userToken", me.getUserToken(), "userId", me.getUserId(),
                "pageNoNum", "1", "pageSizeNum", "10").getAsJsonArray("list").size());
    }

    @Test
    public void anUnverifiedUserIsSentToRealNameConfirmation() throws Exception {
        signIn(false);
        WebViewActivity page = open("5");
        // A "3" status sends the user to real-name confirmation instead of liking.
        askGate(page.findViewById(R.id.ll_like), "3");
        idle(100);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RealNameConfirmActivity.class.getName(), next.getComponent().getClassName());
        page.findViewById(R.id.ll_like).performClick();
        idle(300);
        // A null latest toast after a second tap shows that nothing was liked in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheArticleLinkAndLogsThePlatform() throws Exception {
        signIn(true);
        WebViewActivity page = open("1");
        gatedTap(page.findViewById(R.id.ll_share));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        Map<String, String> shown = OnekeyShare.lastShown();
        // Both share links are the server base plus the details page and infoId=1.
        assertEquals(server + "draw/jkx_details.html?infoId=1", shown.get("url"));
        assertEquals(server + "draw/jkx_details.html?infoId=1", shown.get("titleUrl"));
        assertEquals("县委召开常委会议研究部署重点工作", shown.get("title"));
        assertTrue(shown.get("text").contains("传达学习上级会议精神"));
        assertTrue(shown.get("imageUrl").endsWith(".png"));
        // Counting the visits first means the wait below needs a new entry, not just an old one
        // that matches.
        int before = call("debug/logs").getAsJsonObject("data").getAsJsonArray("visits").size();
        // The third item in the panel must log type 53 with infoId 1 and varietyType 1.
        shadowOf(panel).clickOnItem(2);
        assertTrue(waitFor(() -> {
            try {
                JsonArray visits = call("debug/logs").getAsJsonObject("data").getAsJsonArray("visits");
                return visits.size() > before && visits.get(visits.size() - 1).toString()
                        .matches(".*\"type\":\"53\".*\"infoId\":\"1\".*\"varietyType\":\"1\".*");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void readsTheArticleAloudAndStops() {
        WebViewActivity page = open("1");
        TextView voice = page.findViewById(R.id.tv_voice);
        voice.performClick();
        idle(100);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call the init listener itself, so success is reported by hand before
        // speech starts.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is the title, a full stop and the body text; trim drops the surrounding
        // whitespace.
        assertEquals("县委召开常委会议研究部署重点工作。6月12日，县委召开常委会议，传达学习上级会议精神，研究部署下半年重点工作。",
                shadowOf(tts).getLastSpokenText().trim());
        assertEquals("播放中...", voice.getText().toString());
        voice.performClick();
        assertEquals("语音播放", voice.getText().toString());
        // The second tap stops playback, restores the label and shuts the engine down.
        assertTrue(shadowOf(tts).isShutdown());
        page.finish();
    }
}
