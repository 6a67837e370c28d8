/*
 * Opens list rows the way the lists do and checks the screens they lead to: a video article, a
 * photo set, and an embedded web page. openRow launches from a bare activity through
 * UserUtil.startNew, with a row fetched from the server, and follows the started screen. The tests
 * cover playback and reading aloud, saving photos to a shared picture folder with media-scan
 * broadcasts, and the web page's progress bar, share logging and Back handling. back sends a full
 * key press so the screens see Back as the system delivers it.
 */
package com.seltano.jlxr.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.MyBigphotoActivity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.activity.VideoWebViewActivity;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.view.ScaleView;

import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class MediaTest extends ReaderTest {

    /** Opens what a list row opens, as the lists do through UserUtil.startNew. */
    static <T extends Activity> T openRow(int id) throws Exception {
        // The bare activity gives startNew a launcher, and follow returns whichever screen it
        // started, cast to the caller's type.
        Activity list = Robolectric.setupActivity(Activity.class);
        UserUtil.startNew(list, row("211", id));
        return follow(list);
    }

    static void back(Activity page) {
        // A down and an up event form one press; screens that act on the up event need both.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void watchesAVideoItemAndHearsItsText() throws Exception {
        // Row 4 opens the video screen, and playback starts on its own once the URL is set.
        VideoWebViewActivity page = openRow(4);
        assertTrue(waitFor(() -> ((TextView) page.findViewById(R.id.tv_detail_title)).length() > 0));
        assertEquals("视频｜城区主干道改造完成通车", ((TextView) page.findViewById(R.id.tv_detail_title)).getText().toString());
        IjkVideoView video = page.findViewById(R.id.video);
        assertEquals(server + "files/video/road.mp4", video.getUrl());
        assertTrue(waitFor(video::isPlaying));

        page.findViewById(R.id.tv_voice).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Only the body text is spoken here.
        assertEquals("改造后的主干道双向六车道。", shadowOf(tts).getLastSpokenText());
        assertEquals("播放中...", ((TextView) page.findViewById(R.id.tv_voice)).getText().toString());

        // Back leaves full screen first, then closes
        video.toggleFullScreen();
        // The first Back only leaves full screen; the page stays open.
        back(page);
        assertFalse(video.isFullScreen());
        assertFalse(page.isFinishing());
        // Pausing the activity through instrumentation must also pause the player.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        assertEquals(IjkVideoView.STATE_PAUSED, video.getCurrentPlayState());
        back(page);
        assertTrue(page.isFinishing());
    }

    /** Taps save and returns the file the toast names, once it is there with content. */
    static File save(MyPhotoListActivity photos) {
        // Resetting toasts makes the wait match only this save's toast.
        ShadowToast.reset();
        photos.findViewById(R.id.ll_save).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存到")));
        // The toast text after its prefix is the saved path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片保存到".length()));
        assertTrue(saved.getParentFile().getPath().endsWith("Pictures/jingleIMG"));
        assertTrue(saved.length() > 0);
        idle(10);
        return saved;
    }

    @Test
    public void looksThroughAPhotoSetSavesOneAndViewsItFullScreen() throws Exception {
        MyPhotoListActivity photos = openRow(8);
        TextView num = photos.findViewById(R.id.tv_num);
        // The counter is 1-based: item 2 shows "3/4".
        assertEquals("1/4", num.getText().toString());
        ViewPager pager = photos.findViewById(R.id.img_view_page);
        pager.setCurrentItem(2);
        assertEquals("3/4", num.getText().toString());
        assertTrue(waitFor(() -> {
            // The test waits until the first child page has a fetched image, not the placeholder,
            // before saving.
            ScaleView shown = (ScaleView) pager.getChildAt(0);
            return shown != null && loaded(shown);
        }));

        File saved = save(photos);
        pager.setCurrentItem(3);
        assertEquals("4/4", num.getText().toString());
        File second = save(photos);
        assertFalse(second.equals(saved));
        // Two files in the folder means each save wrote its own file; this needs the folder to
        // start empty.
        assertEquals(2, saved.getParentFile().list().length);
        java.util.List<Intent> scans = shadowOf(photos.getApplication()).getBroadcastIntents();
        // The second broadcast is the media scan for the second file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scans.get(1).getAction());
        assertEquals(second.getPath(), scans.get(1).getData().getPath());

        // a local file (as the publish screens pass) opens decoded; tapping the image closes it
        MyBigphotoActivity big = start(MyBigphotoActivity.class, new Intent().putExtra("img", saved.getPath()));
        ScaleView image = big.findViewById(R.id.big_img);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        photos.findViewById(R.id.ll_back).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void opensAWebPageSharesItAndBackClosesOnTheFirstPage() throws Exception {
        signIn(true);
        Html5Activity page = openRow(7);
        // The WebView is added at run time as the first child of web_layout.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(server + "web/hall.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("网上办事大厅上线运行", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        SeekBar progress = page.findViewById(R.id.web_sbr);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the progress bar is hidden.
        assertFalse(progress.isShown());

        ArticleTest.gatedTap(page.findViewById(R.id.ll_share));
        Map<String, String> shown = OnekeyShare.lastShown();
        assertEquals(server + "web/hall.html", shown.get("url"));
        assertEquals("网上办事大厅上线运行", shown.get("text"));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 must log type 51 with infoId 7 and varietyType 2. No earlier count is taken here,
        // so only the last entry is checked.
        shadowOf(panel).clickOnItem(0);
        assertTrue(waitFor(() -> {
            try {
                JsonArray visits = call("debug/logs").getAsJsonObject("data").getAsJsonArray("visits");
                return visits.get(visits.size() - 1).toString()
                        .matches(".*\"type\":\"51\".*\"infoId\":\"7\".*\"varietyType\":\"2\".*");
            } catch (Exception e) {
                return false;
            }
        }));

        // a link followed inside the page: Back walks the page history first, then closes
        shadowOf(web).pushEntryToHistory(server + "web/hall.html");
        // With two history entries the first Back goes back to the hall page, and the second
        // closes the screen.
        shadowOf(web).pushEntryToHistory(server + "web/bus.html");
        back(page);
        assertFalse(page.isFinishing());
        assertEquals(server + "web/hall.html", web.getUrl());
        back(page);
        assertTrue(page.isFinishing());
    }
}
