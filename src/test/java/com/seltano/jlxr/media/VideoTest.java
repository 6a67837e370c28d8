/*
 * Checks the featured video list on WonderfulCityActivity and the VideoDetailActivity page. The
 * list test reads each row's own IjkVideoView address and opens an article from the second row's
 * comment icon. The detail tests load an item by its infoId extra. Id 0 yields a toast and a page
 * whose share starts nothing. Id 19 is read aloud through the text-to-speech shadow, then liked
 * and commented on once signed in, and the like is confirmed by a server call.
 */
package com.seltano.jlxr.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.VideoDetailActivity;
import com.seltano.jlxr.activity.VideoWebViewActivity;
import com.seltano.jlxr.activity.WonderfulCityActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** C14 featured videos played inline, C16 the video detail page. */
public class VideoTest extends MediaBase {

    @Test
    public void featuredVideosEachHoldTheirOwnVideoAndOpenTheirArticle() throws Exception {
        WonderfulCityActivity city = start(WonderfulCityActivity.class, new Intent());
        View root = city.getWindow().getDecorView();
        assertTrue(texts(root).contains("精彩视频"));
        assertTrue(waitFor(() -> texts(root).contains("访谈｜对话县文旅局负责人") && texts(root).contains("互动｜市民说说身边的变化")));
        RecyclerView rows = city.findViewById(R.id.rv_wonderful);
        // Rows are read through their view holders at positions 0 and 1, which exist only once the
        // wait has seen both titles laid out.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(server + "files/video/talk.mp4", ((IjkVideoView) first.findViewById(R.id.video_tv)).getUrl());
        assertEquals(server + "files/video/voice.mp4", ((IjkVideoView) second.findViewById(R.id.video_tv)).getUrl());
        // The comment icon of the second row opens VideoWebViewActivity with that row's infoId,
        // 20.
        second.findViewById(R.id.iv_com).performClick();
        Intent article = shadowOf(city).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("20", article.getStringExtra("infoId"));
    }

    @Test
    public void sharingADetailThatDidNotLoadDoesNothing() throws Exception {
        VideoDetailActivity detail = start(VideoDetailActivity.class, new Intent().putExtra("infoId", "0"));
        // The failed load of item 0 shows up as a toast; after it the share tap starts no screen.
        assertTrue(waitFor(() -> toast() != null));
        detail.findViewById(R.id.ll_share).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void videoDetailShowsTheItemReadsItAloudWaitsForPlayAndLikesAndCommentsOnceSignedIn() throws Exception {
        VideoDetailActivity detail = start(VideoDetailActivity.class, new Intent().putExtra("infoId", "19"));
        View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("访谈｜对话县文旅局负责人")));
        IjkVideoView video = detail.findViewById(R.id.video);
        assertEquals(server + "files/video/talk.mp4", video.getUrl());
        // The video holds its address but does not start on its own.
        assertFalse(video.isPlaying());
        TextView voice = detail.findViewById(R.id.tv_voice);
        voice.performClick();
        // Lets the tap create the TextToSpeech instance. The test then reports a successful init
        // itself, after which the item's text has been spoken.
        idle(100);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("谈文旅融合发展。", shadowOf(tts).getLastSpokenText().trim());
        voice.performClick();

        // signed out, a like leads to the login screen
        detail.findViewById(R.id.ll_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        signIn(false);
        detail.findViewById(R.id.ll_like).performClick();
        assertTrue(waitFor(() -> "点赞成功".equals(toast())));
        // The server's record for item 19 under this user's token must now show the praise.
        assertTrue(call("api/my/toArticleOper?infoId=19&userToken=" + SpUtil.getString("userToken")).toString()
                .contains("\"isPraise\":true"));
        // The nanoTime suffix makes the comment unique, so a comment left by an earlier run cannot
        // pass the check.
        String text = "采访很实在 " + System.nanoTime();
        detail.findViewById(R.id.tv_submit).performClick();
        idle(50);
        // The submit tap opens the comment input dialog; its right button sends the text, which
        // must then appear in rv_comment.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_comment_content)).setText(text);
        input.findViewById(R.id.ll_dialog_right).performClick();
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.rv_comment)).contains(text)));
    }
}
